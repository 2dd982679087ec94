/*
 * Inflates or binds a layout rooted in a ConstraintLayout and exposes four required child views: a
 * title bar container, a back icon, a title text and a content text. The public field names differ
 * from the layout ids: bind maps cl_title to titleBar, iv_back to backIcon, title to titleText and
 * tv to contentText. Both inflate overloads end in bind, which checks each view in turn and stops
 * at the first one missing.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class KingFragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Parameter order is titleBar then backIcon, which is not the order the fields are declared in,
   * and bind passes its arguments in exactly this order.
   */
  private KingFragmentKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView backIcon,
      @NonNull TextView titleText, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingFragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingFragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.king_fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingFragmentKnowledgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in the order cl_title, iv_back, title, tv. If both iv_back and tv are absent,
    // only iv_back is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new KingFragmentKnowledgeBinding((ConstraintLayout) rootView, clTitle, ivBack, title,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds a layout with a LinearLayout root and a single required TextView, tvText. Both
 * inflate overloads pass the new root to bind, which checks for tvText, then builds the binding or
 * throws NullPointerException naming the id it could not find.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params during inflation. addView then
    // attaches the root, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.hwxswf_com_znj_xunshanwf_ui_zhsart19_activity_ytevar17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding((LinearLayout) rootView,
          tvText);
    }
    // When tvText is absent, id still equals R.id.tv_text, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

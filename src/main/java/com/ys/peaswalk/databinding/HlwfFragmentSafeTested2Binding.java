/*
 * Gives typed access to four required child views of one layout whose root is a ConstraintLayout.
 * Both inflate overloads produce the view tree and pass its root to bind. bind checks each child
 * by ID before the private constructor stores the references, and nothing else is held.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HlwfFragmentSafeTested2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final LinearLayoutCompat llResult;

  private HlwfFragmentSafeTested2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivResult, @NonNull LinearLayoutCompat llResult) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.llResult = llResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlwfFragmentSafeTested2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlwfFragmentSafeTested2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs.
    // The parent, if any, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.hlwf_fragment_safe_tested2, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlwfFragmentSafeTested2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_title, iv_back, iv_result, ll_result, and the first one that
    // returns null breaks out with id still set to it. If iv_back is missing, for instance, the
    // message names iv_back and the last two are never searched.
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

      id = R.id.iv_result;
      AppCompatImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayoutCompat llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HlwfFragmentSafeTested2Binding((ConstraintLayout) rootView, clTitle, ivBack,
          ivResult, llResult);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

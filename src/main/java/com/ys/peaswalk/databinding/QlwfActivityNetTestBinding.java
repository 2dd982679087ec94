/*
 * Inflates or binds a layout rooted in a ConstraintLayout and exposes fifteen required views,
 * among them text views whose ids cover ping, down and up speed values and units, a testing image
 * and label, and several containers. Both inflate overloads end in bind, which finds every view
 * under the root in a fixed order and throws on the first one missing, so a constructed binding
 * never holds a null field. The root itself is kept private and is reachable only through getRoot.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class QlwfActivityNetTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final LinearLayout netDetail;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final ImageView testingImg;

  @NonNull
  public final TextView testingTv;

  @NonNull
  public final TextView textDownSpeedUnit;

  @NonNull
  public final TextView textDownSpeedValue;

  @NonNull
  public final TextView textPingValue;

  @NonNull
  public final TextView textTestTip;

  @NonNull
  public final TextView textUpSpeedUnit;

  @NonNull
  public final TextView textUpSpeedValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topImg;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Seven TextView parameters in a row, from textDownSpeedUnit to title, mean that two swapped
   * arguments still compile. The call in bind must keep exactly this order.
   */
  private QlwfActivityNetTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView bottomImg,
      @NonNull LinearLayout netDetail, @NonNull TextView startBtn, @NonNull ImageView testingImg,
      @NonNull TextView testingTv, @NonNull TextView textDownSpeedUnit,
      @NonNull TextView textDownSpeedValue, @NonNull TextView textPingValue,
      @NonNull TextView textTestTip, @NonNull TextView textUpSpeedUnit,
      @NonNull TextView textUpSpeedValue, @NonNull TextView title, @NonNull ConstraintLayout topImg,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomImg = bottomImg;
    this.netDetail = netDetail;
    this.startBtn = startBtn;
    this.testingImg = testingImg;
    this.testingTv = testingTv;
    this.textDownSpeedUnit = textDownSpeedUnit;
    this.textDownSpeedValue = textDownSpeedValue;
    this.textPingValue = textPingValue;
    this.textTestTip = textTestTip;
    this.textUpSpeedUnit = textUpSpeedUnit;
    this.textUpSpeedValue = textUpSpeedValue;
    this.title = title;
    this.topImg = topImg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QlwfActivityNetTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlwfActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.qlwf_activity_net_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlwfActivityNetTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so when the block is left, id names the view that
    // failed. For example, a layout that lacks text_ping_value but has every earlier view exits
    // after the ninth lookup and reports text_ping_value. findViewById searches the root and all
    // its descendants, so views nested in inner containers are still found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      ImageView bottomImg = rootView.findViewById(id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.net_detail;
      LinearLayout netDetail = rootView.findViewById(id);
      if (netDetail == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.testing_img;
      ImageView testingImg = rootView.findViewById(id);
      if (testingImg == null) {
        break missingId;
      }

      id = R.id.testing_tv;
      TextView testingTv = rootView.findViewById(id);
      if (testingTv == null) {
        break missingId;
      }

      id = R.id.text_down_speed_unit;
      TextView textDownSpeedUnit = rootView.findViewById(id);
      if (textDownSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_down_speed_value;
      TextView textDownSpeedValue = rootView.findViewById(id);
      if (textDownSpeedValue == null) {
        break missingId;
      }

      id = R.id.text_ping_value;
      TextView textPingValue = rootView.findViewById(id);
      if (textPingValue == null) {
        break missingId;
      }

      id = R.id.text_test_tip;
      TextView textTestTip = rootView.findViewById(id);
      if (textTestTip == null) {
        break missingId;
      }

      id = R.id.text_up_speed_unit;
      TextView textUpSpeedUnit = rootView.findViewById(id);
      if (textUpSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_up_speed_value;
      TextView textUpSpeedValue = rootView.findViewById(id);
      if (textUpSpeedValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      ConstraintLayout topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Argument order matches the constructor and is alphabetical by id. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new QlwfActivityNetTestBinding((ConstraintLayout) rootView, backBtn, bottomImg,
          netDetail, startBtn, testingImg, testingTv, textDownSpeedUnit, textDownSpeedValue,
          textPingValue, textTestTip, textUpSpeedUnit, textUpSpeedValue, title, topImg, topLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

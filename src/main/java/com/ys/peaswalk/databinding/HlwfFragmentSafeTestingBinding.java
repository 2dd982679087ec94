/*
 * Exposes ten required child views of a layout rooted in a ConstraintLayout as final fields: five
 * check boxes, two text views, an image, an image button and a linear container. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks each child up by ID and
 * throws at the first one missing; otherwise it passes all of them to the private constructor. An
 * instance only stores references and keeps no further state.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HlwfFragmentSafeTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CheckBox checkboxArp;

  @NonNull
  public final CheckBox checkboxDns;

  @NonNull
  public final CheckBox checkboxEncrypt;

  @NonNull
  public final CheckBox checkboxMonitor;

  @NonNull
  public final CheckBox checkboxSsl;

  @NonNull
  public final TextView netName;

  @NonNull
  public final LinearLayout testDetail;

  @NonNull
  public final TextView testProgressTip;

  /**
   * Private, so every instance comes from bind with all arguments already found. No check is
   * repeated here.
   */
  private HlwfFragmentSafeTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton backBtn, @NonNull CheckBox checkboxArp,
      @NonNull CheckBox checkboxDns, @NonNull CheckBox checkboxEncrypt,
      @NonNull CheckBox checkboxMonitor, @NonNull CheckBox checkboxSsl, @NonNull TextView netName,
      @NonNull LinearLayout testDetail, @NonNull TextView testProgressTip) {
    this.rootView = rootView;
    this.animation = animation;
    this.backBtn = backBtn;
    this.checkboxArp = checkboxArp;
    this.checkboxDns = checkboxDns;
    this.checkboxEncrypt = checkboxEncrypt;
    this.checkboxMonitor = checkboxMonitor;
    this.checkboxSsl = checkboxSsl;
    this.netName = netName;
    this.testDetail = testDetail;
    this.testProgressTip = testProgressTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root that depend on a parent's
   * LayoutParams are dropped.
   */
  @NonNull
  public static HlwfFragmentSafeTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlwfFragmentSafeTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hlwf_fragment_safe_testing, parent, false);
    // When true, parent must be non-null because addView is called on it. The inflated root, not
    // the parent, is still what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlwfFragmentSafeTestingBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order and stop at the first null. For example, if the five
    // check boxes are found but net_name is not, the break leaves id at R.id.net_name, and
    // test_detail and test_progress_tip are never searched.
    missingId: {
      id = R.id.animation;
      ImageView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_arp;
      CheckBox checkboxArp = rootView.findViewById(id);
      if (checkboxArp == null) {
        break missingId;
      }

      id = R.id.checkbox_dns;
      CheckBox checkboxDns = rootView.findViewById(id);
      if (checkboxDns == null) {
        break missingId;
      }

      id = R.id.checkbox_encrypt;
      CheckBox checkboxEncrypt = rootView.findViewById(id);
      if (checkboxEncrypt == null) {
        break missingId;
      }

      id = R.id.checkbox_monitor;
      CheckBox checkboxMonitor = rootView.findViewById(id);
      if (checkboxMonitor == null) {
        break missingId;
      }

      id = R.id.checkbox_ssl;
      CheckBox checkboxSsl = rootView.findViewById(id);
      if (checkboxSsl == null) {
        break missingId;
      }

      id = R.id.net_name;
      TextView netName = rootView.findViewById(id);
      if (netName == null) {
        break missingId;
      }

      id = R.id.test_detail;
      LinearLayout testDetail = rootView.findViewById(id);
      if (testDetail == null) {
        break missingId;
      }

      id = R.id.test_progress_tip;
      TextView testProgressTip = rootView.findViewById(id);
      if (testProgressTip == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new HlwfFragmentSafeTestingBinding((ConstraintLayout) rootView, animation, backBtn,
          checkboxArp, checkboxDns, checkboxEncrypt, checkboxMonitor, checkboxSsl, netName,
          testDetail, testProgressTip);
    }
    // Resolves the ID left by the failed lookup to its resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the children of the home layout to typed, final fields so callers can reach them
 * without repeated lookups. A caller gets an instance either by inflating the layout through one
 * of the two inflate overloads or by passing an already inflated view to bind. Both paths end in
 * bind, which looks up each required child by ID and only then calls the private constructor. The
 * instance holds no state beyond these references, and getRoot hands back the NestedScrollView at
 * the top of the tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HlwfFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot. The cast in bind fixes its type, so the
   * layout's top element has to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is non-null once construction finishes, because bind refuses to build an
   * instance when any lookup returns null.
   */
  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final LinearLayout clTools1;

  @NonNull
  public final LinearLayout clTools2;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final ImageView info3;

  @NonNull
  public final ConstraintLayout ivHomeTop;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final AppCompatTextView tvDownloadSpeed;

  @NonNull
  public final AppCompatTextView tvDownloadTitle;

  @NonNull
  public final AppCompatTextView tvDownloadUnit;

  @NonNull
  public final AppCompatTextView tvUploadSpeed;

  @NonNull
  public final AppCompatTextView tvUploadTitle;

  @NonNull
  public final AppCompatTextView tvUploadUnit;

  @NonNull
  public final LinearLayout zx1;

  @NonNull
  public final LinearLayout zx2;

  @NonNull
  public final LinearLayout zx3;

  @NonNull
  public final TextView zxTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It just stores the references.
   */
  private HlwfFragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout checkLayout, @NonNull ConstraintLayout clDownload,
      @NonNull LinearLayout clTools1, @NonNull LinearLayout clTools2,
      @NonNull ConstraintLayout clUpload, @NonNull ImageView info3,
      @NonNull ConstraintLayout ivHomeTop, @NonNull LinearLayout speedLayout,
      @NonNull ImageView topImg, @NonNull AppCompatTextView tvDownloadSpeed,
      @NonNull AppCompatTextView tvDownloadTitle, @NonNull AppCompatTextView tvDownloadUnit,
      @NonNull AppCompatTextView tvUploadSpeed, @NonNull AppCompatTextView tvUploadTitle,
      @NonNull AppCompatTextView tvUploadUnit, @NonNull LinearLayout zx1,
      @NonNull LinearLayout zx2, @NonNull LinearLayout zx3, @NonNull TextView zxTitle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.clDownload = clDownload;
    this.clTools1 = clTools1;
    this.clTools2 = clTools2;
    this.clUpload = clUpload;
    this.info3 = info3;
    this.ivHomeTop = ivHomeTop;
    this.speedLayout = speedLayout;
    this.topImg = topImg;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvUploadSpeed = tvUploadSpeed;
    this.tvUploadTitle = tvUploadTitle;
    this.tvUploadUnit = tvUploadUnit;
    this.zx1 = zx1;
    this.zx2 = zx2;
    this.zx3 = zx3;
    this.zxTitle = zxTitle;
  }

  /**
   * Returns the top view that bind received, typed as NestedScrollView through the covariant
   * return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Root layout attributes that need a parent's LayoutParams are
   * therefore not applied.
   */
  @NonNull
  public static HlwfFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlwfFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.hlwf_fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlwfFragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, the break leaves it set to that ID so the
    // code after the block can name it.
    int id;
    // Each child is looked up in turn through findViewById, which searches the root and its
    // descendants. The first null jumps past the constructor call, so later IDs are not checked.
    // For example, if check_layout is found but cl_download is not, id still equals
    // R.id.cl_download when control leaves the block.
    missingId: {
      id = R.id.check_layout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_tools1;
      LinearLayout clTools1 = rootView.findViewById(id);
      if (clTools1 == null) {
        break missingId;
      }

      id = R.id.cl_tools2;
      LinearLayout clTools2 = rootView.findViewById(id);
      if (clTools2 == null) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = rootView.findViewById(id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.info_3;
      ImageView info3 = rootView.findViewById(id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.iv_home_top;
      ConstraintLayout ivHomeTop = rootView.findViewById(id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      AppCompatTextView tvDownloadSpeed = rootView.findViewById(id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      AppCompatTextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_unit;
      AppCompatTextView tvDownloadUnit = rootView.findViewById(id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_speed;
      AppCompatTextView tvUploadSpeed = rootView.findViewById(id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      AppCompatTextView tvUploadTitle = rootView.findViewById(id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_unit;
      AppCompatTextView tvUploadUnit = rootView.findViewById(id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.zx_1;
      LinearLayout zx1 = rootView.findViewById(id);
      if (zx1 == null) {
        break missingId;
      }

      id = R.id.zx_2;
      LinearLayout zx2 = rootView.findViewById(id);
      if (zx2 == null) {
        break missingId;
      }

      id = R.id.zx_3;
      LinearLayout zx3 = rootView.findViewById(id);
      if (zx3 == null) {
        break missingId;
      }

      id = R.id.zx_title;
      TextView zxTitle = rootView.findViewById(id);
      if (zxTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the passed view is not a NestedScrollView.
      return new HlwfFragmentHomeBinding((NestedScrollView) rootView, checkLayout, clDownload,
          clTools1, clTools2, clUpload, info3, ivHomeTop, speedLayout, topImg, tvDownloadSpeed,
          tvDownloadTitle, tvDownloadUnit, tvUploadSpeed, tvUploadTitle, tvUploadUnit, zx1, zx2,
          zx3, zxTitle);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks one of these IDs fails here when bound, rather than later when
    // the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

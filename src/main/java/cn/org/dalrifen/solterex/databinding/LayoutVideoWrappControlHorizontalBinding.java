/*
 * Binds the horizontal video control layout, exposing its progress view, buttons, labels and
 * background view as typed fields. Both inflate overloads pass the detached, inflated root to
 * bind. bind looks up fifteen children by id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names its resource. The remaining field,
 * mediacontrollerControlsHorizontal, is the root itself cast to ConstraintLayout rather than a
 * looked-up child. Only bind calls the private constructor, so every field of a built instance is
 * non-null.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.PointProgressView;

public final class LayoutVideoWrappControlHorizontalBinding implements ViewBinding {
  /**
   * Same object as mediacontrollerControlsHorizontal; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids here mix underscore and camel-case names, such as bar_progress_horizontal and
   * ivBackHorizontal, so check each field's layout id individually rather than deriving it from
   * the field name.
   */
  @NonNull
  public final PointProgressView barProgressHorizontal;

  @NonNull
  public final ImageView imgPlayHorizontal;

  @NonNull
  public final ImageView ivBackHorizontal;

  @NonNull
  public final ImageView ivBackwardHorizontal;

  @NonNull
  public final ImageView ivForwardHorizontal;

  @NonNull
  public final ImageView ivHorizontalAdditionalQuestion;

  @NonNull
  public final ImageView ivNextHorizontal;

  @NonNull
  public final ImageView ivShareHorizontal;

  @NonNull
  public final ImageView ivShareHorizontalYimi;

  /**
   * Not a separate child. bind fills it with the root cast to ConstraintLayout, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mediacontrollerControlsHorizontal;

  @NonNull
  public final TextView tvCatalogHorizontal;

  @NonNull
  public final TextView tvSpeedHorizontal;

  @NonNull
  public final TextView tvTimeCurrentHorizontal;

  @NonNull
  public final TextView tvTimeTotalHorizontal;

  @NonNull
  public final TextView tvTitleHorizontal;

  @NonNull
  public final View viewTopBg;

  /**
   * Private, so instances exist only through bind. The argument order must match the call in bind,
   * because neighbouring parameters share types and a swap would still compile.
   */
  private LayoutVideoWrappControlHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PointProgressView barProgressHorizontal, @NonNull ImageView imgPlayHorizontal,
      @NonNull ImageView ivBackHorizontal, @NonNull ImageView ivBackwardHorizontal,
      @NonNull ImageView ivForwardHorizontal, @NonNull ImageView ivHorizontalAdditionalQuestion,
      @NonNull ImageView ivNextHorizontal, @NonNull ImageView ivShareHorizontal,
      @NonNull ImageView ivShareHorizontalYimi,
      @NonNull ConstraintLayout mediacontrollerControlsHorizontal,
      @NonNull TextView tvCatalogHorizontal, @NonNull TextView tvSpeedHorizontal,
      @NonNull TextView tvTimeCurrentHorizontal, @NonNull TextView tvTimeTotalHorizontal,
      @NonNull TextView tvTitleHorizontal, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.barProgressHorizontal = barProgressHorizontal;
    this.imgPlayHorizontal = imgPlayHorizontal;
    this.ivBackHorizontal = ivBackHorizontal;
    this.ivBackwardHorizontal = ivBackwardHorizontal;
    this.ivForwardHorizontal = ivForwardHorizontal;
    this.ivHorizontalAdditionalQuestion = ivHorizontalAdditionalQuestion;
    this.ivNextHorizontal = ivNextHorizontal;
    this.ivShareHorizontal = ivShareHorizontal;
    this.ivShareHorizontalYimi = ivShareHorizontalYimi;
    this.mediacontrollerControlsHorizontal = mediacontrollerControlsHorizontal;
    this.tvCatalogHorizontal = tvCatalogHorizontal;
    this.tvSpeedHorizontal = tvSpeedHorizontal;
    this.tvTimeCurrentHorizontal = tvTimeCurrentHorizontal;
    this.tvTimeTotalHorizontal = tvTimeTotalHorizontal;
    this.tvTitleHorizontal = tvTitleHorizontal;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoWrappControlHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false so the returned view is the layout root that bind expects.
   * When attachToParent is true the root is added afterwards with addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static LayoutVideoWrappControlHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_wrapp_control_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoWrappControlHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if the first nine views exist and tvCatalogHorizontal does not, the message names
    // R.id.tvCatalogHorizontal.
    missingId: {
      id = R.id.bar_progress_horizontal;
      PointProgressView barProgressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barProgressHorizontal == null) {
        break missingId;
      }

      id = R.id.img_play_horizontal;
      ImageView imgPlayHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayHorizontal == null) {
        break missingId;
      }

      id = R.id.ivBackHorizontal;
      ImageView ivBackHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHorizontal == null) {
        break missingId;
      }

      id = R.id.ivBackwardHorizontal;
      ImageView ivBackwardHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackwardHorizontal == null) {
        break missingId;
      }

      id = R.id.ivForwardHorizontal;
      ImageView ivForwardHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardHorizontal == null) {
        break missingId;
      }

      id = R.id.ivHorizontalAdditionalQuestion;
      ImageView ivHorizontalAdditionalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalAdditionalQuestion == null) {
        break missingId;
      }

      id = R.id.ivNextHorizontal;
      ImageView ivNextHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivNextHorizontal == null) {
        break missingId;
      }

      id = R.id.ivShareHorizontal;
      ImageView ivShareHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHorizontal == null) {
        break missingId;
      }

      id = R.id.ivShareHorizontalYimi;
      ImageView ivShareHorizontalYimi = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHorizontalYimi == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here only after the first nine lookups succeed,
      // since an earlier missing view breaks out first.
      ConstraintLayout mediacontrollerControlsHorizontal = (ConstraintLayout) rootView;

      id = R.id.tvCatalogHorizontal;
      TextView tvCatalogHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_speed_horizontal;
      TextView tvSpeedHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_time_current_horizontal;
      TextView tvTimeCurrentHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrentHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_time_total_horizontal;
      TextView tvTimeTotalHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotalHorizontal == null) {
        break missingId;
      }

      id = R.id.tvTitleHorizontal;
      TextView tvTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      // Typed as a plain View, so any view type carrying this id satisfies the lookup.
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as mediacontrollerControlsHorizontal.
      return new LayoutVideoWrappControlHorizontalBinding((ConstraintLayout) rootView,
          barProgressHorizontal, imgPlayHorizontal, ivBackHorizontal, ivBackwardHorizontal,
          ivForwardHorizontal, ivHorizontalAdditionalQuestion, ivNextHorizontal, ivShareHorizontal,
          ivShareHorizontalYimi, mediacontrollerControlsHorizontal, tvCatalogHorizontal,
          tvSpeedHorizontal, tvTimeCurrentHorizontal, tvTimeTotalHorizontal, tvTitleHorizontal,
          viewTopBg);
    }
    // Reached only through a break. getResourceName converts the failed id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

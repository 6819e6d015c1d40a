/*
 * Holds typed references to the redemption code dialog's views under a ConstraintLayout root: two
 * images, two text actions and two background views. Either inflate overload inflates the layout
 * detached, optionally attaches it, and passes it to bind. bind looks up the six ids in
 * declaration order and builds the instance only when every one resolves. The first missing id is
 * reported by resource name in a NullPointerException.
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

public final class CourseDialogSeriesDetailUseRedemptionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGetRedemptionCode;

  @NonNull
  public final TextView tvHaveRedemptionCode;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  private CourseDialogSeriesDetailUseRedemptionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvGetRedemptionCode,
      @NonNull TextView tvHaveRedemptionCode, @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvGetRedemptionCode = tvGetRedemptionCode;
    this.tvHaveRedemptionCode = tvHaveRedemptionCode;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogSeriesDetailUseRedemptionCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the layout
    // root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogSeriesDetailUseRedemptionCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is this layout's root, not the parent. With attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.course_dialog_series_detail_use_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogSeriesDetailUseRedemptionCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id on the view that was
    // missing.
    missingId: {
      // The ids are snake_case while the fields are camelCase, so renaming a field does not change
      // which view it binds; the id used here does.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_get_redemption_code;
      TextView tvGetRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRedemptionCode == null) {
        break missingId;
      }

      id = R.id.tv_have_redemption_code;
      TextView tvHaveRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRedemptionCode == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of another type throws
      // ClassCastException instead.
      return new CourseDialogSeriesDetailUseRedemptionCodeBinding((ConstraintLayout) rootView,
          ivBg, ivClose, tvGetRedemptionCode, tvHaveRedemptionCode, viewBg, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

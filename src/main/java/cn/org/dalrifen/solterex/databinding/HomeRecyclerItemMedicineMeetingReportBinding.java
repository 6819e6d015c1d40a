/*
 * Binds a ConstraintLayout list item with six required children: three ImageViews, a DSTextView
 * and two TextViews, stored in non-null final fields. inflate builds the item view and hands it to
 * bind, which finds each child by id in order and builds the binding only when none is absent. If
 * one is missing, bind throws a NullPointerException carrying that child's resource name.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class HomeRecyclerItemMedicineMeetingReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final DSTextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private HomeRecyclerItemMedicineMeetingReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMask, @NonNull ImageView ivPlay, @NonNull ImageView sdvCover,
      @NonNull DSTextView tvLabel, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.ivPlay = ivPlay;
    this.sdvCover = sdvCover;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerItemMedicineMeetingReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerItemMedicineMeetingReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated item comes back for bind instead of parent; addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.home_recycler_item_medicine_meeting_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemMedicineMeetingReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // The ids here use underscores while the fields use camel case, so the view found under
    // R.id.iv_mask becomes ivMask. A break leaves id at the failing lookup, such as R.id.sdv_cover
    // when both image lookups before it succeeded.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_label;
      // The target type is DSTextView, so a child with this id that is some other view type throws
      // ClassCastException here rather than the missing-id exception.
      DSTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only if all six children were found; the root must be a ConstraintLayout
      // or the cast throws.
      return new HomeRecyclerItemMedicineMeetingReportBinding((ConstraintLayout) rootView, ivMask,
          ivPlay, sdvCover, tvLabel, tvTime, tvTitle);
    }
    // The message uses the resource name, such as package:id/tv_time, not the field name tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

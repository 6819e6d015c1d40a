/*
 * Wraps the item_course_charge layout, a ConstraintLayout root holding a LinearLayout, an
 * ImageView, nine text views and two plain views. Both inflate overloads lead to bind. bind makes
 * thirteen id lookups in a fixed order and keeps the found views as public final fields. It fails
 * on the first absent id, so callers get either a fully populated binding or a
 * NullPointerException naming that id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemCourseChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as ImageView, so any ImageView subclass placed under sdv_cover in the layout binds. A
   * view of an unrelated class does not.
   */
  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView tvCourseLabel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseSaleLabel;

  @NonNull
  public final TextView tvCourseSalePrice;

  @NonNull
  public final TextView tvCourseUserInfo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLearnNum;

  @NonNull
  public final TextView tvTag;

  /**
   * Plain View fields can be any view class, so only their absence, not their type, can make bind
   * fail.
   */
  @NonNull
  public final View vBottomDistance;

  @NonNull
  public final View vDistanceLine;

  private ItemCourseChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ImageView sdvCover,
      @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseSaleLabel,
      @NonNull TextView tvCourseSalePrice, @NonNull TextView tvCourseUserInfo,
      @NonNull TextView tvDelete, @NonNull TextView tvLearnNum, @NonNull TextView tvTag,
      @NonNull View vBottomDistance, @NonNull View vDistanceLine) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.sdvCover = sdvCover;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseSaleLabel = tvCourseSaleLabel;
    this.tvCourseSalePrice = tvCourseSalePrice;
    this.tvCourseUserInfo = tvCourseUserInfo;
    this.tvDelete = tvDelete;
    this.tvLearnNum = tvLearnNum;
    this.tvTag = tvTag;
    this.vBottomDistance = vBottomDistance;
    this.vDistanceLine = vDistanceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflated root gets matching layout params. Attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.item_course_charge, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the error path with id still holding the
    // id being searched. Lookups stop at the first failure, so later missing views go unreported
    // until the first is fixed.
    missingId: {
      id = R.id.ll_bottom;
      // The generic return is cast on assignment. A view found under ll_bottom that is not a
      // LinearLayout throws ClassCastException, which is not the missing-id exception below.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_sale_label;
      TextView tvCourseSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_sale_price;
      TextView tvCourseSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_user_info;
      TextView tvCourseUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_learn_num;
      TextView tvLearnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The two plain views are required like the text views. Dropping either from the layout
      // makes bind throw at this point or the next lookup.
      id = R.id.v_bottom_distance;
      View vBottomDistance = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDistance == null) {
        break missingId;
      }

      id = R.id.v_distance_line;
      View vDistanceLine = ViewBindings.findChildViewById(rootView, id);
      if (vDistanceLine == null) {
        break missingId;
      }

      // The root is cast last, after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here.
      return new ItemCourseChargeBinding((ConstraintLayout) rootView, llBottom, sdvCover,
          tvCourseLabel, tvCourseName, tvCoursePrice, tvCourseSaleLabel, tvCourseSalePrice,
          tvCourseUserInfo, tvDelete, tvLearnNum, tvTag, vBottomDistance, vDistanceLine);
    }
    // getResourceName gives the full name, for example "cn.org.dalrifen.solterex:id/tv_tag" when
    // tv_tag is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing child, so code catching bind errors
    // must catch it, and the message is the prefix joined to the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

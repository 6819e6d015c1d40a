/*
 * Binds the course_popup_evaluation layout: a close ImageView, a MaterialRatingBar and a
 * LinearLayout with the id v1, all under a ConstraintLayout root. Both inflate methods end in
 * bind, which looks up each id once and stores the views in final fields. Callers then use those
 * fields instead of searching the tree. A missing view makes bind throw a NullPointerException
 * that names its id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CoursePopupEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEvaluationPopupClose;

  @NonNull
  public final MaterialRatingBar mrbPopupEvaluateRating;

  /**
   * Typed as LinearLayout. If another view type carries this id, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout v1;

  private CoursePopupEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEvaluationPopupClose,
      @NonNull MaterialRatingBar mrbPopupEvaluateRating, @NonNull LinearLayout v1) {
    this.rootView = rootView;
    this.ivEvaluationPopupClose = ivEvaluationPopupClose;
    this.mrbPopupEvaluateRating = mrbPopupEvaluateRating;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopupEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. addView below does the attach
    // only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_popup_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupEvaluationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Checks stop at the first null. At that point id still holds that view's resource id, which
    // getResourceName turns into a readable name for the message.
    missingId: {
      id = R.id.ivEvaluationPopupClose;
      ImageView ivEvaluationPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluationPopupClose == null) {
        break missingId;
      }

      id = R.id.mrbPopupEvaluateRating;
      MaterialRatingBar mrbPopupEvaluateRating = ViewBindings.findChildViewById(rootView, id);
      if (mrbPopupEvaluateRating == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CoursePopupEvaluationBinding((ConstraintLayout) rootView,
          ivEvaluationPopupClose, mrbPopupEvaluateRating, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

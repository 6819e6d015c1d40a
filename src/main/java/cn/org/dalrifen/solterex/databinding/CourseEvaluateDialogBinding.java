/*
 * Binds the course_evaluate_dialog layout and exposes its views as final public fields: an
 * EditText, a MaterialRatingBar, three TextViews and two plain Views under a ConstraintLayout
 * root. Both inflate overloads pass into bind, and bind is the only caller of the private
 * constructor, so a binding exists only after all eight children are found. The field v2 is typed
 * TextView while v1 and v3 are plain Views, so the layout must give v2 a TextView or one of its
 * subclasses.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CourseEvaluateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCourseEvaluateContent;

  @NonNull
  public final MaterialRatingBar mrbPopupEvaluateRating;

  @NonNull
  public final TextView tvCourseEvaluteDialogCancel;

  @NonNull
  public final TextView tvCourseEvaluteDialogConfirm;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final View v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final View v3;

  private CourseEvaluateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCourseEvaluateContent, @NonNull MaterialRatingBar mrbPopupEvaluateRating,
      @NonNull TextView tvCourseEvaluteDialogCancel,
      @NonNull TextView tvCourseEvaluteDialogConfirm, @NonNull TextView tvEvaluateNum,
      @NonNull View v1, @NonNull TextView v2, @NonNull View v3) {
    this.rootView = rootView;
    this.etCourseEvaluateContent = etCourseEvaluateContent;
    this.mrbPopupEvaluateRating = mrbPopupEvaluateRating;
    this.tvCourseEvaluteDialogCancel = tvCourseEvaluteDialogCancel;
    this.tvCourseEvaluteDialogConfirm = tvCourseEvaluteDialogConfirm;
    this.tvEvaluateNum = tvEvaluateNum;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape layout params without adding the
    // view yet. The optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.course_evaluate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEvaluateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed ID. If only
    // mrbPopupEvaluateRating is absent, the etCourseEvaluateContent lookup passes, id is then set
    // to R.id.mrbPopupEvaluateRating, the null check breaks, and the exception names that ID.
    missingId: {
      id = R.id.etCourseEvaluateContent;
      EditText etCourseEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (etCourseEvaluateContent == null) {
        break missingId;
      }

      id = R.id.mrbPopupEvaluateRating;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this ID fails with ClassCastException at this assignment, before the null check.
      MaterialRatingBar mrbPopupEvaluateRating = ViewBindings.findChildViewById(rootView, id);
      if (mrbPopupEvaluateRating == null) {
        break missingId;
      }

      id = R.id.tvCourseEvaluteDialogCancel;
      TextView tvCourseEvaluteDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEvaluteDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvCourseEvaluteDialogConfirm;
      TextView tvCourseEvaluteDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEvaluteDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvEvaluateNum;
      TextView tvEvaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type fails with
      // ClassCastException.
      return new CourseEvaluateDialogBinding((ConstraintLayout) rootView, etCourseEvaluateContent,
          mrbPopupEvaluateRating, tvCourseEvaluteDialogCancel, tvCourseEvaluteDialogConfirm,
          tvEvaluateNum, v1, v2, v3);
    }
    // The ID is turned into its resource name so the NullPointerException message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

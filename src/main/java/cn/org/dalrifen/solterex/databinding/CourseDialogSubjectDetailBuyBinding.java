/*
 * Holds typed references to the views of the course_dialog_subject_detail_buy layout: a
 * ConstraintLayout root with three TextViews and two plain Views. Callers use one of the inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks up each
 * child by ID before calling the private constructor, so every public field is non-null once a
 * binding exists.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseDialogSubjectDetailBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private CourseDialogSubjectDetailBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogSubjectDetailBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogSubjectDetailBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachment is fixed to
    // false here and done by addView below when asked. That means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_dialog_subject_detail_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogSubjectDetailBuyBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break the message below names
    // the first missing view. The lookups run in field order: if tvCancel exists but tvConfirm
    // does not, the exception names tvConfirm and the later lookups never run.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CourseDialogSubjectDetailBuyBinding((ConstraintLayout) rootView, tvCancel,
          tvConfirm, tvDes, view1, view2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

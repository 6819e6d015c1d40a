/*
 * Wraps the course-experience dialog layout, giving typed access to its close icon and four texts.
 * inflate always passes false to the inflater, adds the root to the parent itself if asked, and
 * then hands the view to bind. bind looks up the children in a fixed order and throws when one is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.org.dalrifen.solterex.R;

/**
 * View binding for R.layout.dialog_course_experience; every child field is resolved once in bind() and is never null
 * afterwards.
 */
public final class DialogCourseExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogCourseExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvCertification, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvCertification = tvCertification;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params. With attachToParent true, the parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_course_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookup order is ivClose, tvCancel, tvCertification, tvTip, tvTitle. When several are
      // missing, only the first in this order is reported.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type throws ClassCastException here.
      return new DialogCourseExperienceBinding((LinearLayout) rootView, ivClose, tvCancel, tvCertification, tvTip, tvTitle);
    }
    // The message holds the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

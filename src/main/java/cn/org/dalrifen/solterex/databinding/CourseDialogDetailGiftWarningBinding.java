/*
 * Gives typed access to the gift warning dialog's four text views, two labels plus a cancel and
 * confirm pair, under a ConstraintLayout root. The one-argument inflate inflates with no parent
 * and no attaching, and both overloads end in bind. bind checks the ids in declaration order and
 * creates the holder only when all four views exist.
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

public final class CourseDialogDetailGiftWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGiftHintCancel;

  @NonNull
  public final TextView tvGiftHintConfirm;

  private CourseDialogDetailGiftWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvGiftHintCancel,
      @NonNull TextView tvGiftHintConfirm) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGiftHintCancel = tvGiftHintCancel;
    this.tvGiftHintConfirm = tvGiftHintConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogDetailGiftWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogDetailGiftWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is this layout's root rather than the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.course_dialog_detail_gift_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogDetailGiftWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvGiftHintCancel;
      TextView tvGiftHintCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHintCancel == null) {
        break missingId;
      }

      id = R.id.tvGiftHintConfirm;
      TextView tvGiftHintConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHintConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type raises
      // ClassCastException here, only after all four lookups have succeeded.
      return new CourseDialogDetailGiftWarningBinding((ConstraintLayout) rootView, tv1, tv2,
          tvGiftHintCancel, tvGiftHintConfirm);
    }
    // If, for example, tv1 and tv2 are found but tvGiftHintCancel is not, id still holds
    // R.id.tvGiftHintCancel, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift-failure dialog layout's three text views to final fields under a ConstraintLayout
 * root. inflate inflates the layout detached, optionally adds it to a parent, then calls bind.
 * bind resolves tv1, tvGiftFail and tvGiftFailConfirm in that order and builds the instance only
 * if each one is found.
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

public final class CourseDialogDetailGiftFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGiftFail;

  @NonNull
  public final TextView tvGiftFailConfirm;

  private CourseDialogDetailGiftFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tvGiftFail, @NonNull TextView tvGiftFailConfirm) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvGiftFail = tvGiftFail;
    this.tvGiftFailConfirm = tvGiftFailConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogDetailGiftFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogDetailGiftFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout params but keeps
    // root as the inflated layout itself. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.course_dialog_detail_gift_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogDetailGiftFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvGiftFail;
      TextView tvGiftFail = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFail == null) {
        break missingId;
      }

      id = R.id.tvGiftFailConfirm;
      TextView tvGiftFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFailConfirm == null) {
        break missingId;
      }

      return new CourseDialogDetailGiftFailBinding((ConstraintLayout) rootView, tv1, tvGiftFail,
          tvGiftFailConfirm);
    }
    // This is reached only by a break, when id is the first of the three ids with no matching
    // child. getResourceName turns that id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

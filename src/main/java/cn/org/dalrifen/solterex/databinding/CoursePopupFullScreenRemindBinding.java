/*
 * Gives typed access to the course_popup_full_screen_remind layout: a close ImageView and four
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * resolves every child by id, stores the results in final fields and returns the binding. If any
 * view is missing, bind throws a NullPointerException naming its resource id. Callers use getRoot
 * to display the tree and the fields to set text and listeners.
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

public final class CoursePopupFullScreenRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNoRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTemporaryClose;

  @NonNull
  public final TextView tvTips;

  private CoursePopupFullScreenRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvNoRemind, @NonNull TextView tvRemind,
      @NonNull TextView tvTemporaryClose, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNoRemind = tvNoRemind;
    this.tvRemind = tvRemind;
    this.tvTemporaryClose = tvTemporaryClose;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopupFullScreenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_* attributes are then ignored until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupFullScreenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout params. Attaching happens separately
    // below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_popup_full_screen_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupFullScreenRemindBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: ivClose, tvNoRemind, tvRemind, tvTemporaryClose, tvTips. The
    // first one missing is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_temporary_close;
      TextView tvTemporaryClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CoursePopupFullScreenRemindBinding((ConstraintLayout) rootView, ivClose,
          tvNoRemind, tvRemind, tvTemporaryClose, tvTips);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName gives
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

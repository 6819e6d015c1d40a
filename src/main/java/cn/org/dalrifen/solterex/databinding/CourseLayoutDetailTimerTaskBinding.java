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
import cn.org.dalrifen.solterex.view.customview.DonutProgress;

public final class CourseLayoutDetailTimerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clTimerTaskRoot;

  @NonNull
  public final DonutProgress dProgress;

  @NonNull
  public final ImageView ivTimerTaskClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  private CourseLayoutDetailTimerTaskBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clTimerTaskRoot, @NonNull DonutProgress dProgress,
      @NonNull ImageView ivTimerTaskClose, @NonNull TextView tv1, @NonNull TextView tvTime,
      @NonNull View viewBg, @NonNull View viewSpace) {
    this.root = root;
    this.clTimerTaskRoot = clTimerTaskRoot;
    this.dProgress = dProgress;
    this.ivTimerTaskClose = ivTimerTaskClose;
    this.tv1 = tv1;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseLayoutDetailTimerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutDetailTimerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the explicit add below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.course_layout_detail_timer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayoutDetailTimerTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTimerTaskRoot is not searched for: it is the root itself, cast, so it and getRoot()
      // return the same object, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clTimerTaskRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only below rootView, which is why the root is taken by the cast
      // above; the typed result is cast on assignment, so a view with this id but another class
      // throws ClassCastException.
      id = R.id.dProgress;
      DonutProgress dProgress = ViewBindings.findChildViewById(rootView, id);
      if (dProgress == null) {
        break missingId;
      }

      id = R.id.ivTimerTaskClose;
      ImageView ivTimerTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTimerTaskClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new CourseLayoutDetailTimerTaskBinding((ConstraintLayout) rootView, clTimerTaskRoot,
          dProgress, ivTimerTaskClose, tv1, tvTime, viewBg, viewSpace);
    }
    // id holds the last id tried, which is the missing one; if tvTime were absent, the message
    // would name id/tvTime with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the all-comments screen layout: a ConstraintLayout root containing a BaseTitleView, a
 * FrameLayout content area and a TextView. Inflation goes through the two overloads into bind,
 * which looks up the three views by id and returns them in one holder with final fields. A missing
 * id stops binding with a NullPointerException naming the resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class CourseActivityAllCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  /**
   * The content area is a plain FrameLayout, and this binding exposes nothing inside it, so views
   * placed in it are not reachable through this binding.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvInput;

  private CourseActivityAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull FrameLayout flContent, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.flContent = flContent;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_activity_all_comment, parent, false);
    // The view is attached only after inflating with false; a null parent with attachToParent true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityAllCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, content, input; the first null one leaves its id in id and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new CourseActivityAllCommentBinding((ConstraintLayout) rootView, btvTitle, flContent,
          tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

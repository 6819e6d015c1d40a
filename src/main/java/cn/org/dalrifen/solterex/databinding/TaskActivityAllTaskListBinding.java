/*
 * Gives typed access to the views of the task_activity_all_task_list layout, whose root is a
 * ConstraintLayout. The `inflate` methods build the view tree from that layout and pass it to
 * `bind`, which looks up each required child by id before the constructor stores the results.
 * `bind` also wraps the included list section in its own `CommonLayoutList2Binding`, so callers
 * reach those views through `includeList`.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class TaskActivityAllTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleTextView bttvTitle;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Binding for the included list section, not a raw view; its child views are reached through
   * this object.
   */
  @NonNull
  public final CommonLayoutList2Binding includeList;

  private TaskActivityAllTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleTextView bttvTitle, @NonNull FrameLayout flContent,
      @NonNull CommonLayoutList2Binding includeList) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.flContent = flContent;
    this.includeList = includeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityAllTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityAllTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params suited to it; attaching is
    // done by hand so that `root` is the inflated view, not the parent, before it goes to `bind`.
    View root = inflater.inflate(R.layout.task_activity_all_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityAllTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and leave the block at the first miss. For example, if
    // bttvTitle is found but flContent is not, `id` is still R.id.flContent when the block exits,
    // so the exception names flContent.
    missingId: {
      id = R.id.bttvTitle;
      BaseTitleTextView bttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bttvTitle == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // The include's root view is found under its own id and then handed to the included layout's
      // `bind`, which checks that layout's own required children.
      CommonLayoutList2Binding binding_includeList = CommonLayoutList2Binding.bind(includeList);

      return new TaskActivityAllTaskListBinding((ConstraintLayout) rootView, bttvTitle, flContent,
          binding_includeList);
    }
    // Turns the numeric id into its "package:id/name" resource name, so the error names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

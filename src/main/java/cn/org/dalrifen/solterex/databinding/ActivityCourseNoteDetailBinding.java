/*
 * Binds the activity_course_note_detail layout's title view and content frame to final fields.
 * inflate builds the tree and passes the root to bind. bind finds both children by id, throws a
 * NullPointerException naming the first missing one, and otherwise returns the binding with the
 * ConstraintLayout root.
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

public final class ActivityCourseNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BaseTitleTextView, not BaseTitleView, so the element with this id must be that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BaseTitleTextView bttvTitle;

  @NonNull
  public final FrameLayout flContent;

  private ActivityCourseNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleTextView bttvTitle, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-generated layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_course_note_detail, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // bttvTitle is looked up before flContent; the first null ends the block and the later view is
    // not checked.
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

      // The root is cast only once both views are found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityCourseNoteDetailBinding((ConstraintLayout) rootView, bttvTitle, flContent);
    }
    // id is the id of the lookup that failed, named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

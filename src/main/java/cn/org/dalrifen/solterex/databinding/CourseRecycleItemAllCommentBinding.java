/*
 * Binds the course_recycle_item_all_comment layout: a TextView and a plain View under a
 * ConstraintLayout root. Its inflate methods take a parent and attach flag like those of a list
 * item. bind resolves both children once by id and throws a NullPointerException naming the first
 * id it cannot find.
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

public final class CourseRecycleItemAllCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArticleMoreHotComment;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View vTopLine;

  private CourseRecycleItemAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvArticleMoreHotComment, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvArticleMoreHotComment = tvArticleMoreHotComment;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecycleItemAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecycleItemAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching is left to the
    // addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.course_recycle_item_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecycleItemAllCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // tvArticleMoreHotComment is checked before v_top_line, so if both are absent the message
    // names the former.
    missingId: {
      id = R.id.tvArticleMoreHotComment;
      TextView tvArticleMoreHotComment = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMoreHotComment == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseRecycleItemAllCommentBinding((ConstraintLayout) rootView,
          tvArticleMoreHotComment, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

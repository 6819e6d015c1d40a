/*
 * Turns the comment-row layout into a holder of typed view references: inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind, which finds the text view and
 * top line by id and stores them with the root in final fields.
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

public final class ArticleRecycleItemMoreHotCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArticleMoreHotComment;

  @NonNull
  public final View vTopLine;

  private ArticleRecycleItemMoreHotCommentBinding(@NonNull ConstraintLayout rootView,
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
  public static ArticleRecycleItemMoreHotCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRecycleItemMoreHotCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attachment is
    // left to the addView below, so the row joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.article_recycle_item_more_hot_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRecycleItemMoreHotCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and lands on the error path with id still naming the failed
    // lookup; lookups run in field order and stop at the first miss.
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

      return new ArticleRecycleItemMoreHotCommentBinding((ConstraintLayout) rootView,
          tvArticleMoreHotComment, vTopLine);
    }
    // getResourceName gives the id's package:type/entry name, so a row lacking v_top_line is
    // reported by that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

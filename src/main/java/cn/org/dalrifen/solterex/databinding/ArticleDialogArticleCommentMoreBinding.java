/*
 * Wraps the article_dialog_article_comment_more layout and exposes three children: a RecyclerView,
 * a cancel TextView and a plain View. Both inflate overloads end in bind, which looks up the three
 * ids in order and builds the holder, or throws naming the first missing view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleDialogArticleCommentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view;

  private ArticleDialogArticleCommentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogArticleCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogArticleCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then attaches by hand below.
    View root = inflater.inflate(R.layout.article_dialog_article_comment_more, parent, false);
    if (attachToParent) {
      // If parent is null here, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogArticleCommentMoreBinding bind(@NonNull View rootView) {
    int id;
    // A break leads to the exception below, and id shows which lookup failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The view with this id is typed only as View, so any view class matches it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ArticleDialogArticleCommentMoreBinding((ConstraintLayout) rootView, recyclerView,
          tvCancel, view);
    }
    // Builds the message from the id's resource name, for example a name ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

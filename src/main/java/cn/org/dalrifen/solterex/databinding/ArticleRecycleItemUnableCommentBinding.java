/*
 * Wraps the unable-comment row layout, whose root ConstraintLayout is the only view it exposes;
 * inflate builds the tree, optionally adds it to a parent, and bind checks and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ArticleRecycleItemUnableCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ArticleRecycleItemUnableCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRecycleItemUnableCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRecycleItemUnableCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_recycle_item_unable_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRecycleItemUnableCommentBinding bind(@NonNull View rootView) {
    // With no child lookups here, and casting null succeeding in Java, this check is what rejects
    // a null root, naming the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ArticleRecycleItemUnableCommentBinding((ConstraintLayout) rootView);
  }
}

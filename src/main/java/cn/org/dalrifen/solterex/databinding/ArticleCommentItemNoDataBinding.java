/*
 * Wraps the article_comment_item_no_data layout, whose root is one TextView that also serves as
 * the tvArticleRecycleItemEditUnfocusName field. The inflate overloads inflate it unattached,
 * attach it on request and pass it to bind. bind rejects null and casts the root without any id
 * lookup.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ArticleCommentItemNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final TextView tvArticleRecycleItemEditUnfocusName;

  private ArticleCommentItemNoDataBinding(@NonNull TextView rootView,
      @NonNull TextView tvArticleRecycleItemEditUnfocusName) {
    this.rootView = rootView;
    this.tvArticleRecycleItemEditUnfocusName = tvArticleRecycleItemEditUnfocusName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_comment_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentItemNoDataBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would otherwise yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvArticleRecycleItemEditUnfocusName = (TextView) rootView;

    return new ArticleCommentItemNoDataBinding((TextView) rootView,
        tvArticleRecycleItemEditUnfocusName);
  }
}

/*
 * Wraps the article_activity_article_channel layout: a ConstraintLayout root holding a FrameLayout
 * and a BaseTitleView. bind looks them up by id, fl_content first and then tbvn_title, and
 * constructs the binding only if both exist. The inflate overloads inflate the layout first and
 * always finish through bind.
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
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ArticleActivityArticleChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required view found by the id fl_content; non-null on any built instance.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BaseTitleView tbvnTitle;

  private ArticleActivityArticleChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull BaseTitleView tbvnTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tbvnTitle = tbvnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityArticleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityArticleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.article_activity_article_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityArticleChannelBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tbvn_title;
      BaseTitleView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        // Example: a layout with fl_content but no tbvn_title leaves id at R.id.tbvn_title, so the
        // thrown message names tbvn_title.
        break missingId;
      }

      // Both lookups succeeded here, so every field of the new binding is non-null.
      return new ArticleActivityArticleChannelBinding((ConstraintLayout) rootView, flContent,
          tbvnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the article_activity_comment_item_detail layout: a ConstraintLayout root holding a
 * BaseTitleView, a FrameLayout and a plain View. bind looks them up by id in the order btvTitle,
 * frameLayout, viewClose. It builds the binding only when all three are found, and otherwise
 * throws naming the first missing id. Both inflate overloads inflate the layout and finish through
 * bind.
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

public final class ArticleActivityCommentItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed only as View, so a view of any class with id viewClose satisfies the lookup.
   */
  @NonNull
  public final View viewClose;

  private ArticleActivityCommentItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull FrameLayout frameLayout, @NonNull View viewClose) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.frameLayout = frameLayout;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityCommentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityCommentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.article_activity_comment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityCommentItemDetailBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      // Example: if only viewClose is missing, the first two lookups succeed, id ends as
      // R.id.viewClose and the message names viewClose.
      if (viewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ArticleActivityCommentItemDetailBinding((ConstraintLayout) rootView, btvTitle,
          frameLayout, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

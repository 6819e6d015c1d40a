/*
 * Wraps the article_activity_hot_comment_detail layout: a ConstraintLayout root with a
 * BaseTitleView, a FrameLayout and a TextView as required children. bind checks btvTitle,
 * frameLayout and tvInput in that order and throws a NullPointerException naming the first absent
 * id. A layout missing several of them therefore reports only the earliest. The inflate overloads
 * inflate the layout unattached and always end in bind.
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

public final class ArticleActivityHotCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Required TextView with id tvInput; the lookup result is assigned to a TextView, so a view of
   * another class under this id fails with ClassCastException.
   */
  @NonNull
  public final TextView tvInput;

  private ArticleActivityHotCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.frameLayout = frameLayout;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityHotCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityHotCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, addView attaches the root
    // afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.article_activity_hot_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityHotCommentDetailBinding bind(@NonNull View rootView) {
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
      // Example: with frameLayout and tvInput both missing, the break here leaves id at
      // R.id.frameLayout, so tvInput is never checked.
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new ArticleActivityHotCommentDetailBinding((ConstraintLayout) rootView, btvTitle,
          frameLayout, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a comment-detail screen whose root is a FrameLayout. inflate builds the view tree and
 * passes its root to bind, which resolves a ConstraintLayout container, a RecyclerView and a
 * TextView by id and then wraps them with the root. If a child is missing, the lookup stops at
 * that id and throws an exception rather than returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleFragmentCommentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvCommentDetailList;

  @NonNull
  public final TextView tvLabel;

  private ArticleFragmentCommentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvCommentDetailList,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvCommentDetailList = rvCommentDetailList;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added only after inflation, so
    // a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.article_fragment_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rv_comment_detail_List;
      RecyclerView rvCommentDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentDetailList == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a FrameLayout fails
      // here with ClassCastException, after all three lookups have succeeded.
      return new ArticleFragmentCommentDetailBinding((FrameLayout) rootView, clContainer,
          rvCommentDetailList, tvLabel);
    }
    // Reached only via a break, with id still holding the constant of the first lookup that
    // returned null. For example, if only the RecyclerView is absent, the message names
    // R.id.rv_comment_detail_List in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a vote-option row whose root is a ConstraintLayout. inflate builds the views from the
 * layout, and bind resolves a Barrier, an ImageView, a ProgressBar and two TextViews by id before
 * wrapping them. The lookups run in the order the fields are declared, and the first null ends
 * binding with an exception naming that id. A returned binding therefore has all five children
 * set.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleItemFeedVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, but it is looked up like any other child, so the
   * layout must give it this id.
   */
  @NonNull
  public final Barrier b1;

  @NonNull
  public final ImageView ivSelecteVoteOption;

  @NonNull
  public final ProgressBar pbVote;

  @NonNull
  public final TextView tvVoteDes;

  @NonNull
  public final TextView tvVoteRatio;

  private ArticleItemFeedVoteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier b1,
      @NonNull ImageView ivSelecteVoteOption, @NonNull ProgressBar pbVote,
      @NonNull TextView tvVoteDes, @NonNull TextView tvVoteRatio) {
    this.rootView = rootView;
    this.b1 = b1;
    this.ivSelecteVoteOption = ivSelecteVoteOption;
    this.pbVote = pbVote;
    this.tvVoteDes = tvVoteDes;
    this.tvVoteRatio = tvVoteRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemFeedVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemFeedVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the inflater returns the layout's own root rather than
    // the parent; attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.article_item_feed_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemFeedVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.b1;
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.ivSelecteVoteOption;
      ImageView ivSelecteVoteOption = ViewBindings.findChildViewById(rootView, id);
      if (ivSelecteVoteOption == null) {
        break missingId;
      }

      id = R.id.pbVote;
      ProgressBar pbVote = ViewBindings.findChildViewById(rootView, id);
      if (pbVote == null) {
        break missingId;
      }

      id = R.id.tvVoteDes;
      TextView tvVoteDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDes == null) {
        break missingId;
      }

      id = R.id.tvVoteRatio;
      TextView tvVoteRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteRatio == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown once all five lookups have succeeded.
      return new ArticleItemFeedVoteBinding((ConstraintLayout) rootView, b1, ivSelecteVoteOption,
          pbVote, tvVoteDes, tvVoteRatio);
    }
    // id holds the failing lookup's constant. For example, it is R.id.pbVote when b1 and
    // ivSelecteVoteOption were found but the ProgressBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_item_feed_interation_vote layout, a FrameLayout root with seven required
 * children, to typed fields, among them a RoundTextView from the app's own view package. The
 * inflate methods create the root and pass it to bind. bind checks the children in declaration
 * order, reports the first missing one by resource name and otherwise returns an instance with
 * every field set.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class HomeItemFeedInterationVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final LinearLayout llVoteEvaluate;

  /**
   * Typed as RoundTextView, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundTextView rtvVote;

  @NonNull
  public final TextView tvVoteAgain;

  @NonNull
  public final TextView tvVoteTime;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final TextView tvVoteTotal;

  /**
   * Private, so bind is the only route to an instance.
   */
  private HomeItemFeedInterationVoteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llVote, @NonNull LinearLayout llVoteEvaluate,
      @NonNull RoundTextView rtvVote, @NonNull TextView tvVoteAgain, @NonNull TextView tvVoteTime,
      @NonNull TextView tvVoteTitle, @NonNull TextView tvVoteTotal) {
    this.rootView = rootView;
    this.llVote = llVote;
    this.llVoteEvaluate = llVoteEvaluate;
    this.rtvVote = rtvVote;
    this.tvVoteAgain = tvVoteAgain;
    this.tvVoteTime = tvVoteTime;
    this.tvVoteTitle = tvVoteTitle;
    this.tvVoteTotal = tvVoteTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedInterationVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedInterationVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent. The add,
    // if asked for, follows, and it throws when the parent is null.
    View root = inflater.inflate(R.layout.home_item_feed_interation_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedInterationVoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // findChildViewById skips the root itself and searches its descendants; a root that is not a
    // ViewGroup yields null on the first lookup, so llVote is reported.
    missingId: {
      id = R.id.llVote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.llVoteEvaluate;
      LinearLayout llVoteEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llVoteEvaluate == null) {
        break missingId;
      }

      id = R.id.rtvVote;
      RoundTextView rtvVote = ViewBindings.findChildViewById(rootView, id);
      if (rtvVote == null) {
        break missingId;
      }

      id = R.id.tvVoteAgain;
      TextView tvVoteAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteAgain == null) {
        break missingId;
      }

      id = R.id.tvVoteTime;
      TextView tvVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTime == null) {
        break missingId;
      }

      id = R.id.tvVoteTitle;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteTotal;
      TextView tvVoteTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTotal == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups, so a wrong root type is only detected
      // once every child has been found.
      return new HomeItemFeedInterationVoteBinding((FrameLayout) rootView, llVote, llVoteEvaluate,
          rtvVote, tvVoteAgain, tvVoteTime, tvVoteTitle, tvVoteTotal);
    }
    // If llVoteEvaluate and tvVoteTotal are both absent, the message names only llVoteEvaluate,
    // the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

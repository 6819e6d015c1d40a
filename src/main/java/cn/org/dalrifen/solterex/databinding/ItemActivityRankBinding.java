/*
 * Binds the views of the item_activity_rank layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout and passes its root to
 * bind. bind resolves thirteen child views by id and hands them, with the root, to the private
 * constructor. An instance can only come from inflate or bind, so every final field is set once
 * and never changes. getRoot returns the top-level ConstraintLayout, which is what a parent
 * container adds to the screen.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemActivityRankBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdmire;

  @NonNull
  public final ImageView ivCertified;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final RoundFrameLayout layoutPlayVideo;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final RoundTextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views
   * are null.
   */
  private ItemActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdmire,
      @NonNull ImageView ivCertified, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivHeader, @NonNull ImageView ivTopTag,
      @NonNull RoundFrameLayout layoutPlayVideo, @NonNull RoundTextView tvAttention,
      @NonNull TextView tvCommentNum, @NonNull RoundTextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvShareNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdmire = ivAdmire;
    this.ivCertified = ivCertified;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.ivTopTag = ivTopTag;
    this.layoutPlayVideo = layoutPlayVideo;
    this.tvAttention = tvAttention;
    this.tvCommentNum = tvCommentNum;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only builds layout
    // parameters for the root. If it were true, inflate would return the parent and bind would
    // search and cast the wrong view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_activity_rank, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id and then looks it up; a null result breaks out with id still holding
    // the id that failed. For example, if iv_admire and iv_certified resolve but iv_cover does
    // not, id is left as R.id.iv_cover and no later lookups run.
    missingId: {
      id = R.id.iv_admire;
      ImageView ivAdmire = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmire == null) {
        break missingId;
      }

      id = R.id.iv_certified;
      ImageView ivCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivCertified == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_top_tag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.layout_play_video;
      RoundFrameLayout layoutPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      RoundTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ItemActivityRankBinding((ConstraintLayout) rootView, ivAdmire, ivCertified,
          ivCover, ivHeader, ivTopTag, layoutPlayVideo, tvAttention, tvCommentNum, tvDuration,
          tvName, tvPraiseNum, tvShareNum, tvTitle);
    }
    // Turns the failing id into its resource name, so the exception message names the missing
    // view, such as iv_cover in the trace above, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

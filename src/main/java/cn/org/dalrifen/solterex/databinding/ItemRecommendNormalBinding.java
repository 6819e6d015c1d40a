/*
 * Gives typed access to the item_recommend_normal layout: a ConstraintLayout root containing two
 * image views and six DSTextView labels. The inflate overloads build that tree and pass its root
 * to bind, and bind may also wrap a root produced elsewhere. bind resolves the eight children one
 * after another by id and constructs the binding only when every lookup succeeds; otherwise it
 * reports the first missing id through a NullPointerException. Beyond these view references the
 * binding holds no state.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemRecommendNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRewardFlag;

  @NonNull
  public final ImageView ivClassCover;

  @NonNull
  public final DSTextView tvCommNum;

  @NonNull
  public final DSTextView tvLivingTag;

  @NonNull
  public final DSTextView tvShareNum;

  @NonNull
  public final DSTextView tvTagName;

  @NonNull
  public final DSTextView tvTime;

  @NonNull
  public final DSTextView tvTitle;

  private ItemRecommendNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRewardFlag, @NonNull ImageView ivClassCover,
      @NonNull DSTextView tvCommNum, @NonNull DSTextView tvLivingTag,
      @NonNull DSTextView tvShareNum, @NonNull DSTextView tvTagName, @NonNull DSTextView tvTime,
      @NonNull DSTextView tvTitle) {
    this.rootView = rootView;
    this.imgRewardFlag = imgRewardFlag;
    this.ivClassCover = ivClassCover;
    this.tvCommNum = tvCommNum;
    this.tvLivingTag = tvLivingTag;
    this.tvShareNum = tvShareNum;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so the root's layout attributes become real layout parameters.
    // Attach stays false, so the addView below is the one place the root joins parent.
    View root = inflater.inflate(R.layout.item_recommend_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNormalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: with the first six views present and tv_time absent, id equals R.id.tv_time when
    // the block is left. The tv_title lookup never runs, and the message below names tv_time.
    missingId: {
      id = R.id.img_reward_flag;
      ImageView imgRewardFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardFlag == null) {
        break missingId;
      }

      id = R.id.iv_class_cover;
      ImageView ivClassCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClassCover == null) {
        break missingId;
      }

      id = R.id.tv_comm_num;
      // A view found under this id must be a DSTextView; a plain TextView here fails with a
      // ClassCastException at this assignment instead of reaching the missing-view path.
      DSTextView tvCommNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommNum == null) {
        break missingId;
      }

      id = R.id.tv_living_tag;
      DSTextView tvLivingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTag == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      DSTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      DSTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DSTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecommendNormalBinding((ConstraintLayout) rootView, imgRewardFlag, ivClassCover,
          tvCommNum, tvLivingTag, tvShareNum, tvTagName, tvTime, tvTitle);
    }
    // The name comes from the id set just before the break, so it reflects the first absent child
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

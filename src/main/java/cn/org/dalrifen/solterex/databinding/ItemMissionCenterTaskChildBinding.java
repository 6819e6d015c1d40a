/*
 * Turns the item_mission_center_task_child layout into typed view references: both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by ID, in a fixed order, and hands them with the root to the private constructor.
 * It either returns an instance whose final fields are all set or throws NullPointerException
 * naming the first ID it could not find. Callers with an existing tree can call bind directly.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemMissionCenterTaskChildBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; rflRoot holds the same object.
   */
  @NonNull
  private final RoundFrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundConstraintLayout rclContent;

  /**
   * Same object as root: bind takes both from rootView rather than searching for either.
   */
  @NonNull
  public final RoundFrameLayout rflRoot;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RoundTextView tvGo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final RoundTextView tvRewardNum;

  @NonNull
  public final TextView tvTitle;

  private ItemMissionCenterTaskChildBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RoundConstraintLayout rclContent,
      @NonNull RoundFrameLayout rflRoot, @NonNull TextView tvDes, @NonNull RoundTextView tvGo,
      @NonNull TextView tvNum, @NonNull TextView tvProgress, @NonNull RoundTextView tvRewardNum,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.rclContent = rclContent;
    this.rflRoot = rflRoot;
    this.tvDes = tvDes;
    this.tvGo = tvGo;
    this.tvNum = tvNum;
    this.tvProgress = tvProgress;
    this.tvRewardNum = tvRewardNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMissionCenterTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCenterTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that LayoutInflater returns the inflated root rather than the
    // parent, which bind needs; the parent still supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_mission_center_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCenterTaskChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null, so the code after
    // it reports the first missing view in this order; if tv_des and tv_go were both absent, the
    // message would name tv_des.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rclContent;
      RoundConstraintLayout rclContent = ViewBindings.findChildViewById(rootView, id);
      if (rclContent == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead; a root of
      // another type throws ClassCastException here.
      RoundFrameLayout rflRoot = (RoundFrameLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_go;
      RoundTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRewardNum;
      RoundTextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMissionCenterTaskChildBinding((RoundFrameLayout) rootView, progressBar,
          rclContent, rflRoot, tvDes, tvGo, tvNum, tvProgress, tvRewardNum, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

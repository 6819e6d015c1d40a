/*
 * Wraps one inflated item_studio_recommend_topic layout: a RelativeLayout root and ten required
 * children of DSTextView, ImageView and RelativeLayout types. The inflate overloads create the
 * tree and hand it to bind, which resolves every child by id in a fixed sequence. The first failed
 * lookup stops the sequence and becomes the name in a NullPointerException. The binding is built
 * only when all ten children are found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemStudioRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds a DSTextView; bind looks it up as that type under R.id.img_charge_tag.
   */
  @NonNull
  public final DSTextView imgChargeTag;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFire;

  /**
   * A nested RelativeLayout found by id under the root, distinct from the root itself.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final DSTextView tvHotNumber;

  @NonNull
  public final DSTextView tvLookNumber;

  @NonNull
  public final DSTextView tvTag;

  @NonNull
  public final DSTextView tvTime;

  @NonNull
  public final DSTextView tvTitle;

  private ItemStudioRecommendTopicBinding(@NonNull RelativeLayout root,
      @NonNull DSTextView imgChargeTag, @NonNull ImageView ivDelete, @NonNull ImageView ivFire,
      @NonNull RelativeLayout rlLeft, @NonNull ImageView sdvCover, @NonNull DSTextView tvHotNumber,
      @NonNull DSTextView tvLookNumber, @NonNull DSTextView tvTag, @NonNull DSTextView tvTime,
      @NonNull DSTextView tvTitle) {
    this.root = root;
    this.imgChargeTag = imgChargeTag;
    this.ivDelete = ivDelete;
    this.ivFire = ivFire;
    this.rlLeft = rlLeft;
    this.sdvCover = sdvCover;
    this.tvHotNumber = tvHotNumber;
    this.tvLookNumber = tvLookNumber;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudioRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation: with no parent, the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudioRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the binding's root as the inflated row
    // even when attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_studio_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudioRecommendTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_charge_tag;
      // findChildViewById is generic, so the assigned type sets the result type. An id that
      // matches a view of another class fails with ClassCastException rather than the missing-view
      // exception.
      DSTextView imgChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeTag == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_hot_number;
      DSTextView tvHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      DSTextView tvLookNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      DSTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemStudioRecommendTopicBinding((RelativeLayout) rootView, imgChargeTag, ivDelete,
          ivFire, rlLeft, sdvCover, tvHotNumber, tvLookNumber, tvTag, tvTime, tvTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_tag when the first seven children exist,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

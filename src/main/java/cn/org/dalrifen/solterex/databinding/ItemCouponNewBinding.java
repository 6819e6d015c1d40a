/*
 * Wraps the item_coupon_new layout, a ConstraintLayout holding three guidelines, three image views
 * and eight text views, among them the one exposed as btnUse. inflate creates the tree and hands
 * its root to bind. bind makes fourteen id lookups in a fixed order, plus one field taken straight
 * from the root. It either returns a binding whose fields are all non-null or throws for the first
 * id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemCouponNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUse;

  /**
   * Not a child: this is the root itself, so clRoot and the value of getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ItemCouponNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUse,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline glLeft, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivExpired, @NonNull TextView tvDes, @NonNull TextView tvDiscount,
      @NonNull TextView tvNum, @NonNull TextView tvRmb, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.clRoot = clRoot;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.glLeft = glLeft;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivExpired = ivExpired;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvNum = tvNum;
    this.tvRmb = tvRmb;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. The later addView needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the failing lookup. For
    // example, with btn_use, gl1 and gl2 found but gl_left absent, id is R.id.gl_left and the
    // message names gl_left.
    missingId: {
      id = R.id.btn_use;
      // The generic result is cast on assignment, so a view carrying this id but not a TextView
      // throws ClassCastException instead of breaking out.
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      // This cast runs after only btn_use has been found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, before any guideline is checked, while a
      // missing btn_use is still reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The three guidelines must all be present, even though they draw nothing, or binding stops
      // here.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as clRoot, so this cast cannot
      // fail once the earlier one passed.
      return new ItemCouponNewBinding((ConstraintLayout) rootView, btnUse, clRoot, gl1, gl2,
          glLeft, iv1, iv2, ivExpired, tvDes, tvDiscount, tvNum, tvRmb, tvTime, tvTitle, tvUse);
    }
    // A missing view surfaces as NullPointerException carrying the full resource name, and
    // getResourceName itself throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

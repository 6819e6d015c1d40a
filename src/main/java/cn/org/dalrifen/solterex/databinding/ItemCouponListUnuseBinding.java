/*
 * Wraps the item_coupon_list_unuse layout: a ConstraintLayout root with an image view, four
 * guidelines, two text views and two plain views. inflate builds the view tree and hands its root
 * to bind. bind checks nine ids one after another and either returns a binding with every field
 * set or throws for the first id it cannot find. The guidelines are held and checked like any
 * visible child, so a layout variant lacking one of them cannot be bound.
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

public final class ItemCouponListUnuseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Guideline references let callers move these lines at runtime. Each must exist in the layout,
   * or bind fails.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineLeft1;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineRight1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ItemCouponListUnuseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull Guideline lineLeft, @NonNull Guideline lineLeft1,
      @NonNull Guideline lineRight, @NonNull Guideline lineRight1, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.lineLeft = lineLeft;
    this.lineLeft1 = lineLeft1;
    this.lineRight = lineRight;
    this.lineRight1 = lineRight1;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListUnuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListUnuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so parent only shapes the layout params. Attaching goes
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_list_unuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListUnuseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is overwritten before each one. After a break, id is
    // therefore the first missing id in that order, not necessarily the only one.
    missingId: {
      id = R.id.iv_select;
      // findChildViewById returns a generic type that is cast on assignment. A view found under
      // this id but of another class throws ClassCastException rather than reaching the missing-id
      // message.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_left1;
      Guideline lineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft1 == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.line_right1;
      Guideline lineRight1 = ViewBindings.findChildViewById(rootView, id);
      if (lineRight1 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at this point.
      return new ItemCouponListUnuseBinding((ConstraintLayout) rootView, ivSelect, lineLeft,
          lineLeft1, lineRight, lineRight1, tvDes, tvTitle, viewLeft, viewRight);
    }
    // getResourceName gives the full name, for example "cn.org.dalrifen.solterex:id/tv_des" when
    // tv_des is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so callers that want to catch binding
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dlg_bottom_pay_preview layout: sixteen TextViews, two
 * plain Views and the root ConstraintLayout. inflate builds the view tree and hands it to bind.
 * bind casts the root, finds each required child by id in a fixed order and passes them all to the
 * private constructor. The first absent child ends the search with a NullPointerException naming
 * it. clContent and the view returned by getRoot are the same ConstraintLayout, taken from the
 * root rather than found by id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class DlgBottomPayPreviewBinding implements ViewBinding {
  /**
   * Holds the same object as clContent; both come from casting the one root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by id, so it can never be the view named in the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvActualPaymentItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponItem;

  @NonNull
  public final TextView tvDlgTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceItem;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayDes;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeItem;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSalePriceItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseRedemptionCode;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSpace;

  /**
   * Reached only from bind after every lookup has succeeded; it copies the references without
   * checking them again.
   */
  private DlgBottomPayPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvActualPayment,
      @NonNull TextView tvActualPaymentItem, @NonNull TextView tvCancel, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponItem, @NonNull TextView tvDlgTitle,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceItem,
      @NonNull TextView tvPay, @NonNull TextView tvPayDes, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeItem, @NonNull TextView tvSalePrice,
      @NonNull TextView tvSalePriceItem, @NonNull TextView tvTitle,
      @NonNull TextView tvUseRedemptionCode, @NonNull View viewBottom, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvActualPayment = tvActualPayment;
    this.tvActualPaymentItem = tvActualPaymentItem;
    this.tvCancel = tvCancel;
    this.tvCoupon = tvCoupon;
    this.tvCouponItem = tvCouponItem;
    this.tvDlgTitle = tvDlgTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceItem = tvOriginalPriceItem;
    this.tvPay = tvPay;
    this.tvPayDes = tvPayDes;
    this.tvPayType = tvPayType;
    this.tvPayTypeItem = tvPayTypeItem;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePriceItem = tvSalePriceItem;
    this.tvTitle = tvTitle;
    this.tvUseRedemptionCode = tvUseRedemptionCode;
    this.viewBottom = viewBottom;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static DlgBottomPayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomPayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and addView below
    // does the attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_bottom_pay_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomPayPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The code after this labelled block runs only when a lookup breaks out; a complete set of
    // views returns from inside it.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing view can be reported.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_actual_payment;
      TextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_actual_payment_item;
      TextView tvActualPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPaymentItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_item;
      TextView tvCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponItem == null) {
        break missingId;
      }

      id = R.id.tv_dlg_title;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_item;
      TextView tvOriginalPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceItem == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_item;
      TextView tvPayTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeItem == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_item;
      TextView tvSalePriceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_redemption_code;
      TextView tvUseRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRedemptionCode == null) {
        break missingId;
      }

      // This id is spelled R.id.viewBottom, unlike the snake_case ids around it; the layout must
      // declare exactly this name or bind throws.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as clContent, so getRoot and clContent
      // always return one view.
      return new DlgBottomPayPreviewBinding((ConstraintLayout) rootView, clContent, tvActualPayment,
          tvActualPaymentItem, tvCancel, tvCoupon, tvCouponItem, tvDlgTitle, tvOriginalPrice,
          tvOriginalPriceItem, tvPay, tvPayDes, tvPayType, tvPayTypeItem, tvSalePrice,
          tvSalePriceItem, tvTitle, tvUseRedemptionCode, viewBottom, viewSpace);
    }
    // id holds the lookup that failed. For example, if tv_pay_des is absent, the lookups from
    // tv_pay_type onward never run and the message names tv_pay_des alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

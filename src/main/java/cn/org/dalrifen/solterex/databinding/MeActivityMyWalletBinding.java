/*
 * Binds the wallet screen layout: a LinearLayout root holding a title view and four icon row
 * views. Both inflate overloads inflate detached and pass the root to bind. bind looks the five
 * children up by id in order, and the first absent one ends in a NullPointerException naming its
 * resource, so any constructed binding holds every view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.RowWithIconView;

public final class MeActivityMyWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleTextView btvTitle;

  @NonNull
  public final RowWithIconView rivCoupon;

  @NonNull
  public final RowWithIconView rivExpenditure;

  @NonNull
  public final RowWithIconView rivProfit;

  @NonNull
  public final RowWithIconView rivYibi;

  private MeActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleTextView btvTitle, @NonNull RowWithIconView rivCoupon,
      @NonNull RowWithIconView rivExpenditure, @NonNull RowWithIconView rivProfit,
      @NonNull RowWithIconView rivYibi) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.rivCoupon = rivCoupon;
    this.rivExpenditure = rivExpenditure;
    this.rivProfit = rivProfit;
    this.rivYibi = rivYibi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind sees the layout root. When attachToParent is true the root is added
   * with addView, so parent must then be non-null.
   */
  @NonNull
  public static MeActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the return. id holds the last id tried, so with
    // btv_title and riv_coupon present but riv_expenditure absent, the message names
    // riv_expenditure.
    missingId: {
      id = R.id.btv_title;
      BaseTitleTextView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.riv_coupon;
      RowWithIconView rivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rivCoupon == null) {
        break missingId;
      }

      id = R.id.riv_expenditure;
      RowWithIconView rivExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (rivExpenditure == null) {
        break missingId;
      }

      id = R.id.riv_profit;
      RowWithIconView rivProfit = ViewBindings.findChildViewById(rootView, id);
      if (rivProfit == null) {
        break missingId;
      }

      id = R.id.riv_yibi;
      RowWithIconView rivYibi = ViewBindings.findChildViewById(rootView, id);
      if (rivYibi == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new MeActivityMyWalletBinding((LinearLayout) rootView, btvTitle, rivCoupon,
          rivExpenditure, rivProfit, rivYibi);
    }
    // getResourceName maps the failed id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

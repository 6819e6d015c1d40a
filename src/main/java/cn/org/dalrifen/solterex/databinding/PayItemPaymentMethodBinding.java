/*
 * Binds pay_item_payment_method, a layout whose root is a single TextView, so the root doubles as
 * tvPaymentMethod. inflate creates the view without attaching, adds it to the parent when asked,
 * and hands it to bind. bind checks for null and casts; nothing is searched by ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class PayItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvPaymentMethod;

  private PayItemPaymentMethodBinding(@NonNull TextView root,
      @NonNull TextView tvPaymentMethod) {
    this.root = root;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PayItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added below, and a
    // non-null parent is needed.
    View root = inflater.inflate(R.layout.pay_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The only check besides the cast, since there is no child lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvPaymentMethod = (TextView) rootView;

    return new PayItemPaymentMethodBinding((TextView) rootView, tvPaymentMethod);
  }
}

/*
 * Wraps the single-TextView row layout ksbd_item_buy_dialog_class. inflate builds it and bind
 * casts the root; there are no child lookups because the root is the only view exposed.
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

public final class KsbdItemBuyDialogClassBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KsbdItemBuyDialogClassBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdItemBuyDialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdItemBuyDialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ksbd_item_buy_dialog_class, parent, false);
    // attachToParent true needs a non-null parent for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdItemBuyDialogClassBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the message "rootView" rather than at
    // first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new KsbdItemBuyDialogClassBinding((TextView) rootView);
  }
}

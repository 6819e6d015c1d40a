/*
 * Gives typed access to the price_text layout: a LinearLayout root and two DSTextView children,
 * one for the price and one for the original price. inflate ends in bind, which finds each child
 * by id in order and throws a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DSTextView priceText;

  @NonNull
  public final DSTextView originalPriceText;

  public PriceTextBinding(@NonNull LinearLayout rootView, @NonNull DSTextView priceText,
      @NonNull DSTextView originalPriceText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the root of price_text is returned; addView attaches it
    // when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.price_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceTextBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the latest lookup, so a break out of this block leaves it pointing at the
    // missing child.
    missingId: {
      id = R.id.price_text;
      DSTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      DSTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PriceTextBinding((LinearLayout) rootView, priceText, originalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

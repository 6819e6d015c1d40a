/*
 * Wraps the item_yibi_bottom layout, whose root is itself a TextView, so there are no child
 * lookups and the binding holds only that root.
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

public final class ItemYibiBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemYibiBottomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYibiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYibiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root text view is created detached and added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_yibi_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYibiBottomBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument; a non-null root of another
    // view type fails the TextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemYibiBottomBinding((TextView) rootView);
  }
}

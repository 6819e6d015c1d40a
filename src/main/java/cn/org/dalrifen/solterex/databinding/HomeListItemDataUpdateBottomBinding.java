/*
 * Wraps a layout whose root is a single TextView and gives typed access to that root. Both inflate
 * overloads end in bind, which only rejects null and casts the view, so a root of another type
 * fails there with ClassCastException.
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

public final class HomeListItemDataUpdateBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HomeListItemDataUpdateBottomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemDataUpdateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemDataUpdateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view rather than
    // parent; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.home_list_item_data_update_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemDataUpdateBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeListItemDataUpdateBottomBinding((TextView) rootView);
  }
}

/*
 * Wraps a layout whose root is a plain View with no looked-up children, so getRoot is all it
 * exposes. bind accepts any non-null View without a cast, so it cannot fail on the type of the
 * root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeListItemDataUpdateTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeListItemDataUpdateTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemDataUpdateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemDataUpdateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_item_data_update_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemDataUpdateTitleBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView, instead of
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeListItemDataUpdateTitleBinding(rootView);
  }
}

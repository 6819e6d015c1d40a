/*
 * Binds the home_layout_tab_subscript layout, which is a single ImageView with no child views, so
 * the binding holds only its root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeLayoutTabSubscriptBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private HomeLayoutTabSubscriptBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutTabSubscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutTabSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_tab_subscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutTabSubscriptBinding bind(@NonNull View rootView) {
    // Catches a null root with its parameter name as the message; no lookups run here that could
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts with no ID check, so a root of any type other than ImageView throws
    // ClassCastException.
    return new HomeLayoutTabSubscriptBinding((ImageView) rootView);
  }
}

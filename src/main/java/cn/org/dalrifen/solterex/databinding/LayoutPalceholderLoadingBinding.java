/*
 * Binds the layout_palceholder_loading layout, whose only bound view is its NestedScrollView root.
 * bind looks up no children, so it can fail only on a null root or a root that is not a
 * NestedScrollView.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class LayoutPalceholderLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same NestedScrollView as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final NestedScrollView llError;

  private LayoutPalceholderLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView llError) {
    this.rootView = rootView;
    this.llError = llError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPalceholderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPalceholderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_palceholder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPalceholderLoadingBinding bind(@NonNull View rootView) {
    // Throws at once with the parameter name, since there is no child lookup that could report a
    // missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NestedScrollView llError = (NestedScrollView) rootView;

    return new LayoutPalceholderLoadingBinding((NestedScrollView) rootView, llError);
  }
}

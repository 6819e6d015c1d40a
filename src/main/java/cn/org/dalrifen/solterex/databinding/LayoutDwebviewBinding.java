/*
 * Wraps the layout_dwebview layout, whose only view is a DWebView from the dsbridge library, and
 * exposes it both as the root and as dsWebview. The inflate methods build the tree and pass it to
 * bind, which null-checks and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

import wendu.dsbridge.DWebView;

public final class LayoutDwebviewBinding implements ViewBinding {
  @NonNull
  private final DWebView rootView;

  @NonNull
  public final DWebView dsWebview;

  private LayoutDwebviewBinding(@NonNull DWebView rootView, @NonNull DWebView dsWebview) {
    this.rootView = rootView;
    this.dsWebview = dsWebview;
  }

  @Override
  @NonNull
  public DWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDwebviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here to keep the non-null
    // fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the root and dsWebview fields end
    // up as the same object.
    DWebView dsWebview = (DWebView) rootView;

    return new LayoutDwebviewBinding((DWebView) rootView, dsWebview);
  }
}

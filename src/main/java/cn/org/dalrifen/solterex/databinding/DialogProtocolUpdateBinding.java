/*
 * Wraps the dialog_protocol_update layout, whose only view is a DSWebView that is also its root.
 * The inflate overloads inflate the layout and pass the root to bind. bind does no child lookups:
 * it casts the root and stores it both as rootView and as dsWebview.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

public final class DialogProtocolUpdateBinding implements ViewBinding {
  @NonNull
  private final DSWebView rootView;

  @NonNull
  public final DSWebView dsWebview;

  private DialogProtocolUpdateBinding(@NonNull DSWebView rootView, @NonNull DSWebView dsWebview) {
    this.rootView = rootView;
    this.dsWebview = dsWebview;
  }

  @Override
  @NonNull
  public DSWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the DSWebView itself; attaching is done
    // afterwards if requested.
    View root = inflater.inflate(R.layout.dialog_protocol_update, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolUpdateBinding bind(@NonNull View rootView) {
    // The only failure reported by name. A root of another type instead throws ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the field, so dsWebview and getRoot() are the same instance.
    DSWebView dsWebview = (DSWebView) rootView;

    return new DialogProtocolUpdateBinding((DSWebView) rootView, dsWebview);
  }
}

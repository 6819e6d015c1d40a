/*
 * Binds a layout whose only view is a DWebView root. As a result, rootView and webView name the
 * same object. bind does no child lookup: it checks the given view for null, casts it, and stores
 * it in both fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import wendu.dsbridge.DWebView;

public final class WebViewBinding6 implements ViewBinding {
  @NonNull
  public final DWebView rootView;

  @NonNull
  public final DWebView webView;

  public WebViewBinding6(@NonNull DWebView rootView, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual addView after inflating with false keeps the web view as the value passed to bind. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(2131493352, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding6 bind(@NonNull View rootView) {
    // With no ID lookup there is no other failure path for a null root, so it raises
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the web view, so a cast replaces a child search. A non-DWebView root
    // throws ClassCastException.
    DWebView webView = (DWebView) rootView;

    return new WebViewBinding6((DWebView) rootView, webView);
  }
}

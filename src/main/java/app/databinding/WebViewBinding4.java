/*
 * Wraps a layout whose root is itself a DWebView, inflated from R.layout.web_view, with no
 * children looked up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

import wendu.dsbridge.DWebView;

public final class WebViewBinding4 implements ViewBinding {
  @NonNull
  public final DWebView rootView;

  /**
   * Set to the same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final DWebView webViewCopy;

  public WebViewBinding4(@NonNull DWebView rootView, @NonNull DWebView webViewCopy) {
    this.rootView = rootView;
    this.webViewCopy = webViewCopy;
  }

  @Override
  @NonNull
  public DWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding4 bind(@NonNull View rootView) {
    // A null root throws with the message rootView. A root that is not a DWebView fails at the
    // next line with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DWebView webView = (DWebView) rootView;
    return new WebViewBinding4((DWebView) rootView, webView);
  }

  @NonNull
  public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that bind receives the web view itself. It is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

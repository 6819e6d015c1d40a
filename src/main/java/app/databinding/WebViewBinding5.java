/*
 * Wraps a layout whose root is a DSWebView and exposes it as both rootView and content. inflate
 * creates the view and hands it to bind. bind rejects null and casts, with no child lookups, so
 * the two fields refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.DSWebView;

public final class WebViewBinding5 implements ViewBinding {
  @NonNull
  public final DSWebView rootView;

  @NonNull
  public final DSWebView content;

  public WebViewBinding5(@NonNull DSWebView rootView, @NonNull DSWebView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public DSWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only provides layout params. The view is
    // attached by addView, which throws if the flag is true and parent is null.
    View root = inflater.inflate(2131493128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding5 bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a DSWebView.
    DSWebView content = (DSWebView) rootView;

    return new WebViewBinding5(content, content);
  }
}

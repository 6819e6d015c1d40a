/*
 * Gives typed access to a layout with a LinearLayout root that holds a BaseTitleTextView and a
 * ProgressBridgeWebView. inflate inflates the layout, attaches it to a parent on request, and
 * passes the root to bind. bind finds the two children by id, or throws a NullPointerException
 * naming the missing resource if either lookup returns null. The root is exposed both as rootView
 * and as contentLayout, which are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.ProgressBridgeWebView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class WebViewBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView. bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTitleTextView titleText;

  @NonNull
  public final ProgressBridgeWebView webView;

  public WebViewBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull BaseTitleTextView titleText, @NonNull ProgressBridgeWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. addView below attaches the root when asked
    // and needs a non-null parent.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever assigned.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297751;
      BaseTitleTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298527;
      ProgressBridgeWebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The first two arguments are the same root view, typed as LinearLayout both times.
      return new WebViewBinding3((LinearLayout) rootView, contentLayout, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

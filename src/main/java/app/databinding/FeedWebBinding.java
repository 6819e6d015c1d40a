/*
 * Wraps the feed_web layout, a FrameLayout root holding one FeedWebView, so callers reach the web
 * view through a field instead of a lookup. Either inflate overload inflates the layout and passes
 * its root to bind, which finds the child by ID and builds the binding, or throws if the child is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.view.FeedWebView;

public final class FeedWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedWebView webView;

  public FeedWebBinding(@NonNull FrameLayout rootView, @NonNull FeedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left
    // false here and done by the explicit addView below when asked, so the value returned is still
    // the layout root.
    View root = inflater.inflate(R.layout.feed_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedWebBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.web_view;
      FeedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException.
      return new FeedWebBinding((FrameLayout) rootView, webView);
    }
    // Reached only by the break, with id still holding the failed lookup, so the message names
    // that ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_web layout: a ConstraintLayout root, a DSBridge DWebView, a
 * FrameLayout container and two included layouts wrapped in their own binding classes. Both
 * inflate overloads end in bind, which finds the views by id in order, hands each included view to
 * that layout's bind, and throws a NullPointerException naming the first id not found here. The
 * root is stored as both rootLayout and layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wendu.dsbridge.DWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ScrollContentBinding includedToolbar;

  @NonNull
  public final ContainerBinding includedFooter;

  public WebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout,
      @NonNull DWebView webView, @NonNull FrameLayout webContainer,
      @NonNull ScrollContentBinding includedToolbar, @NonNull ContainerBinding includedFooter) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.webView = webView;
    this.webContainer = webContainer;
    this.includedToolbar = includedToolbar;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the page's own root is returned; addView attaches it on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as layout, with no lookup; the cast throws ClassCastException for
      // any other root class.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The included root is found here, but binding its inner views is left to
      // ScrollContentBinding.bind, which runs before the footer is looked up.
      ScrollContentBinding binding_includedToolbar = ScrollContentBinding.bind(includedToolbar);

      id = R.id.included_footer;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // The footer's view is likewise wrapped by ContainerBinding.bind, and the result is built
      // only after both includes are bound.
      ContainerBinding binding_includedFooter = ContainerBinding.bind(includedFooter);

      return new WebViewBinding((ConstraintLayout) rootView, layout, webView, webContainer,
          binding_includedToolbar, binding_includedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

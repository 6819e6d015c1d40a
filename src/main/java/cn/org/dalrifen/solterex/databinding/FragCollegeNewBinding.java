/*
 * Holds the views of the frag_college_new layout, whose only required child is a FeedWebView found
 * by the ds_webview ID under a FrameLayout root. Callers either inflate the layout or pass an
 * existing root to bind, and both routes go through bind, which returns a binding or throws.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class FragCollegeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeedWebView dsWebview;

  private FragCollegeNewBinding(@NonNull FrameLayout rootView, @NonNull FeedWebView dsWebview) {
    this.rootView = rootView;
    this.dsWebview = dsWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCollegeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added by hand when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.frag_college_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCollegeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ds_webview;
      FeedWebView dsWebview = ViewBindings.findChildViewById(rootView, id);
      if (dsWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragCollegeNewBinding((FrameLayout) rootView, dsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_college layout by inflating it or taking an existing root, then finding the
 * swipe-refresh container and the bridge web view by ID and holding them in final fields for
 * callers. Both inflate overloads end in bind, so every instance comes from a view tree where each
 * required child was found. A missing child stops construction with an exception that names the
 * resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragCollegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final BridgeWebView wvContent;

  private FragCollegeBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull BridgeWebView wvContent) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and
    // attaching happens below; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCollegeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor while id still holds the ID that
    // was not found.
    missingId: {
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.wv_content;
      BridgeWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new FragCollegeBinding((FrameLayout) rootView, swipeLayout, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

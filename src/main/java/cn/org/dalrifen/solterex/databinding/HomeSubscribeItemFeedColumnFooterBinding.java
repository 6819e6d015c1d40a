/*
 * Wraps a layout whose root is a FrameLayout with no looked-up children. Both inflate overloads
 * end in bind, which rejects a null view and casts any other, so callers get only getRoot.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeSubscribeItemFeedColumnFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeSubscribeItemFeedColumnFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the FrameLayout itself rather than parent.
    View root = inflater.inflate(R.layout.home_subscribe_item_feed_column_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnFooterBinding bind(@NonNull View rootView) {
    // The null check is explicit because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a FrameLayout.
    return new HomeSubscribeItemFeedColumnFooterBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps a loading-row layout whose root is a LinearLayout with no child views exposed. inflate
 * creates the view, and bind only checks the root for null and casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ArticleLayoutChannelHomeListLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ArticleLayoutChannelHomeListLoadingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutChannelHomeListLoadingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutChannelHomeListLoadingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so passing true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.article_layout_channel_home_list_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutChannelHomeListLoadingItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation. A non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticleLayoutChannelHomeListLoadingItemBinding((LinearLayout) rootView);
  }
}

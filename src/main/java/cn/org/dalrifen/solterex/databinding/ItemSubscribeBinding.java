/*
 * Wraps the item_subscribe layout, a single DSTextView root that is also exposed as
 * mTvChannelName. Both fields hold the same view, so no child lookups or missing-id reporting are
 * needed.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final DSTextView root;

  @NonNull
  public final DSTextView mTvChannelName;

  private ItemSubscribeBinding(@NonNull DSTextView root, @NonNull DSTextView mTvChannelName) {
    this.root = root;
    this.mTvChannelName = mTvChannelName;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // This runtime guard covers callers that ignore the @NonNull contract; it names the argument
    // instead of letting the cast pass a null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    DSTextView mTvChannelName = (DSTextView) rootView;

    return new ItemSubscribeBinding((DSTextView) rootView, mTvChannelName);
  }
}

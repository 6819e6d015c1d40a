/*
 * Binds the item_channel layout, whose root is itself a DSTextView, so no child lookup takes
 * place. bind casts the given view and stores the same object as both the root and tvChannelName.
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

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final DSTextView rootView;

  @NonNull
  public final DSTextView tvChannelName;

  private ItemChannelBinding(@NonNull DSTextView rootView, @NonNull DSTextView tvChannelName) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException carrying the text rootView, before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the channel-name view are one object, so changes through either field affect
    // the same view. A root of any other type throws ClassCastException here.
    DSTextView tvChannelName = (DSTextView) rootView;

    return new ItemChannelBinding((DSTextView) rootView, tvChannelName);
  }
}

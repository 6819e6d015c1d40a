/*
 * Wraps a layout whose root is itself a TextView and exposes it both through getRoot and as
 * tvChannel. bind does no child lookup: after the null check it casts the root once for each
 * field, so a root that is not a TextView fails with ClassCastException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeRecyclerItemChannelDirectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChannel;

  private HomeRecyclerItemChannelDirectBinding(@NonNull TextView rootView,
      @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerItemChannelDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerItemChannelDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recycler_item_channel_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemChannelDirectBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java, and without it both fields
    // would be left null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvChannel is the root view itself, so both references point to the same TextView and text
    // set through one shows through the other.
    TextView tvChannel = (TextView) rootView;

    return new HomeRecyclerItemChannelDirectBinding((TextView) rootView, tvChannel);
  }
}

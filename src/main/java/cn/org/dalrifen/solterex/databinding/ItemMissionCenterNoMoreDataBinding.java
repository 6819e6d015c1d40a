/*
 * Binds a layout whose only view is its TextView root. bind does no child lookup: tvNoMore is the
 * root cast to TextView, so tvNoMore and getRoot() are the same object.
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

public final class ItemMissionCenterNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNoMore;

  private ItemMissionCenterNoMoreDataBinding(@NonNull TextView rootView,
      @NonNull TextView tvNoMore_) {
    this.rootView = rootView;
    tvNoMore = tvNoMore_;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionCenterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCenterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mission_center_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCenterNoMoreDataBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null rootView would pass both casts and
    // produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvNoMore = (TextView) rootView;

    return new ItemMissionCenterNoMoreDataBinding((TextView) rootView, tvNoMore);
  }
}

/*
 * Wraps the me_recycler_item_calendar_header layout, whose root is a single TextView. bind casts
 * the root and stores it as both rootView and tvDay, so both refer to the same view. It does no
 * lookup by ID.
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

/**
 * 签到日历表头。
 */
public final class MeRecyclerItemCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDay;

  private MeRecyclerItemCalendarHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRecyclerItemCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRecyclerItemCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_recycler_item_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRecyclerItemCalendarHeaderBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" when bind receives null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to search, so the field is the root itself; a root of another class
    // throws ClassCastException here.
    TextView tvDay = (TextView) rootView;

    return new MeRecyclerItemCalendarHeaderBinding((TextView) rootView, tvDay);
  }
}

/*
 * Wraps the me_fragment_task_calendar layout, whose root view is itself the RecyclerView. bind
 * does no child lookup; it casts the root and stores it twice, so rootView and rvCalendar refer to
 * the same object. Because there is no child to search for, the only failures are a null root or a
 * root that is not a RecyclerView.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * 签到页面日历专区Binding。
 */
public final class MeFragmentTaskCalendarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCalendar;

  private MeFragmentTaskCalendarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentTaskCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentTaskCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_fragment_task_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentTaskCalendarBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException with the message "rootView" instead of a
    // later failure without a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so the field is the root itself; a layout whose
    // root is not a RecyclerView throws ClassCastException here.
    RecyclerView rvCalendar = (RecyclerView) rootView;

    return new MeFragmentTaskCalendarBinding((RecyclerView) rootView, rvCalendar);
  }
}

/*
 * Holds only the not-Wi-Fi panel's root, typed as ConstraintLayout. inflate adds the root to the
 * parent by hand when asked, then wraps it through bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * Binding for course_player_layout_not_wifi_hint, the "playing on mobile data" prompt of the
 * player (PlayerLayoutControlMobileMaskBinding.live); the whole panel is the tap target, so only
 * the root is bound.
 */
public final class CoursePlayerLayoutNotWifiHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoursePlayerLayoutNotWifiHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayerLayoutNotWifiHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayerLayoutNotWifiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added with addView here.
    View root = inflater.inflate(R.layout.course_player_layout_not_wifi_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayerLayoutNotWifiHintBinding bind(@NonNull View rootView) {
    // No children are looked up. The only checks are this null test and the cast below, which
    // throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CoursePlayerLayoutNotWifiHintBinding((ConstraintLayout) rootView);
  }
}

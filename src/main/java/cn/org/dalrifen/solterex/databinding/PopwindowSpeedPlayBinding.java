/*
 * Wraps the speed-play pop-up, whose root is itself a RecyclerView. inflate builds it detached,
 * optionally adds it to parent, and calls bind, which does no id lookups.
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

public final class PopwindowSpeedPlayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final RecyclerView rvSpeed;

  private PopwindowSpeedPlayBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSpeed) {
    this.rootView = rootView;
    this.rvSpeed = rvSpeed;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSpeedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSpeedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_speed_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSpeedPlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root is cast and used as rvSpeed. A root of any other type
    // throws ClassCastException, and no missing-view error can occur here.
    RecyclerView rvSpeed = (RecyclerView) rootView;

    return new PopwindowSpeedPlayBinding((RecyclerView) rootView, rvSpeed);
  }
}

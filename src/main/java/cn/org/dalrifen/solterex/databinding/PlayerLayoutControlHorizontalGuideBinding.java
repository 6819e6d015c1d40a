/*
 * Wraps a layout whose root is itself the horizontal guide view, so rootView and guide are the
 * same object and bind only casts the view it is given. inflate creates the view detached and adds
 * it to the parent only on request.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.control.ControlHorizontalGuideView;

public final class PlayerLayoutControlHorizontalGuideBinding implements ViewBinding {
  @NonNull
  private final ControlHorizontalGuideView rootView;

  @NonNull
  public final ControlHorizontalGuideView guide;

  private PlayerLayoutControlHorizontalGuideBinding(@NonNull ControlHorizontalGuideView rootView,
      @NonNull ControlHorizontalGuideView guide) {
    this.rootView = rootView;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ControlHorizontalGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlHorizontalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutControlHorizontalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type without adding the view; a null parent is accepted here.
    View root = inflater.inflate(R.layout.player_layout_control_horizontal_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutControlHorizontalGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException; with no children to look up,
    // this bind has no missing-id path.
    ControlHorizontalGuideView guide = (ControlHorizontalGuideView) rootView;

    return new PlayerLayoutControlHorizontalGuideBinding((ControlHorizontalGuideView) rootView, guide);
  }
}

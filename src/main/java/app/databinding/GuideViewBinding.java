/*
 * View binding whose layout root is itself the ControlHorizontalGuideView, so rootView and
 * ctrlGuideView end up as the same object. inflate loads the layout unattached and optionally adds
 * it to the parent, then bind casts the root without any child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.engine.video.control.ControlHorizontalGuideView;

public final class GuideViewBinding implements ViewBinding {
  @NonNull
  public final ControlHorizontalGuideView rootView;

  @NonNull
  public final ControlHorizontalGuideView ctrlGuideView;

  public GuideViewBinding(@NonNull ControlHorizontalGuideView rootView,
      @NonNull ControlHorizontalGuideView ctrlGuideView) {
    this.rootView = rootView;
    this.ctrlGuideView = ctrlGuideView;
  }

  @Override
  @NonNull
  public ControlHorizontalGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below does it instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The guide view is the root view, so no findChildViewById is needed. Any other root type
    // throws ClassCastException here.
    ControlHorizontalGuideView controlHorizontalGuideView = (ControlHorizontalGuideView) rootView;

    return new GuideViewBinding((ControlHorizontalGuideView) rootView, controlHorizontalGuideView);
  }
}

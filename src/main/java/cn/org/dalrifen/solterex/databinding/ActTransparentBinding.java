/*
 * Wraps the act_transparent layout, whose root is a FrameLayout with no named children, so the
 * binding holds only that root. inflate builds the view and bind checks and casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ActTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActTransparentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransparentBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter. With no children
    // to look up, the only other check is the cast below, which throws ClassCastException for a
    // root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActTransparentBinding((FrameLayout) rootView);
  }
}

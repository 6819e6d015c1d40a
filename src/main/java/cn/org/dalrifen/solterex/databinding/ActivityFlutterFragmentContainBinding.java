/*
 * Wraps the inflated activity_flutter_fragment_contain layout. Its root is itself a FrameLayout,
 * so getRoot and flContent return the same view object. Both inflate overloads lead into bind,
 * which only casts the root and builds the binding, with no child lookup.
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

public final class ActivityFlutterFragmentContainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityFlutterFragmentContainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterFragmentContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterFragmentContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // while attachment waits for the explicit addView below. parent must be non-null whenever
    // attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.activity_flutter_fragment_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterFragmentContainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityFlutterFragmentContainBinding((FrameLayout) rootView, flContent);
  }
}

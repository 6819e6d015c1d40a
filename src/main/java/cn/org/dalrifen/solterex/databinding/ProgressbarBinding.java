/*
 * Wraps a layout whose root is itself a ProgressBar, exposing it both as the root and as the
 * ProgressBar field. bind does no child lookups; it only checks for null and casts.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * 等待加载view Binding引用
 */
public final class ProgressbarBinding implements ViewBinding {

  @NonNull
  private final ProgressBar rootView;

  /**
   * 加载提示view
   */
  @NonNull
  public final ProgressBar ProgressBar;

  private ProgressbarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar ProgressBar) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the view is added below,
    // and only when asked.
    View root = inflater.inflate(R.layout.progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ProgressBar.
    ProgressBar ProgressBar = (ProgressBar) rootView;

    return new ProgressbarBinding((ProgressBar) rootView, ProgressBar);
  }
}

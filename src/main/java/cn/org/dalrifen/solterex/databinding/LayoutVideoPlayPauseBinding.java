/*
 * Wraps a layout whose root is a single ImageView, exposing it both as the root and as
 * ivCenterPlay. bind does no child lookup, so it has no missing-id path; it only rejects a null
 * view and casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class LayoutVideoPlayPauseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final ImageView ivCenterPlay;

  private LayoutVideoPlayPauseBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCenterPlay) {
    this.rootView = rootView;
    this.ivCenterPlay = ivCenterPlay;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_play_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayPauseBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView before the cast. A non-null view that
    // is not an ImageView throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivCenterPlay = (ImageView) rootView;

    return new LayoutVideoPlayPauseBinding((ImageView) rootView, ivCenterPlay);
  }
}

/*
 * View binding for a player layout whose root is a DoubleClickFrameLayout, with a preview
 * ImageView, a ProgressBar and a TXCloudVideoView inside. inflate loads the layout detached and
 * attaches it when asked. bind casts the root, then finds the three children by id in order and
 * throws a NullPointerException naming the first absent one. The same root object fills both
 * rootView and containerPlayer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DoubleClickFrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  public final DoubleClickFrameLayout rootView;

  @NonNull
  public final DoubleClickFrameLayout containerPlayer;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final TXCloudVideoView playerView;

  public VideoPlayerBinding2(@NonNull DoubleClickFrameLayout rootView,
      @NonNull DoubleClickFrameLayout containerPlayer, @NonNull ImageView imagePreview,
      @NonNull ProgressBar imageProgress, @NonNull TXCloudVideoView playerView) {
    this.rootView = rootView;
    this.containerPlayer = containerPlayer;
    this.imagePreview = imagePreview;
    this.imageProgress = imageProgress;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public DoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false.
    View root = inflater.inflate(2131493565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even
      // when all children exist.
      DoubleClickFrameLayout containerPlayer = (DoubleClickFrameLayout) rootView;

      // id is set before each search so that a break leaves it on the absent view. For example, an
      // absent ProgressBar leaves the second id and skips the player view lookup.
      id = 2131296895;
      ImageView imagePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = 2131297330;
      ProgressBar imageProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = 2131298343;
      // The player view is cast to TXCloudVideoView, so another type at this id throws
      // ClassCastException.
      TXCloudVideoView playerView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // containerPlayer is passed twice, as root and as container, so both fields point at the
      // same view.
      return new VideoPlayerBinding2(containerPlayer, containerPlayer,
          imagePreview, imageProgress, playerView);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

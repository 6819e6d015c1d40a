/*
 * Binds the course_small_window_play layout, whose root is a SmallWindowPlayRoot holding six
 * control ImageViews, a bottom ProgressBar, a TXCloudVideoView and a background View. inflate
 * builds the tree and passes it to bind. bind looks up nine children by id and takes the tenth
 * public field from the root itself. Callers get every view as a final field and show the whole
 * tree through getRoot. A missing child makes bind throw a NullPointerException naming its id, and
 * a root of another type makes the casts throw ClassCastException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.suspend.SmallWindowPlayRoot;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class CourseSmallWindowPlayBinding implements ViewBinding {
  @NonNull
  private final SmallWindowPlayRoot rootView;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbPlayingBottom;

  /**
   * This field holds the same object as rootView, because bind assigns it from the root rather
   * than finding it by id. It and getRoot therefore refer to one view.
   */
  @NonNull
  public final SmallWindowPlayRoot swprRoot;

  @NonNull
  public final TXCloudVideoView txcVideoView;

  @NonNull
  public final View vBg;

  private CourseSmallWindowPlayBinding(@NonNull SmallWindowPlayRoot rootView,
      @NonNull ImageView ivBackward, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivForward, @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
      @NonNull ProgressBar pbPlayingBottom, @NonNull SmallWindowPlayRoot swprRoot,
      @NonNull TXCloudVideoView txcVideoView, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBackward = ivBackward;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivForward = ivForward;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.pbPlayingBottom = pbPlayingBottom;
    this.swprRoot = swprRoot;
    this.txcVideoView = txcVideoView;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public SmallWindowPlayRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSmallWindowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not applied until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSmallWindowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The attach happens below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_small_window_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSmallWindowPlayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // There are ten public fields but only nine id lookups, since the root field needs none. The
    // first absent child in the order below is the one named in the exception.
    missingId: {
      id = R.id.ivBackward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pbPlayingBottom;
      ProgressBar pbPlayingBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayingBottom == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the pbPlayingBottom id. This step cannot reach
      // the missing-view exception; it can only throw ClassCastException if the root has another
      // type.
      SmallWindowPlayRoot swprRoot = (SmallWindowPlayRoot) rootView;

      id = R.id.txcVideoView;
      TXCloudVideoView txcVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txcVideoView == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. This cast matches the one for swprRoot,
      // so both succeed or fail together.
      return new CourseSmallWindowPlayBinding((SmallWindowPlayRoot) rootView, ivBackward, ivClose,
          ivCover, ivForward, ivFullScreen, ivPlay, pbPlayingBottom, swprRoot, txcVideoView, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

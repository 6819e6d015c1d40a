/*
 * Holds the views of the video_vb_progress_layout layout: a ConstraintLayout root with a center
 * image, a progress bar and a background view. inflate builds the tree and defers to bind. bind
 * looks up the three child ids in order, stops at the first one missing and reports it by resource
 * name. The root is stored twice, as the private root and as the public vb field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class VideoVbProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final View vBg;

  /**
   * Same object that getRoot returns. bind fills it from rootView itself rather than by a child
   * lookup, so it has no missing-id case.
   */
  @NonNull
  public final ConstraintLayout vb;

  private VideoVbProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenter, @NonNull ProgressBar pb, @NonNull View vBg,
      @NonNull ConstraintLayout vb) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.pb = pb;
    this.vBg = vBg;
    this.vb = vb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVbProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVbProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any attaching happens below via addView, so the view
    // passed on is the inflated root, not parent.
    View root = inflater.inflate(R.layout.video_vb_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVbProgressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by lookup, so vb can never be the reason for the
      // exception below.
      ConstraintLayout vb = (ConstraintLayout) rootView;

      return new VideoVbProgressLayoutBinding((ConstraintLayout) rootView, ivCenter, pb, vBg, vb);
    }
    // id still holds the failing lookup, e.g. R.id.pb when iv_center exists but the progress bar
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

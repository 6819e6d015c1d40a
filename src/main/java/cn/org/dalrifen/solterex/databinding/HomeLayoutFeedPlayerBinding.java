/*
 * Binds the home_layout_feed_player layout: a FrameLayout root that holds ivVoice, a ProgressBar
 * and a TXCloudVideoView. Every path to an instance goes through bind, which finds the three
 * children by ID in order and throws a NullPointerException naming the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class HomeLayoutFeedPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ProgressBar pb;

  /**
   * Video view from the com.tencent.rtmp.ui package; a view of another class under txcvView throws
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final TXCloudVideoView txcvView;

  private HomeLayoutFeedPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVoice,
      @NonNull ProgressBar pb, @NonNull TXCloudVideoView txcvView) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.pb = pb;
    this.txcvView = txcvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFeedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFeedPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_feed_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFeedPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A miss breaks out with id still set to the failing ID; success returns from inside the
    // block.
    missingId: {
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.txcvView;
      TXCloudVideoView txcvView = ViewBindings.findChildViewById(rootView, id);
      if (txcvView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new HomeLayoutFeedPlayerBinding((FrameLayout) rootView, ivVoice, pb, txcvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that is inflated directly into a caller's container, and that container becomes
 * the binding's root. There is only a two-argument inflate, which requires a parent. bind then
 * searches that parent for the videoControl child.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.control.VideoControlView;

public final class LayoutVideoWrappBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoControlView videoControl;

  private LayoutVideoWrappBinding(@NonNull View rootView,
      @NonNull VideoControlView videoControl) {
    this.rootView = rootView;
    this.videoControl = videoControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout's views to parent, so bind
   * receives parent, not a separate layout root, and getRoot returns the caller's container.
   */
  @NonNull
  public static LayoutVideoWrappBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_video_wrapp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoWrappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoControl;
      VideoControlView videoControl = ViewBindings.findChildViewById(rootView, id);
      if (videoControl == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a container of any type is accepted as
      // long as it holds the child.
      return new LayoutVideoWrappBinding(rootView, videoControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

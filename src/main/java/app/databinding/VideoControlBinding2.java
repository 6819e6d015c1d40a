/*
 * Binds a single VideoControlView found under a parent supplied by the caller. inflate adds the
 * layout's views directly into parent and then binds parent itself, so the binding's root is the
 * parent, not a newly created view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.engine.video.control.VideoControlView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class VideoControlBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final VideoControlView videoControlView;

  public VideoControlBinding2(@NonNull View rootView,
      @NonNull VideoControlView videoControlView) {
    this.rootView = rootView;
    this.videoControlView = videoControlView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard in spite of @NonNull, because the annotation is not enforced at runtime. A
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the inflated views to parent, so
    // this method offers no attachToParent option.
    inflater.inflate(2131493389, parent);
    // Binds parent rather than the result of inflate; the control view is looked up starting from
    // parent.
    return bind(parent);
  }

  @NonNull
  public static VideoControlBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = 2131298428;
      VideoControlView videoControlView = ViewFinder.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view can be bound as long as the
      // control view lookup succeeds.
      return new VideoControlBinding2(rootView, videoControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

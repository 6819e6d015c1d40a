/*
 * Binds a layout made of a single TouchImageView. That view serves both as the root and as the
 * image field, so there are no child lookups. inflate creates the view and bind wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.TouchImageView;

public final class ZoomImageBinding implements ViewBinding {
  @NonNull
  public final TouchImageView rootView;

  @NonNull
  public final TouchImageView image;

  public ZoomImageBinding(@NonNull TouchImageView rootView, @NonNull TouchImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the TouchImageView itself, which bind needs to cast.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView rather than one
    // without a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TouchImageView image = (TouchImageView) rootView;

    // The same object is passed twice, so rootView and image always refer to one TouchImageView.
    return new ZoomImageBinding(image, image);
  }
}

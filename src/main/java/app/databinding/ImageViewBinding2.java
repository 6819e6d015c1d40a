/*
 * Binds a layout whose only view is a ShapeableImageView at its root, so there are no child
 * lookups. inflate creates the view and bind wraps it, casting the root to ShapeableImageView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageViewBinding2 implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  public ImageViewBinding2(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no children to find, bind's only work on this root is the null check and the cast.
    View root = inflater.inflate(2131493559, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding2 bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView instead of a bare
    // failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeableImageView throws ClassCastException here.
    return new ImageViewBinding2((ShapeableImageView) rootView);
  }
}

/*
 * Binds the image preview layout, whose root is itself a TouchImageView, so there are no child
 * lookups: the root serves both as the binding's root and as its previewImage field. inflate
 * builds the view and hands it to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.TouchImageView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final TouchImageView rootView;

  @NonNull
  public final TouchImageView previewImage;

  private FragmentImagePreviewBinding(@NonNull TouchImageView rootView,
      @NonNull TouchImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, since no child view is searched for and no
    // resource lookup can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView, so changes through previewImage and through getRoot affect one
    // view.
    TouchImageView previewImage = (TouchImageView) rootView;

    return new FragmentImagePreviewBinding((TouchImageView) rootView, previewImage);
  }
}

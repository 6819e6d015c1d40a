/*
 * Binds a layout whose root is a SquareRelativeLayout holding two ImageViews, named left and
 * right, and exposes them as final fields. Inflation goes through either inflate overload into
 * bind, or bind is called directly on an existing view. bind finds the left image first, then the
 * right, and throws naming the first missing ID, so every instance has both images.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.SquareRelativeLayout;

public final class SquareImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  public SquareImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and gets its layout params from
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(2131493299, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // Both lookups share one error exit; id tells it which ID came back null.
    missingId: {
      id = 2131296463;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297347;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root must be the SquareRelativeLayout type; any other root throws ClassCastException
      // here.
      return new SquareImageBinding((SquareRelativeLayout) rootView, leftImage, rightImage);
    }
    // If leftImage is missing, rightImage is never looked up and the message names the left
    // image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

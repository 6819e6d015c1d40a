/*
 * Binds the square_image_item layout: a SquareRelativeLayout root holding one ImageView, which
 * bind finds under R.id.ivCreativeLib. The inflate overloads create the tree and pass its root to
 * bind.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.SquareRelativeLayout;

public final class SquareImageItemBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  /**
   * The only child view this binding exposes.
   */
  @NonNull
  public final ImageView ivCreativeLib;

  public SquareImageItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivCreativeLib) {
    this.rootView = rootView;
    this.ivCreativeLib = ivCreativeLib;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the root the return value; the parent is used just
    // for layout params.
    View root = inflater.inflate(R.layout.square_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // A single lookup, so the error can only name ivCreativeLib.
      id = R.id.ivCreativeLib;
      ImageView ivCreativeLib = ViewBindings.findChildViewById(rootView, R.id.ivCreativeLib);
      if (ivCreativeLib == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException after the
      // image was found.
      return new SquareImageItemBinding((SquareRelativeLayout) rootView, ivCreativeLib);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is itself a ViewFlipper. inflate loads the layout, optionally adds it
 * to a parent, and passes the root to bind. bind casts the root and stores the same instance in
 * both rootView and flipper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/** ViewFlipperBinding bindings for {@code view_flipper}. */
public final class ViewFlipperBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding is built through bind, it is the same object as flipper.
   */
  @NonNull public final ViewFlipper rootView;

  /** The root view itself. */
  @NonNull public final ViewFlipper flipper;

  public ViewFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No child lookup is needed; the cast throws ClassCastException if the view is not a
      // ViewFlipper.
      return new ViewFlipperBinding((ViewFlipper) rootView, (ViewFlipper) rootView);
  }
}

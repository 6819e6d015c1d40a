/*
 * Binds the admirer list-item layout, which is a single ShapeableImageView with no child views.
 * The only accessor is getRoot, and inflate delegates to bind after optionally adding the view to
 * a parent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class UgcRecyclerItemAdmirerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private UgcRecyclerItemAdmirerBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcRecyclerItemAdmirerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcRecyclerItemAdmirerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that parent contributes only layout parameters; it is added below
    // only when the caller asks.
    View root = inflater.inflate(R.layout.ugc_recycler_item_admirer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true raises NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcRecyclerItemAdmirerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a ShapeableImageView, so bind only
    // suits views from this layout.
    return new UgcRecyclerItemAdmirerBinding((ShapeableImageView) rootView);
  }
}

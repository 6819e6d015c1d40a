/*
 * Wraps an already-inflated view without looking up any children. bind is the only factory and
 * there is no inflate, so the view always comes from the including layout; bind rejects only a
 * null root and accepts any other view unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the status layout that PatientDetailBinding includes under included_bottom; it has no
 * child views that callers read, so only the root is held.
 */
public final class IncludedStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludedStatusBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedStatusBinding bind(@NonNull View rootView) {
    // This check is the only validation; the view's type and layout are never examined.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedStatusBinding(rootView);
  }
}

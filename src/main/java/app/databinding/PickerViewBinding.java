/*
 * Wraps the footer view found by the binding that includes it. bind only rejects a null root and
 * does no lookups, and there is no inflate, so the view always comes from elsewhere.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the picker footer that HeaderBinding binds under its footer id; the footer has no
 * child views of its own that callers read, so only the root is held.
 */
public final class PickerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PickerViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PickerViewBinding(rootView);
  }
}

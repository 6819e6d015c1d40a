/*
 * Wraps a layout's root as a plain View, with no child lookups and no cast, so bind accepts any
 * view type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public RootViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately when attachToParent is
    // true.
    View root = inflater.inflate(2131493032, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    // A null view is the only failure, reported as a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView);
  }
}

/*
 * Wraps a layout whose root view is a ConstraintLayout and exposes that root under two fields. The
 * inflate overloads create the view tree and hand it to bind, which casts the root and builds the
 * binding; callers then reach the tree through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout secondaryLayout;

  public ConstraintPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout secondaryLayout) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which bind
    // needs; the parent only supplies layout parameters, and attaching on the next lines needs a
    // non-null parent.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintPairBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a ConstraintLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the layout, so both fields share it
    ConstraintLayout secondaryLayout = (ConstraintLayout) rootView;

    return new ConstraintPairBinding(secondaryLayout, secondaryLayout);
  }
}

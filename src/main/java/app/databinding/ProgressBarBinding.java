/*
 * Wraps a layout whose whole content is a single ProgressBar. inflate loads it, optionally
 * attaches it, and hands it to bind, which does no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
      // A null root fails here with a message naming the argument, rather than later inside the
      // cast.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

      // The root is the progress bar itself, so rootView and progressBar are the same object. A
      // root of another type throws ClassCastException.
      ProgressBar progressBar = (ProgressBar) rootView;

      return new ProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}

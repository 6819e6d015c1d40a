/*
 * Binds a layout consisting of a single RoundTextView that is its own root, so the binding has no
 * child lookups and no missing-view error. inflate creates the view and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundTextBinding2 implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  public RoundTextBinding2(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTextBinding2 bind(@NonNull View rootView) {
    // A null view gets a NullPointerException with the message rootView; a non-null view of
    // another class fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoundTextBinding2((RoundTextView) rootView);
  }
}

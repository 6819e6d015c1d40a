/*
 * Binds text_only, a layout whose root is itself a single TextView. bind does no child lookups; it
 * only checks for null and casts. inflate creates the layout detached, attaches it when asked, and
 * binds the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding4 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TextOnlyBinding4(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOnlyBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the TextView, not the parent.
    View root = inflater.inflate(R.layout.text_only, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding4 bind(@NonNull View rootView) {
    // Fails with a NullPointerException named rootView rather than failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    return new TextOnlyBinding4((TextView) rootView);
  }
}

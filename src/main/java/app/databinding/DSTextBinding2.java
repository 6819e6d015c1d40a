/*
 * Wraps a layout whose root is a single DSTextView and exposes that view twice, as rootView and as
 * firstText, so both fields hold the same object. inflate builds the view and hands it to bind,
 * which checks it for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class DSTextBinding2 implements ViewBinding {
  @NonNull
  public final DSTextView rootView;

  @NonNull
  public final DSTextView firstText;

  public DSTextBinding2(@NonNull DSTextView rootView, @NonNull DSTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  public @NonNull DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DSTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false returns the new view itself rather than
    // parent. The view is then added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131493325, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSTextBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the text view.
    DSTextView _rootView = (DSTextView) rootView;
    DSTextView firstText = _rootView;

    return new DSTextBinding2((DSTextView) rootView, firstText);
  }
}

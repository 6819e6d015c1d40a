/*
 * Wraps a layout whose root view is itself a DSTextView. Both rootView and content point to that
 * one object. inflate builds the view and passes it to bind, which rejects null and casts the
 * view. There is no child lookup, so the binding holds nothing beyond the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class DSTextBinding4 implements ViewBinding {
  @NonNull
  public final DSTextView rootView;

  @NonNull
  public final DSTextView content;

  public DSTextBinding4(@NonNull DSTextView rootView, @NonNull DSTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DSTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the view for parent without
    // adding it. addView below does the attaching, so a true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(2131492911, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSTextBinding4 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a DSTextView.
    DSTextView content = (DSTextView) rootView;

    return new DSTextBinding4(content, content);
  }
}

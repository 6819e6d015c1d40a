/*
 * Binds text_item, a layout whose root is itself a DSTextView. No child lookup is needed, so bind
 * only checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final DSTextView rootView;

  /**
   * Always the same object as rootView; the two fields are aliases.
   */
  @NonNull
  public final DSTextView textView;

  public TextItemBinding(@NonNull DSTextView rootView, @NonNull DSTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // This explicit check exists because there is no ID lookup that could fail and report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a DSTextView.
    DSTextView textView = (DSTextView) rootView;

    return new TextItemBinding((DSTextView) rootView, textView);
  }
}

/*
 * Binds a layout whose root is a single TextView. bind casts that view and stores it in both
 * fields, so primaryText and secondaryText refer to the same object, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding8 implements ViewBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public TextPairBinding8(@NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return primaryText;
  }

  @NonNull
  public static TextPairBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the TextView itself. It is added to
    // parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(2131493019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding8 bind(@NonNull View rootView) {
      // The explicit check means a null rootView fails with a NullPointerException whose message
      // is "rootView", before the cast is attempted.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
    // The root must itself be a TextView, otherwise this cast throws ClassCastException. No child
    // lookup is done.
    TextView rootView_ = (TextView) rootView;
    return new TextPairBinding8(rootView_, rootView_);
  }
}

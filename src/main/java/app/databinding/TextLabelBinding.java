/*
 * Exposes a layout that is just one TextView. inflate creates it, and bind stores the cast root
 * twice, as rootView and textView, so bind leaves both fields referring to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public TextLabelBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. The explicit
    // addView then attaches it when requested.
    View root = inflater.inflate(2131493268, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLabelBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null view fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextLabelBinding((TextView) rootView, textView);
  }
}

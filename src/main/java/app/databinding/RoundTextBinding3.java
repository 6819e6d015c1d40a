/*
 * Wraps a layout whose root is a RoundTextView and exposes it as both rootView and content.
 * inflate creates the view and hands it to bind. bind checks for null and casts, with no child
 * lookups, so the two fields are one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundTextBinding3 implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  @NonNull
  public final RoundTextView content;

  public RoundTextBinding3(@NonNull RoundTextView rootView, @NonNull RoundTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view parent-suited layout params without
    // adding it. The addView call attaches it and throws if the flag is true but parent is null.
    View root = inflater.inflate(2131493561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTextBinding3 bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RoundTextView.
    RoundTextView content = (RoundTextView) rootView;

    return new RoundTextBinding3(content, content);
  }
}

/*
 * Gives typed access to the two option texts of one layout. inflate produces the view and bind
 * looks up first_button, then second_button. bind throws a NullPointerException naming the first
 * one absent, or else returns the binding with the root cast to LinearLayout for getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.option, the two-choice popup of popup.OptionPopup: the first and the second option.
 */
public final class OptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  private OptionBinding(@NonNull LinearLayout rootView, @NonNull TextView firstButton,
      @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params. attachToParent set to
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order first_button, second_button.
   */
  @NonNull
  public static OptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still points at the missing view.
    int id;
    missingId: {
      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Reached only if neither lookup broke out. A root that is not a LinearLayout throws
      // ClassCastException.
      return new OptionBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    // For example, without the second option the message ends in id/second_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a RoundConstraintLayout holding a required RoundTextView and
 * TextView. inflate builds the tree and passes the root to bind, which looks up both children in
 * order. bind throws a NullPointerException naming the first missing id's resource; otherwise it
 * casts the root and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundCardBinding2 implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView roundText;

  @NonNull
  public final TextView textView;

  public RoundCardBinding2(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView roundText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.roundText = roundText;
    this.textView = textView;
  }

  @Override
  public @NonNull RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated view rather than parent. When
    // attachToParent is true the view is added by hand, so parent must not be null.
    View root = inflater.inflate(2131493273, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding2 bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131297970;
      RoundTextView roundText = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = 2131297988;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RoundCardBinding2((RoundConstraintLayout) rootView, roundText, textView);
    }
    // If roundText is missing, textView is never looked up and the first id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

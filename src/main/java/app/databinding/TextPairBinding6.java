/*
 * Binds a layout with a ConstraintLayout root and two text views, either by inflating the layout
 * or by finding the two texts in an existing tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class TextPairBinding6 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  public TextPairBinding6(@NonNull ConstraintLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root to bind; when attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(2131493000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding6 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // textFirst is looked up before textSecond; if it is null, id stays 2131298079 and textSecond
    // is never searched, and if only textSecond is missing, the message names the resource for
    // 2131298083.
    missingId: {
      id = 2131298079;
      TextView textFirst = (TextView) ViewFinder.findChild(rootView, 2131298079);
      if (textFirst != null) {
        id = 2131298083;
        TextView textSecond = (TextView) ViewFinder.findChild(rootView, 2131298083);
        if (textSecond != null) {
          // The root must be a ConstraintLayout, or this cast throws ClassCastException.
          return new TextPairBinding6((ConstraintLayout) rootView, textFirst, textSecond);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

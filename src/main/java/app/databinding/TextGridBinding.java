/*
 * Binds a ConstraintLayout root with four TextViews and two divider Views. inflate creates the
 * tree and delegates to bind. bind resolves the six children one by one in declaration order. The
 * first lookup that returns null ends the search, and a NullPointerException carries that ID's
 * resource name. When every child is found, bind casts the root and calls the constructor, which
 * only stores the references. A returned binding therefore never has a null field.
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
import androidx.viewbinding.ViewBindings;

public final class TextGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public TextGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. addView below does the
    // attaching and throws when attachToParent is true and parent is null.
    View root = inflater.inflate(2131492965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails the break carries exactly the ID that
    // was missing to the message below.
    missingId: {
      id = 2131297820;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297847;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297879;
      // A view with this ID that is not a TextView throws ClassCastException on assignment instead
      // of taking the missing-view path.
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297899;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so any view type carrying these IDs is accepted.
      id = 2131298432;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Example: with the first five views present and this one absent, id is 2131298433 at the
      // break. If topDivider were also absent, 2131298432 would be reported instead, since the
      // search stops at the first miss.
      id = 2131298433;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups passed.
      return new TextGridBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText,
          unitText, topDivider, bottomDivider);
    }
    // getResourceName maps the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

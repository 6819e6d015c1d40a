/*
 * View binding for a ConstraintLayout row of three count labels and two divider views. bind looks
 * up the five children by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. The binding is built only when all five exist. The
 * constructor takes the labels before the dividers, an order that differs from the field
 * declarations, so arguments must be passed by position as bind does.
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

public final class StatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView numComments;

  @NonNull
  public final TextView numLikes;

  @NonNull
  public final TextView numShares;

  public StatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numComments,
      @NonNull TextView numLikes, @NonNull TextView numShares, @NonNull View dividerLeft,
      @NonNull View dividerRight) {
    this.rootView = rootView;
    this.numComments = numComments;
    this.numLikes = numLikes;
    this.numShares = numShares;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a null parent works only with attachToParent false.
    View root = inflater.inflate(2131493133, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    // The labeled block exits on the first absent view, and id holds the last id tried, which is
    // the failing one. For example, if numLikes is absent, id is the second id and numShares and
    // the dividers are never searched.
    missingId: {
      id = 2131297820;
      // The cast assumes a TextView at this id. Any other type throws ClassCastException rather
      // than the missing-view error.
      TextView numComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numComments == null) {
        break missingId;
      }

      id = 2131297846;
      TextView numLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numLikes == null) {
        break missingId;
      }

      id = 2131297875;
      TextView numShares = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numShares == null) {
        break missingId;
      }

      id = 2131298432;
      // Dividers are taken as plain View, so any widget type at these ids is accepted.
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = 2131298433;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      // The root is cast here rather than checked first, so a non-ConstraintLayout root fails only
      // after all five children are found.
      return new StatsBinding((ConstraintLayout) rootView, numComments, numLikes, numShares,
          dividerLeft, dividerRight);
    }
    // getResourceName turns the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

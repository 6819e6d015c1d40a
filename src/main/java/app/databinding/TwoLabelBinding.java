/*
 * View binding for a ConstraintLayout that serves both as the root and as the containerSlider
 * field, with a left and a right TextView inside. bind casts the root, then finds the left label
 * and the right label by id in that order. The first absent label ends the lookup and raises a
 * NullPointerException naming its resource. inflate loads the layout detached and attaches it
 * itself only on request.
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

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSlider;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  public TwoLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSlider, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel) {
    this.rootView = rootView;
    this.containerSlider = containerSlider;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    missingId: {
      // The container is the root itself, so this cast happens before any lookup and never takes
      // the missing-view path. A root of another type throws ClassCastException.
      ConstraintLayout containerSlider = (ConstraintLayout) rootView;

      // Assigned before the search so that a break leaves id on this view; if the left label is
      // absent, the right one is not looked up.
      id = 2131297983;
      TextView leftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = 2131297984;
      TextView rightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // rootView and containerSlider receive the same object.
      return new TwoLabelBinding((ConstraintLayout) rootView, containerSlider, leftLabel,
          rightLabel);
    }
    // getResourceName converts the failing id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

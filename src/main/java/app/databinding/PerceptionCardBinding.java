/*
 * Inflates or wraps the perception_card layout, a ConstraintLayout holding a
 * PerceptionVisibleView, two icons and three labels. bind resolves the six children by id in a
 * fixed order and returns a binding only when all are found; otherwise it throws naming the first
 * missing id. The container field is not a separate child but the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.PerceptionVisibleView;
import cn.org.dalrifen.solterex.R;

public final class PerceptionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PerceptionVisibleView perceptionView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  public PerceptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PerceptionVisibleView perceptionView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.perceptionView = perceptionView;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerceptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerceptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below when attachToParent is true, so
    // a null parent must come with attach false.
    View root = inflater.inflate(R.layout.perception_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerceptionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: perception view, icon one, icon two, then labels one to three;
      // the first null stops the search.
      id = R.id.perception_view;
      PerceptionVisibleView perceptionView =
          (PerceptionVisibleView) ViewFinder.findChildViewById(rootView, id);
      if (perceptionView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so container and rootView are the same object and
      // this step cannot fail with a missing id; a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_one;
      ImageView iconOne = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new PerceptionCardBinding((ConstraintLayout) rootView, perceptionView, container,
          iconOne, iconTwo, labelOne, labelTwo, labelThree);
    }
    // For example, if only label_two is missing, id was last set to R.id.label_two, so the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

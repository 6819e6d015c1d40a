/*
 * Holds typed references to the views of one inflated layout with a FrameLayout root, so callers
 * reach its seventeen child views through fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only after every lookup has succeeded. The first failed
 * lookup ends binding with a NullPointerException that names that view's resource, so a binding
 * never holds a partial set of views. All fields are final and are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class BarrierGroupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the references without checking them. bind calls this only after each of the seventeen
   * lookups has returned non-null.
   */
  public BarrierGroupBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView labelText,
      @NonNull TextView noteText, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created detached and gets no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrierGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is used only to build the root's
    // layout parameters, and the call returns the inflated root rather than the parent.
    View root = inflater.inflate(2131493220, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a child view is missing, bind throws after the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static BarrierGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // that view. For example, if the barrier and first group resolve but the second group does
    // not, id keeps the third assigned value and the remaining fourteen lookups never run.
    missingId: {
      id = 2131296387;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296786;
      Group firstGroup = ViewFinder.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131296798;
      Group secondGroup = ViewFinder.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131296947;
      ImageView firstImage = ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296948;
      ImageView secondImage = ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297175;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297942;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297943;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298040;
      TextView detailText = ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131298041;
      TextView valueText = ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298042;
      TextView unitText = ViewFinder.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131298043;
      TextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298064;
      TextView noteText = ViewFinder.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131298065;
      TextView hintText = ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131298066;
      TextView footerText = ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131298454;
      View topDivider = ViewFinder.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131298463;
      View bottomDivider = ViewFinder.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires rootView to
      // be a FrameLayout; any other type throws ClassCastException.
      return new BarrierGroupBinding((FrameLayout) rootView, barrier, firstGroup, secondGroup,
          firstImage, secondImage, contentLayout, titleText, subtitleText, detailText, valueText,
          unitText, labelText, noteText, hintText, footerText, topDivider, bottomDivider);
    }
    // Converts the numeric id into its resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

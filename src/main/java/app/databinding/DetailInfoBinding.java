/*
 * Gives callers typed fields for the thirteen child views of one inflated layout rooted in a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves every child by id before the constructor runs, so a binding
 * exists only when all fields hold a view. A single absent child makes bind throw rather than
 * return a partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Only assigns the arguments and checks nothing, so code calling this directly instead of bind
   * must pass views from the same layout.
   */
  public DetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull ImageView imageIcon,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.imageIcon = imageIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  /**
   * Returns the view bind was given, stored at construction, as the ViewBinding contract asks.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets LayoutInflater build layout params of the
   * parent's type for the root, and leaves attaching to the step below. parent may be null only
   * when attachToParent is false, since addView is then called on it directly.
   */
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493266, parent, false);
    // The root is added before bind runs, so if a child is missing the exception comes after the
    // root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in a fixed order and throws on the first absent one; rootView must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException, which happens only
   * after all lookups succeed.
   */
  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the return with id still set to the failed lookup: if the ImageView is absent,
    // id holds 2131297536 when the error path builds its message.
    missingId: {
      id = 2131297183;
      LinearLayout linearContainer = ViewFinder.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297536;
      ImageView imageIcon = ViewFinder.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131298163;
      TextView labelOne = ViewFinder.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131298164;
      TextView labelTwo = ViewFinder.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131298165;
      TextView labelThree = ViewFinder.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131298167;
      TextView labelFour = ViewFinder.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131298168;
      TextView labelFive = ViewFinder.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131298169;
      TextView labelSix = ViewFinder.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131298174;
      TextView labelSeven = ViewFinder.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = 2131298225;
      TextView labelEight = ViewFinder.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = 2131298310;
      TextView labelNine = ViewFinder.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = 2131298401;
      View dividerOne = ViewFinder.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131298407;
      View dividerTwo = ViewFinder.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      return new DetailInfoBinding((ConstraintLayout) rootView, linearContainer, imageIcon,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
          labelNine, dividerOne, dividerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

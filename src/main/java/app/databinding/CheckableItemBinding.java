/*
 * Inflates or wraps a list-row layout whose root is a ConstraintLayout and keeps typed references
 * to its check box, its image and four text labels. Both inflate overloads end in bind. bind looks
 * up each child by id through ViewFinder.findView in a fixed order and builds the binding only
 * once all six are non-null. Otherwise it throws a NullPointerException naming the first id that
 * came back null, so a caller gets either a complete binding or that exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * The arguments are positional and four of them are TextViews, so swapping two labels here or at
   * the call in bind still compiles but wires the wrong views.
   */
  public CheckableItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour) {
    this.root = root;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131493416, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // The first child that cannot be found is reported by its id.
    int id;
    // Each break jumps past the return to the throw with id still holding the failed lookup. For
    // example, if label_two is absent, the first three lookups succeed and the message names
    // label_two.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = (CheckBox) ViewFinder.findView(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewFinder.findView(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewFinder.findView(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewFinder.findView(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) ViewFinder.findView(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException instead of the
      // missing-view exception.
      return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, imageView, labelOne,
          labelTwo, labelThree, labelFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout holding four text views and two dividers. inflate builds
 * the tree and passes its root to bind. bind looks up the six children by id in order and either
 * returns a full binding or throws an exception naming the first id that came back null. Unlike
 * the bindings that cast the root early, this one casts rootView only after all lookups succeed.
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
import cn.org.dalrifen.solterex.R;

public final class QuadTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores the references without checking them. bind is the path that guarantees each one is
   * non-null.
   */
  public QuadTextViewBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuadTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root and not the parent.
    // Adding to parent happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Id naming is mixed: three texts use quad-prefixed ids, but subtitleText uses
      // R.id.subtitleText and the dividers use R.id.dividerTop and R.id.dividerBottom.
      id = R.id.quadTitleText;
      TextView titleText = ViewFinder.findRequiredViewById(rootView, R.id.quadTitleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewFinder.findRequiredViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.quadValueText;
      TextView valueText = ViewFinder.findRequiredViewById(rootView, R.id.quadValueText);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.quadLabelText;
      TextView labelText = ViewFinder.findRequiredViewById(rootView, R.id.quadLabelText);
      if (labelText == null) {
        break missingId;
      }

      // The dividers are kept as plain View, so only generic View operations are available on them
      // without a cast.
      id = R.id.dividerTop;
      View dividerTop = ViewFinder.findRequiredViewById(rootView, R.id.dividerTop);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewFinder.findRequiredViewById(rootView, R.id.dividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root cast runs only once all six children have been found. A root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-view message.
      return new QuadTextViewBinding((ConstraintLayout) rootView, titleText, subtitleText,
          valueText, labelText, dividerTop, dividerBottom);
    }
    // id holds the id of the lookup that returned null, because each id is assigned before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves a ConstraintLayout root, its Guideline, four TextViews and a divider View into final
 * fields. inflate creates the root from a layout resource and passes it to bind, which performs
 * six lookups by id. bind either constructs the binding or throws with the resource name of the
 * lookup that returned null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class GuidelineTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final View divider;

  public GuidelineTextBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3,
      @NonNull TextView labelText4, @NonNull View divider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at addView
   * before bind is reached.
   */
  @NonNull
  public static GuidelineTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Guideline is looked up first, so a layout missing it reports the guideline's id even if
   * the TextViews are absent too.
   */
  @NonNull
  public static GuidelineTextBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131296755;
      Guideline guideline = ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131298145;
      TextView labelText1 = ViewFinder.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = 2131298176;
      TextView labelText2 = ViewFinder.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = 2131298231;
      TextView labelText3 = ViewFinder.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = 2131298323;
      TextView labelText4 = ViewFinder.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = 2131298410;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if bind was handed a root of
      // another type.
      return new GuidelineTextBinding2((ConstraintLayout) rootView, guideline, labelText1,
          labelText2, labelText3, labelText4, divider);
    }
    // Reached only through a break, since a complete match returns from inside the block, so id
    // here is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

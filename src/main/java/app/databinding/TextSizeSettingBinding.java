/*
 * Binds a ConstraintLayout root to three DSTextViews, a SetTextSizeNewView, a TextView and a
 * divider through final fields. inflate produces the root and calls bind, whose six lookups by id
 * must all return views before the constructor runs; otherwise bind throws a NullPointerException
 * carrying the resource name of the lookup that failed.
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

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView;

public final class TextSizeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView nameText;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final SetTextSizeNewView sizeView;

  @NonNull
  public final DSTextView unitText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  public TextSizeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView nameText, @NonNull DSTextView valueText,
      @NonNull SetTextSizeNewView sizeView, @NonNull DSTextView unitText,
      @NonNull TextView labelText, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.sizeView = sizeView;
    this.unitText = unitText;
    this.labelText = labelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the inflated root as the value given to bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast at construction throws ClassCastException
   * otherwise, after all six lookups have passed.
   */
  @NonNull
  public static TextSizeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131296402;
      DSTextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297166;
      DSTextView valueText = ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297612;
      // bind only locates the size view and configures nothing on it.
      SetTextSizeNewView sizeView = ViewFinder.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // Lookups do not follow numeric id order: this one runs before 2131298082, so if the
      // unitText and labelText views are both absent, the reported id is 2131298144.
      id = 2131298144;
      DSTextView unitText = ViewFinder.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131298082;
      TextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298476;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TextSizeSettingBinding((ConstraintLayout) rootView, nameText, valueText, sizeView,
          unitText, labelText, divider);
    }
    // id holds the last value assigned before the break, which is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

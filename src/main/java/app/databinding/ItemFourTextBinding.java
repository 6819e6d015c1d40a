/*
 * Wraps one inflated layout whose ConstraintLayout root has four TextView children, and keeps a
 * final typed reference to each. Both inflate overloads create the view hierarchy and hand it to
 * bind; bind can also be called on a view inflated elsewhere. bind looks the children up by ID in
 * a fixed order, and a binding exists only when all four lookups succeed; otherwise it throws,
 * naming the first missing ID.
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

public final class ItemFourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public ItemFourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for a root whose layout params are set by whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493130, parent, false);
    // Adding by hand after inflating with attachToRoot false makes the return value the inflated
    // root rather than the parent. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // The labeled block sends every failed lookup to one shared error path, while id records which
    // lookup failed.
    missingId: {
      id = 2131298129;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298176;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298180;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298323;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new ItemFourTextBinding((ConstraintLayout) rootView, text1, text2, text3, text4);
    }
    // getResourceName turns the numeric ID into its resource name for the message. A missing view
    // ends in a NullPointerException, never in a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout item with title and subtitle TextViews and exposes the root a second
 * time as contentView. inflate builds the hierarchy and calls bind. bind performs only two child
 * lookups, because contentView comes from casting the root itself. Because of this, a binding
 * always has contentView identical to rootView, and only the two text lookups can fail.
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

public final class ItemTwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemTwoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the return value the item root. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(2131493475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoTextBinding bind(@NonNull View rootView) {
    // The root itself serves as the content view; the rest stops at the first missing child.
    int id;
    missingId: {
      // No lookup or null check is needed: a cast of the non-null root cannot yield null. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any ID lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = 2131298006;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298007;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemTwoTextBinding((ConstraintLayout) rootView, contentView, titleText,
          subtitleText);
    }
    // Only the title or subtitle ID can reach this message; the content view has no ID of its own
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

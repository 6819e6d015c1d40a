/*
 * Binds a card layout whose ConstraintLayout root holds an icon ImageView and a DSTextView label.
 * The inflate overloads create the layout and hand its root to bind, which looks up the two
 * children, stops at the first absent one and reports it by resource name in a
 * NullPointerException. The card field comes from no lookup: it is the root itself, so card and
 * rootView refer to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final DSTextView label;

  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout card, @NonNull DSTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; it is added to parent afterwards
    // only on request, and then parent must not be null.
    View root = inflater.inflate(2131493360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id on that view and jumps past the constructor to the exception
    // below.
    missingId: {
      id = 2131297088;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself doubles as the card container.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // Looked up only after the root cast for card succeeded; a root of another type throws
      // ClassCastException before this point instead of the missing-view exception.
      id = 2131298194;
      DSTextView label = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImageCardBinding((ConstraintLayout) rootView, icon, card, label);
    }
    // The resource name makes the message readable; an id unknown to these resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

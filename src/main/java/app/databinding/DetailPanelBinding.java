/*
 * Binds a layout with a ConstraintLayout root holding two SuperTextView buttons and five text
 * views. inflate builds the tree, optionally attaches it, and passes it to bind. bind looks up
 * each child by id in a fixed order, then either builds the binding with all seven views or throws
 * on the first one not found. Callers then reach the views through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SuperTextView middleButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final SuperTextView rightButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView typeText;

  public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView middleButton,
      @NonNull SuperTextView rightButton, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView subText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.countText = countText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.subText = subText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params. Attaching is
    // done separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493314, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that failed. For
    // example, if both buttons are found but the count text is not, id is 2131297815 and the
    // message names that resource.
    missingId: {
      id = 2131297667;
      SuperTextView middleButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (middleButton == null) {
        break missingId;
      }

      id = 2131297668;
      SuperTextView rightButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131297815;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131297875;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298025;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298067;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = 2131298083;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root passed to bind to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new DetailPanelBinding((ConstraintLayout) rootView, middleButton, rightButton,
          countText, dateText, priceText, subText, typeText);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

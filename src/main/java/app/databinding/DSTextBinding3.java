/*
 * Binds a layout with a ConstraintLayout root holding an icon and three DSTextView texts, created
 * either by inflating the layout or by looking the views up in an existing tree. bind finds the
 * four children by id in order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class DSTextBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DSTextView textTitle;

  @NonNull
  public final DSTextView textSubtitle;

  @NonNull
  public final DSTextView textValue;

  public DSTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull DSTextView textTitle, @NonNull DSTextView textSubtitle,
      @NonNull DSTextView textValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(2131493163, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSTextBinding3 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // Example: if icon and textTitle are found but textSubtitle is null, id is 2131298338 when
    // control leaves this block, and that resource's name goes into the exception message.
    missingId: {
      id = 2131297113;
      ImageView icon = (ImageView) ViewFinder.findChild(rootView, 2131297113);
      if (icon != null) {
        id = 2131298291;
        DSTextView textTitle = (DSTextView) ViewFinder.findChild(rootView, 2131298291);
        if (textTitle != null) {
          id = 2131298338;
          DSTextView textSubtitle = (DSTextView) ViewFinder.findChild(rootView, 2131298338);
          if (textSubtitle != null) {
            id = 2131298339;
            DSTextView textValue = (DSTextView) ViewFinder.findChild(rootView, 2131298339);
            if (textValue != null) {
              // The root must be a ConstraintLayout, or this cast throws ClassCastException.
              return new DSTextBinding3((ConstraintLayout) rootView, icon, textTitle, textSubtitle,
                  textValue);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

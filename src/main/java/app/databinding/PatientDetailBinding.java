/*
 * Binds a patient detail view with four TextViews, one AlignTextView and two included sub-layouts,
 * each of which becomes its own nested binding object. inflate loads the layout and attaches it if
 * requested; bind then resolves every ID in order. It builds each nested binding as soon as its
 * container view is found, and either returns a complete binding or throws naming the first
 * missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.AlignTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `patient_detail` layout, which includes two
 * further layouts bound by their own binding classes.
 */
public final class PatientDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested ProgressBinding rather than the included View, so callers reach that layout's
   * contents through the nested binding.
   */
  @NonNull
  public final ProgressBinding includedTop;

  @NonNull
  public final IncludedStatusBinding includedBottom;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final AlignTextView descriptionText;

  @NonNull
  public final TextView tagText;

  public PatientDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBinding includedTop, @NonNull IncludedStatusBinding includedBottom,
      @NonNull TextView nameText, @NonNull TextView genderText, @NonNull TextView ageText,
      @NonNull AlignTextView descriptionText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.includedTop = includedTop;
    this.includedBottom = includedBottom;
    this.nameText = nameText;
    this.genderText = genderText;
    this.ageText = ageText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patient_detail, parent, false);
    if (attachToParent) {
      // Adding after an unattached inflate gives one code path for both flag values; parent must
      // be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error message after the block reports the view that was
    // not found rather than the last one found.
    int id;
    missingId: {
      id = R.id.included_top;
      View includedTop = ViewBindings.findChildViewById(rootView, id);
      if (includedTop == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any exception it throws escapes
      // before included_bottom and the text IDs are checked.
      ProgressBinding binding_includedTop = ProgressBinding.bind(includedTop);

      id = R.id.included_bottom;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // Same pattern for the bottom include; on success both nested bindings exist before the
      // plain text views are looked up.
      IncludedStatusBinding binding_includedBottom = IncludedStatusBinding.bind(includedBottom);

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      // The lookup is generic, so assigning the result to AlignTextView casts the found view; a
      // plain TextView with this ID would throw ClassCastException.
      AlignTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new PatientDetailBinding((ConstraintLayout) rootView, binding_includedTop,
          binding_includedBottom, nameText, genderText, ageText, descriptionText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

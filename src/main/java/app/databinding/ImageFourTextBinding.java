/*
 * Binds the image_four_text layout, which has a ConstraintLayout root, one ImageView and four
 * TextViews. The inflate overloads create the tree and call bind. bind looks up the image and then
 * the four texts by id, and fails on the first that is absent. The Java field names do not match
 * the layout ids for the text views, so a change to either side must be made with the mapping in
 * bind in view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ImageFourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from R.id.itemTitleLabel, not from an id named after the field. textValueLabel,
   * textValue and textTitleValue likewise come from itemValueLabel, itemValue and itemTitleValue.
   */
  @NonNull
  public final TextView textTitleLabel;

  @NonNull
  public final TextView textValueLabel;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textTitleValue;

  public ImageFourTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textTitleLabel, @NonNull TextView textValueLabel,
      @NonNull TextView textValue, @NonNull TextView textTitleValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textTitleLabel = textTitleLabel;
    this.textValueLabel = textValueLabel;
    this.textValue = textValue;
    this.textTitleValue = textTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.image_four_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFourTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // The image is checked first; if it and any text view are both absent, the error names
      // imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemTitleLabel;
      TextView textTitleLabel = ViewBindings.findChildViewById(rootView, R.id.itemTitleLabel);
      if (textTitleLabel == null) {
        break missingId;
      }

      id = R.id.itemValueLabel;
      TextView textValueLabel = ViewBindings.findChildViewById(rootView, R.id.itemValueLabel);
      if (textValueLabel == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, R.id.itemValue);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.itemTitleValue;
      TextView textTitleValue = ViewBindings.findChildViewById(rootView, R.id.itemTitleValue);
      if (textTitleValue == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type fails with
      // ClassCastException only once all five lookups pass.
      return new ImageFourTextBinding((ConstraintLayout) rootView, imageView, textTitleLabel,
          textValueLabel, textValue, textTitleValue);
    }
    // The message carries the resource name of the id that missed, e.g. one ending in id/itemValue
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_united_image_right layout: three icon ImageViews, a thumbnail ImageView and two
 * TextViews under a ConstraintLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves each child by ID in the order iconCenter, iconLeft, iconRight, item, thumbImage,
 * titleText. The first absent child stops the lookups and raises an exception that names it, so a
 * binding returned by bind never holds a null view.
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

public final class ImageGridBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView item;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the fields without validating them; an instance built here directly skips the
   * missing-view checks that bind performs.
   */
  public ImageGridBinding2(@NonNull ConstraintLayout root, @NonNull ImageView iconCenter,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull TextView item,
      @NonNull ImageView thumbImage, @NonNull TextView titleText) {
    this.root = root;
    this.iconCenter = iconCenter;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.item = item;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens below, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_united_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding2 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // The cast of rootView to ConstraintLayout happens only in the return below, after all six
    // lookups succeed, so a missing child is reported before a wrong root type is.
    missingId: {
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, R.id.iconCenter);
      if (iconCenter == null) {
        id = R.id.iconCenter;
        break missingId;
      }
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, R.id.iconLeft);
      if (iconLeft == null) {
        id = R.id.iconLeft;
        break missingId;
      }
      ImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.iconRight);
      if (iconRight == null) {
        id = R.id.iconRight;
        break missingId;
      }
      TextView item = ViewBindings.findChildViewById(rootView, R.id.item);
      if (item == null) {
        id = R.id.item;
        break missingId;
      }
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
      if (thumbImage == null) {
        id = R.id.thumbImage;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      return new ImageGridBinding2((ConstraintLayout) rootView, iconCenter, iconLeft, iconRight,
          item, thumbImage, titleText);
    }
    // Reached only through a break, with id holding the first missing child's ID, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a card layout with a ConstraintLayout root, two images, and a title and a
 * subtitle text. The inflate overloads delegate to bind. bind resolves the four children by id via
 * ViewFinder.findView, stops at the first null and throws a NullPointerException with that id's
 * resource name. Only when all four are present is the binding built around the cast root.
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
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Two ImageViews and two TextViews are passed by position, so swapping either pair compiles but
   * exchanges the views.
   */
  public ItemCardBinding2(@NonNull ConstraintLayout root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(2131493059, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // The first child that cannot be found is reported by its id.
    int id;
    // Lookup order decides which id is reported: with both images missing, only card_first_image
    // appears in the message.
    missingId: {
      id = R.id.card_first_image;
      ImageView firstImage = (ImageView) ViewFinder.findView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.card_second_image;
      ImageView secondImage = (ImageView) ViewFinder.findView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemCardBinding2((ConstraintLayout) rootView, firstImage, secondImage, titleText,
          subtitleText);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

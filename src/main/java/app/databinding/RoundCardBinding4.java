/*
 * Binds the item_united_image layout, whose root is a RoundConstraintLayout holding one ImageView
 * and two TextViews. inflate creates the tree and passes its root to bind. bind finds image,
 * descText and titleText in that order, throwing with the first missing one's resource name, and
 * otherwise builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class RoundCardBinding4 implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, and getRoot returns that type, so callers reach its own
   * methods without a cast.
   */
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public RoundCardBinding4(@NonNull RoundConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.root = root;
    this.image = image;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoundCardBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so bind
    // always sees this layout's root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_united_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding4 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // If several children are absent, the first in the order image, descText, titleText is the one
    // reported.
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      TextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
      if (descText == null) {
        id = R.id.descText;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // bind requires the root to be a RoundConstraintLayout; the cast happens only after all
      // three lookups succeed.
      return new RoundCardBinding4((RoundConstraintLayout) rootView, image, descText, titleText);
    }
    // Reached only through a break, so id holds the missing view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

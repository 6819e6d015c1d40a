/*
 * Gives typed access to the profile_card layout: a ConstraintLayout root, a RoundFrameLayout, a
 * ShapeableImageView avatar, a badge ImageView, name and title TextViews and two RoundTextView
 * buttons. Both inflate overloads end in bind, which checks six children by id in a fixed order
 * and throws a NullPointerException naming the first one not found. The root is exposed twice, as
 * rootLayout and as layout, and both hold the same object.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding2 implements ViewBinding {
  /**
   * Same instance as layout; getRoot returns this one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView firstButton;

  @NonNull
  public final RoundTextView secondButton;

  public ProfileCardBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout,
      @NonNull RoundFrameLayout roundFrame, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull RoundTextView firstButton, @NonNull RoundTextView secondButton) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.roundFrame = roundFrame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the card's own root is returned; addView attaches
    // it when asked and throws on a null parent.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in as layout, so it needs no lookup or missing-id check. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups stop at the first missing child, so if several are absent the exception names only
      // the earliest in this order, starting with round_frame.
      id = R.id.round_frame;
      RoundFrameLayout roundFrame = ViewBindings.findChildViewById(rootView, id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than being reported as missing.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_button;
      RoundTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      RoundTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ProfileCardBinding2((ConstraintLayout) rootView, layout, roundFrame, avatarImage,
          badgeImage, nameText, titleText, firstButton, secondButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id for
    // round_frame, for example, gives a name ending in id/round_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

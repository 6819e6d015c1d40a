/*
 * Inflates or wraps the profile_card layout and exposes its thirteen child views (three
 * ImageViews, two ShapeableImageViews, a rounded tag frame, two rounded buttons and five texts) as
 * final fields. bind looks every child up by id under the root and builds the binding only if all
 * thirteen are present; the first absent one ends the search with an exception naming it. Callers
 * get the binding from either inflate overload or from bind on a view already inflated from this
 * layout.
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

import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.imageview.ShapeableImageView;
import cn.org.dalrifen.solterex.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundFrameLayout tagFrame;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView bgImage, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView cover, @NonNull ImageView badgeImage,
      @NonNull RoundFrameLayout tagFrame, @NonNull RoundTextView actionButton,
      @NonNull TextView titleText, @NonNull RoundTextView secondaryButton,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.bgImage = bgImage;
    this.avatar = avatar;
    this.cover = cover;
    this.badgeImage = badgeImage;
    this.tagFrame = tagFrame;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build parent-specific layout params while
    // leaving the add to the explicit addView below.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the no-parent
    // overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id tracks the id being searched; breaking out of the labelled block keeps it, so the
    // exception reports exactly the view that was not found.
    int id;
    missingId: {
      // Searches run in constructor order, icon_image first and price_text last, so with several
      // views missing only the earliest is reported.
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar =
          (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover =
          (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.tag_frame;
      RoundFrameLayout tagFrame =
          (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (tagFrame == null) {
        break missingId;
      }

      id = R.id.action_button;
      RoundTextView actionButton =
          (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The title and subtitle use card_title_text and card_subtitle_text, not the title_text and
      // subtitle_text ids used by the two-text layout.
      id = R.id.card_title_text;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      RoundTextView secondaryButton =
          (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException after all thirteen lookups succeeded.
      return new ProfileCardBinding((ConstraintLayout) rootView, iconImage, bgImage, avatar, cover,
          badgeImage, tagFrame, actionButton, titleText, secondaryButton, subtitleText, timeText,
          countText, priceText);
    }
    // For example, if every view but time_text is found, id equals R.id.time_text here and the
    // message is "Missing required view with ID: " followed by its full package:id/time_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile_card_3 layout, a ConstraintLayout card whose twelve children include an avatar
 * frame, several images and text views and a RoundTextView action button. The two inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind resolves every child by ID in a fixed order. It either builds the binding with all of
 * them or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ProfileCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookup order, not field order: avatar frame, four images, four
   * texts, the action button, then the title and time texts.
   */
  public ProfileCardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull TextView summaryText, @NonNull RoundTextView actionButton,
      @NonNull TextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // requires; attaching, when asked, is the addView below.
    View root = inflater.inflate(R.layout.profile_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first ID checked is the first reported when several are absent: if avatar_layout and
      // time_text are both missing, the message names avatar_layout.
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Three text views are looked up under suffixed IDs (name_text1, subtitle_text1,
      // title_text1), while count_text, summary_text and time_text are used as they stand. A
      // layout must define exactly these IDs or bind throws.
      id = R.id.name_text1;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text1;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.action_button;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ProfileCardBinding3((ConstraintLayout) rootView, avatarLayout, avatarImage,
          badgeImage, coverImage, iconImage, countText, nameText, subtitleText, summaryText,
          actionButton, titleText, timeText);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted layout with ten required children: three images, six DSTextViews
 * and a nested RelativeLayout. inflate creates the tree and hands its root to bind. bind looks the
 * children up one by one in a fixed order and stops at the first that is missing, throwing a
 * NullPointerException that names that id's resource. The root is cast and the binding constructed
 * only after all ten are found, so a binding returned from bind holds no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DSTextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final DSTextView labelText;

  @NonNull
  public final DSTextView footerText;

  public RelativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull DSTextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView actionImage,
      @NonNull RelativeLayout header, @NonNull ImageView iconImage, @NonNull DSTextView titleText,
      @NonNull DSTextView subtitleText, @NonNull DSTextView valueText,
      @NonNull DSTextView labelText, @NonNull DSTextView footerText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.actionImage = actionImage;
    this.header = header;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated view instead of parent, so bind
    // gets the layout root. When attachToParent is true the view is added afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(2131493324, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296882;
      // Each lookup casts its result. A view with the expected id but a different class throws
      // ClassCastException rather than the missing-view error.
      DSTextView nameText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297085;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297090;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131297427;
      // header is looked up by id under the root, whereas rootView is the root itself, even though
      // both are RelativeLayouts.
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131297536;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298217;
      DSTextView titleText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298232;
      DSTextView subtitleText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298310;
      DSTextView valueText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298313;
      DSTextView labelText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298323;
      DSTextView footerText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of the wrong type
      // therefore surfaces as a ClassCastException only when all the children exist.
      return new RelativeLayoutBinding((RelativeLayout) rootView, nameText, avatarImage,
          actionImage, header, iconImage, titleText, subtitleText, valueText, labelText,
          footerText);
    }
    // id holds whichever id was assigned last before the break. If valueText is absent, for
    // instance, the eighth id is reported and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout whose ConstraintLayout root holds a Group, two ImageViews, three TextViews
 * and a divider. inflate loads the layout, optionally adds it to a parent, and passes the root to
 * bind. bind fetches the seven children by id, starting with card_content_group and ending with
 * card_divider, and builds the binding only when every lookup is non-null. The first failed lookup
 * ends the labeled block early, and its id is turned into a resource name for the thrown
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;

/** ImageTextCardBinding bindings for {@code image_text_card}. */
public final class ImageTextCardBinding implements ViewBinding {
  /**
   * Root cast from the view handed to bind and returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code card_content_group}. */
  @NonNull public final Group contentGroup;

  /** {@code icon_view}. */
  @NonNull public final ImageView iconView;

  /** {@code avatar_view}. */
  @NonNull public final ImageView avatarView;

  /** {@code name_view}. */
  @NonNull public final TextView nameView;

  /** {@code time_view}. */
  @NonNull public final TextView timeView;

  /** {@code status_view}. */
  @NonNull public final TextView contentView;

  /** {@code card_divider}. */
  @NonNull public final View dividerView;

  public ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull ImageView iconView, @NonNull ImageView avatarView, @NonNull TextView nameView,
      @NonNull TextView timeView, @NonNull TextView contentView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters to the inflater; adding happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below knows which of the seven ids failed.
    int id;
    missingId: {
      id = R.id.card_content_group;
      Group contentGroup = ViewFinder.findRequiredView(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewFinder.findRequiredView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewFinder.findRequiredView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewFinder.findRequiredView(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewFinder.findRequiredView(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView contentView = ViewFinder.findRequiredView(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View dividerView = ViewFinder.findRequiredView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ImageTextCardBinding((ConstraintLayout) rootView, contentGroup, iconView,
          avatarView, nameView, timeView, contentView, dividerView);
    }
    // Example: if name_view resolves but time_view yields null, the status_view and card_divider
    // lookups are skipped and the message reports time_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

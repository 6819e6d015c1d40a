/*
 * Inflates or wraps the badge_frame layout and holds typed references to its root FrameLayout, an
 * ImageView and a RoundTextView. Both inflate overloads end in bind, which resolves each required
 * child by id and throws if one is absent, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public final class BadgeFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAlias;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView actionButton;

  public BadgeFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameAlias,
      @NonNull ImageView image, @NonNull RoundTextView actionButton) {
    this.rootView = rootView;
    this.frameAlias = frameAlias;
    this.image = image;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent type
    // without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.badge_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup fails and control breaks out, id still
    // names the missing child for the error message.
    missingId: {
      // frameAlias is the root itself, not a child, so it and rootView refer to the same object.
      FrameLayout frameAlias = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.badge_action_button;
      RoundTextView actionButton =
          (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new BadgeFrameBinding((FrameLayout) rootView, frameAlias, image, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

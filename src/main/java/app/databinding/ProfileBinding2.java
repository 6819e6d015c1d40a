/*
 * Binds a layout with a ConstraintLayout root holding a spacer, two shaped images, an icon and a
 * name text, created by inflating the layout or by finding these views in an existing tree. bind
 * searches for them in order and throws a NullPointerException naming the first missing view; the
 * layout field is not looked up but taken from the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
      @NonNull ConstraintLayout layout, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView badge, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.layout = layout;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the new root rather than the parent; attaching
    // is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(2131493223, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    missingId: {
      id = 2131296396;
      Space spacer = (Space) ViewFinder.findChild(rootView, 2131296396);
      if (spacer != null) {
        // No lookup and no null check here, so id is not changed for layout; a root of another
        // type throws ClassCastException at this cast, before the avatar is searched.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        id = 2131296967;
        ShapeableImageView avatar = (ShapeableImageView) ViewFinder.findChild(rootView, 2131296967);
        if (avatar != null) {
          // Example: if spacer and avatar are found but badge is null, id is 2131297022 when the
          // block is left, and the message names that resource.
          id = 2131297022;
          ShapeableImageView badge = (ShapeableImageView) ViewFinder.findChild(rootView, 2131297022);
          if (badge != null) {
            id = 2131297060;
            ImageView icon = (ImageView) ViewFinder.findChild(rootView, 2131297060);
            if (icon != null) {
              id = 2131298083;
              TextView name = (TextView) ViewFinder.findChild(rootView, 2131298083);
              if (name != null) {
                return new ProfileBinding2((ConstraintLayout) rootView, spacer, layout, avatar,
                    badge, icon, name);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_bonus_banner layout: a ConstraintLayout root holding two images, two texts and
 * a line view. inflate creates the tree and passes it to bind. bind looks up five required
 * children by id and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView descText;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView titleText, @NonNull View bottomLine,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind gets the same root either way.
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_bonus_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order left_icon, right_icon, title_text, bottom_line, desc_text. A
      // layout missing both title_text and desc_text therefore reports title_text.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new ConstraintImageTextBinding((ConstraintLayout) rootView, leftIcon,
          rightIcon, titleText, bottomLine, descText);
    }
    // On this path, id still holds its last assigned value, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

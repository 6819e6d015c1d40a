/*
 * Binds a ConstraintLayout list item holding seven children: a progress bar, two image views and
 * four text views. The inflate overloads build the hierarchy and call bind, which searches for
 * each child by ID in declaration order and stops at the first one that is absent. A constructed
 * binding therefore has all seven child references non-null, which lets callers update any of them
 * without checking.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a ProgressBar reference; the binding never changes its state.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the Material ShapeableImageView, unlike imageView, which is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  public ListItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView imageView, @NonNull ShapeableImageView avatarView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding3 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // The labeled block lets any of the seven null checks jump to the shared error path, with id
    // naming the failed lookup.
    missingId: {
      id = 2131296511;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296960;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296967;
      // The cast requires a ShapeableImageView at this ID. A plain ImageView there passes the
      // lookup but fails the cast with ClassCastException.
      ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297798;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297800;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297875;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298083;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The ConstraintLayout cast fails with
      // ClassCastException if the layout's root has another type.
      return new ListItemBinding3((ConstraintLayout) rootView, progressBar, imageView,
          avatarView, titleText, subtitleText, dateText, countText);
    }
    // Example: if progressBar and imageView are found but the avatar lookup returns null, control
    // jumps here with the avatar's ID, and the four text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an image, a text view and a RoundTextView inside a ConstraintLayout root. inflate produces
 * the tree and bind resolves the three children in that order, returning a binding only when all
 * exist and otherwise throwing with the name of the first missing resource.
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

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ImageTextRoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final RoundTextView roundText;

  public ImageTextRoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull RoundTextView roundText) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.roundText = roundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself, which bind expects; a
    // requested attachment is done next and needs a non-null parent.
    View root = inflater.inflate(2131493368, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRoundBinding bind(@NonNull View rootView) {
    // id carries the ID of the current lookup to the error path after a break.
    int id;
    missingId: {
      id = 2131296874;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297848;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131298060;
      RoundTextView roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      // All three children were found; the cast requires the root to be a ConstraintLayout.
      return new ImageTextRoundBinding((ConstraintLayout) rootView, image, text, roundText);
    }
    // For example, if image and text are found but roundText is missing, id holds roundText's ID
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

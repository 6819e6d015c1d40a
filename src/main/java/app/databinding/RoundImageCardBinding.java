/*
 * Gives typed access to a card whose ConstraintLayout root holds a RoundFrameLayout, a
 * ShapeableImageView, an icon and a label, inflated from R.layout.round_image_card. bind looks up
 * the four children by id and builds the holder, or throws naming the first one missing. inflate
 * creates the tree and delegates to bind.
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
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class RoundImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself to it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundFrameLayout frame;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public RoundImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundFrameLayout frame,
      @NonNull ShapeableImageView shapeImage, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.layout = layout;
    this.frame = frame;
    this.shapeImage = shapeImage;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundImageCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when all children are present, and the missing-view message
      // is never reached.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.frame;
      // Lookups run frame, shape_image, icon, label. A missing frame stops the search there, so
      // the message names R.id.frame and nothing after it is checked.
      RoundFrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, R.id.shape_image);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      // The root is cast again here even though layout already holds the cast result, so both
      // constructor arguments are the same view.
      return new RoundImageCardBinding((ConstraintLayout) rootView, layout, frame, shapeImage, icon,
          label);
    }
    // getResourceName converts the numeric id left by the failed step into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoundImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is the separate step below.
    View root = inflater.inflate(R.layout.round_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

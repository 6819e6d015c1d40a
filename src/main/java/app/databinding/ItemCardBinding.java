/*
 * Binds a layout rooted at a RoundLineaLayout that contains a ShapeableImageView and two text
 * views. inflate builds and optionally attaches the tree, then bind resolves the image, label and
 * value views by id in that order. It either builds the binding or throws, naming the first view
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final RoundLineaLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public ItemCardBinding(@NonNull RoundLineaLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.image = image;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RoundLineaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. An attach request with a null parent throws
    // at addView.
    View root = inflater.inflate(2131493083, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id keeps the id of the view that failed. If only the value text is absent, id is
    // 2131298083 when the exception is built.
    missingId: {
      id = 2131297609;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297968;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298083;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must actually be a RoundLineaLayout, or this cast throws ClassCastException.
      return new ItemCardBinding((RoundLineaLayout) rootView, image, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

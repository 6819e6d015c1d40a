/*
 * Binds a layout whose root is a RoundLineaLayout containing one ImageView and one TextView.
 * inflate builds the tree and passes its root to bind, which finds the image and then the text.
 * bind throws with the name of whichever is missing first. getRoot returns the root as a
 * RoundLineaLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

public final class RoundImageTextBinding implements ViewBinding {
  @NonNull
  public final RoundLineaLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public RoundImageTextBinding(@NonNull RoundLineaLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundLineaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned; addView attaches it only on request and needs
    // parent non-null then.
    View root = inflater.inflate(2131493290, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundImageTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131297058;
      // Looked up first, so a tree missing both children reports the image id.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298091;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RoundLineaLayout, or the cast throws ClassCastException.
      return new RoundImageTextBinding((RoundLineaLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds an image and two text views, created by
 * inflating the layout or by looking the views up in an existing tree. bind searches for the image
 * first and then the two texts, and throws a NullPointerException naming the first one it cannot
 * find.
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
import app.databinding.ViewFinder;

public final class ImageTextBinding8 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  public ImageTextBinding8(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.icon = icon;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root for bind; attaching
    // afterwards by addView needs a non-null parent.
    View root = inflater.inflate(2131493333, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding8 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // If the image is found but textFirst is not, id is left at 2131297871 and the message names
    // that resource; textSecond is then never searched.
    missingId: {
      id = 2131296996;
      ImageView icon = (ImageView) ViewFinder.findChild(rootView, 2131296996);
      if (icon != null) {
        id = 2131297871;
        TextView textFirst = (TextView) ViewFinder.findChild(rootView, 2131297871);
        if (textFirst != null) {
          id = 2131298027;
          TextView textSecond = (TextView) ViewFinder.findChild(rootView, 2131298027);
          if (textSecond != null) {
            // Succeeds only with a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ImageTextBinding8((ConstraintLayout) rootView, icon, textFirst, textSecond);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

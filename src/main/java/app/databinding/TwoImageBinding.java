/*
 * Gives typed access to two ImageViews under a ConstraintLayout root, with includeContent pointing
 * at that same root rather than at a child. inflate builds the tree and passes it to bind. bind
 * finds image1 and then image2, and throws with the missing one's resource name if either lookup
 * fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout includeContent;

  public TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ConstraintLayout includeContent) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.includeContent = includeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. addView attaches the root when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(2131493485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131297073;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297104;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so includeContent and rootView are the same
      // object. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout includeContent = (ConstraintLayout) rootView;

      return new TwoImageBinding((ConstraintLayout) rootView, image1, image2, includeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

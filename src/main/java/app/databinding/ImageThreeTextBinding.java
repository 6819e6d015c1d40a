/*
 * Holds an ImageView and three TextViews from a layout rooted in a ConstraintLayout. The inflate
 * overloads build the view tree and hand it to bind. bind resolves the four children in
 * declaration order and returns the holder when all exist. Otherwise it throws a
 * NullPointerException built from the resource name of the first id that could not be found.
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

public final class ImageThreeTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  public ImageThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without receiving the view. addView attaches it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(2131493310, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageThreeTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before every lookup, so on break it holds the failing child's id. For
    // example, with text1 present and text2 absent, the message names text2's resource and text3
    // is never searched.
    missingId: {
      id = 2131296966;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297861;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131297862;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131297866;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new ImageThreeTextBinding((ConstraintLayout) rootView, image1, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout that holds two ImageViews, a divider View and a TextView. bind looks up
 * the four children in a fixed order and builds the binding only after every one is found. The
 * first missing ID stops the search and is reported by name in a NullPointerException. inflate
 * inflates the layout first and then calls bind, so both paths share the same checks.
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

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  public ImageCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull View divider, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params. The view is
    // added by hand below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(2131493018, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // When several are absent, only the earliest in this order is reported.
    missingId: {
      id = 2131296960;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Example: if firstImage is found but this lookup returns null, the break leaves id at
      // 2131297008. That ID's name is the one put into the message.
      id = 2131297008;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297396;
      // Typed as plain View, so any view carrying this ID is accepted without a cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298083;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ImageCardBinding2((ConstraintLayout) rootView, firstImage, secondImage, divider,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

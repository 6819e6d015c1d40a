/*
 * Binds two_image, a LinearLayout root holding a left and a right ImageView. inflate creates the
 * layout detached, attaches it when asked and calls bind. bind looks up both icons and throws with
 * the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemLeftIcon;

  @NonNull
  public final ImageView itemRightIcon;

  public TwoImageBinding2(@NonNull LinearLayout rootView, @NonNull ImageView itemLeftIcon,
      @NonNull ImageView itemRightIcon) {
    this.rootView = rootView;
    this.itemLeftIcon = itemLeftIcon;
    this.itemRightIcon = itemRightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, as bind requires.
    View root = inflater.inflate(R.layout.two_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The left icon is checked first, so item_left_icon is reported when both icons are missing.
      id = R.id.item_left_icon;
      ImageView itemLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIcon == null) {
        break missingId;
      }

      id = R.id.item_right_icon;
      ImageView itemRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRightIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TwoImageBinding2((LinearLayout) rootView, itemLeftIcon, itemRightIcon);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

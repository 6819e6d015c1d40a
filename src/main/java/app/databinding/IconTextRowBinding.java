/*
 * Binds a LinearLayout-rooted row holding an icon and two text views. inflate builds the tree and
 * hands the root to bind. bind looks the children up by id and throws an exception naming the
 * first one it cannot find. contentLayout is not looked up: it is the root itself, cast to
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconImage;

  /**
   * The same object as root, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public IconTextRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root comes back. It is added to parent
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(2131493239, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so when both the icon and the title are absent the error names
      // R.id.rowIconImage.
      id = R.id.rowIconImage;
      ImageView iconImage = ViewFinder.findRequiredViewById(rootView, R.id.rowIconImage);
      if (iconImage == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root of the wrong type therefore
      // throws ClassCastException directly, and only after the icon lookup has succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rowTitleText;
      TextView titleText = ViewFinder.findRequiredViewById(rootView, R.id.rowTitleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rowSubtitleText;
      TextView subtitleText = ViewFinder.findRequiredViewById(rootView, R.id.rowSubtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup that returned null has
      // already left the block.
      return new IconTextRowBinding((LinearLayout) rootView, iconImage, contentLayout, titleText,
          subtitleText);
    }
    // Builds the message from the id of the last lookup attempted, which is the failing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small ConstraintLayout layout holding an icon, a title and a divider. inflate creates
 * the tree and passes its root to bind. bind resolves three children by id in order and either
 * returns a complete binding or throws an exception naming the first missing id. contentLayout and
 * root refer to the same view.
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
import cn.org.dalrifen.solterex.R;

public final class IconTextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled in bind by casting rootView, so it is always the same object as root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public IconTextCardBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull View divider) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the inflated root. The view is added to parent
    // explicitly afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493297, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
      // missing-view message could ever be produced.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // iconImage comes from R.id.cardIconImage and titleText from R.id.cardTitleText, while the
      // divider uses the unprefixed R.id.divider.
      id = R.id.cardIconImage;
      ImageView iconImage = ViewFinder.findRequiredViewById(rootView, R.id.cardIconImage);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = ViewFinder.findRequiredViewById(rootView, R.id.cardTitleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findRequiredViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object.
      return new IconTextCardBinding((ConstraintLayout) rootView, contentLayout, iconImage,
          titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

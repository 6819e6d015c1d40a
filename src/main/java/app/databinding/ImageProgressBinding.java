/*
 * Binds the item_united_number_top layout, giving typed access to a badge ImageView, an icon
 * ImageView, a ProgressBar and two plain View children of a ConstraintLayout root. Creation flows
 * from inflate to bind to the constructor. bind checks the children in field order and throws at
 * the first missing one, so no field of a bound instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * view2 and view3 are bound as plain View, so any view type under those IDs satisfies bind.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public ImageProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView badge,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull View view2,
      @NonNull View view3) {
    this.root = root;
    this.badge = badge;
    this.icon = icon;
    this.progressBar = progressBar;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this layout's root; when attachToParent is
    // true, the root is added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.item_united_number_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Lookups stop at the first failure. For example, if progressBar is absent, badge and icon are
    // found first, the progressBar check breaks out, and view2 and view3 are never looked up.
    missingId: {
      ImageView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        id = R.id.view2;
        break missingId;
      }
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        id = R.id.view3;
        break missingId;
      }

      return new ImageProgressBinding((ConstraintLayout) rootView, badge, icon, progressBar,
          view2, view3);
    }
    // Converts the recorded ID into its resource name, so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

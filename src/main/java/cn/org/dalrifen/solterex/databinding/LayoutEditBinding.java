/*
 * Binds the layout_edit layout's EditView, divider line and shadow view inside a caller-supplied
 * parent, and that parent serves as the binding's root. This is the only holder here without a
 * standalone inflate. The layout is inflated straight into the parent, and bind then looks the
 * three children up under that parent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.EditView;

public final class LayoutEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditView editView;

  @NonNull
  public final View line;

  @NonNull
  public final View viewShadow;

  private LayoutEditBinding(@NonNull View rootView, @NonNull EditView editView, @NonNull View line,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.editView = editView;
    this.line = line;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and the parent is the view
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, which is why
    // bind receives the parent rather than a separate root.
    inflater.inflate(R.layout.layout_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edit_view;
      EditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // There is no cast here, because the root stays a plain View and any parent type is
      // accepted.
      return new LayoutEditBinding(rootView, editView, line, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

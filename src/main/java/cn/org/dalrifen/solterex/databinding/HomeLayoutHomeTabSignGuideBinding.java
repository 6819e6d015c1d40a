/*
 * Binds the home_layout_home_tab_sign_guide layout, a ConstraintLayout root with a single required
 * ImageView, ivClose. inflate always goes through bind, which throws a NullPointerException naming
 * ivClose's resource ID if that view is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeLayoutHomeTabSignGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private HomeLayoutHomeTabSignGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomeTabSignGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomeTabSignGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation, then attaches by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_home_tab_sign_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomeTabSignGuideBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HomeLayoutHomeTabSignGuideBinding((ConstraintLayout) rootView, ivClose);
    }
    // Reached only when ivClose was not found, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

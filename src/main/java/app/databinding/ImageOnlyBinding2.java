/*
 * Binds a layout whose ConstraintLayout root holds one ImageView, built by inflating the layout or
 * by finding that image in an existing tree.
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
import app.databinding.ViewFinder;

/**
 * icon Layout
 */
public final class ImageOnlyBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public ImageOnlyBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOnlyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, reaches bind; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(2131493281, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOnlyBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // The single lookup fixes id at 2131296967, so any failure reports that resource's name in a
    // NullPointerException.
    missingId: {
      id = 2131296967;
      ImageView icon = (ImageView) ViewFinder.findChild(rootView, 2131296967);
      if (icon != null) {
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ImageOnlyBinding2((ConstraintLayout) rootView, icon);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

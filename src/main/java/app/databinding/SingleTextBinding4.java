/*
 * Binds the item_united_single layout, a ConstraintLayout root with one TextView. bind looks up
 * that TextView and throws, naming it, if it is absent; the inflate overloads create the view and
 * pass it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class SingleTextBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view with ID title; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView title;

  public SingleTextBinding4(@NonNull ConstraintLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root, then adds it to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_united_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding4 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // With a single required child, the only error this block can record is a missing title.
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails with
      // ClassCastException once title has been found.
      return new SingleTextBinding4((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

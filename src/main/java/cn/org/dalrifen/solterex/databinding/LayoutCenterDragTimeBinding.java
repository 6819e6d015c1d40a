/*
 * Binds the centre drag-time overlay layout, which holds a progress bar and two text views inside
 * a ConstraintLayout root. inflate builds the tree from layout_center_drag_time and passes it to
 * bind, which exposes the root twice: once as the root and once as clFast. Only the three children
 * are looked up, and if any of them is missing, bind throws with that view's resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutCenterDragTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clFast refers to the same object as rootView, since bind assigns it from the root rather than
   * by id lookup.
   */
  @NonNull
  public final ConstraintLayout clFast;

  @NonNull
  public final ProgressBar pbDrag;

  @NonNull
  public final TextView tvDragMax;

  @NonNull
  public final TextView tvDragProgress;

  private LayoutCenterDragTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFast, @NonNull ProgressBar pbDrag, @NonNull TextView tvDragMax,
      @NonNull TextView tvDragProgress) {
    this.rootView = rootView;
    this.clFast = clFast;
    this.pbDrag = pbDrag;
    this.tvDragMax = tvDragMax;
    this.tvDragProgress = tvDragProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterDragTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterDragTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_drag_time, parent, false);
    // attachToParent true needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterDragTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used as clFast directly, so there is no presence check for it. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout clFast = (ConstraintLayout) rootView;

      // id is first assigned here, before any break, so the failure path always has an id to
      // resolve.
      id = R.id.pbDrag;
      ProgressBar pbDrag = ViewBindings.findChildViewById(rootView, id);
      if (pbDrag == null) {
        break missingId;
      }

      id = R.id.tvDragMax;
      TextView tvDragMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDragMax == null) {
        break missingId;
      }

      id = R.id.tvDragProgress;
      TextView tvDragProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDragProgress == null) {
        break missingId;
      }

      // rootView and clFast are passed as the same object, so both fields share one view.
      return new LayoutCenterDragTimeBinding((ConstraintLayout) rootView, clFast, pbDrag, tvDragMax,
          tvDragProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_item_detail_popup_full_screen_speed layout, a ConstraintLayout root with two
 * required TextViews, tvSpeed and tvSpeedSymbol. bind finds both by id and returns the binding
 * only when both exist. inflate builds the layout and passes it to bind.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class CourseItemDetailPopupFullScreenSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedSymbol;

  private CourseItemDetailPopupFullScreenSpeedBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedSymbol) {
    this.root = root;
    this.tvSpeed = tvSpeed;
    this.tvSpeedSymbol = tvSpeedSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root, not parent, reaches bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_detail_popup_full_screen_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenSpeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was searched
    // for. Reaching the return means both views were found.
    missingId: {
      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedSymbol;
      TextView tvSpeedSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSymbol == null) {
        break missingId;
      }

      return new CourseItemDetailPopupFullScreenSpeedBinding((ConstraintLayout) rootView, tvSpeed,
          tvSpeedSymbol);
    }
    // If tvSpeed is missing, tvSpeedSymbol is never checked and the message names tvSpeed's id
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

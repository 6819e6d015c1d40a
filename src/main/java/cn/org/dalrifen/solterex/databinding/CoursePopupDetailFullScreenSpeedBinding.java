/*
 * Wraps the course_popup_detail_full_screen_speed layout, whose ConstraintLayout root holds one
 * list, rvSpeed. Both inflate methods build the tree and hand it to bind. bind resolves rvSpeed
 * once and throws a NullPointerException naming that id if the list is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CoursePopupDetailFullScreenSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSpeed;

  private CoursePopupDetailFullScreenSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSpeed) {
    this.rootView = rootView;
    this.rvSpeed = rvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopupDetailFullScreenSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params come from no container. Use the three-argument
    // form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupDetailFullScreenSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params.
    // addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.course_popup_detail_full_screen_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupDetailFullScreenSpeedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup the block has one exit, so when the exception is built, id is rvSpeed.
    missingId: {
      id = R.id.rvSpeed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the view passed to bind must itself be a
      // ConstraintLayout.
      return new CoursePopupDetailFullScreenSpeedBinding((ConstraintLayout) rootView, rvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_popup_point_detail layout, whose root is a RoundLineaLayout holding a
 * ShapeableImageView and two TextViews. Both inflate methods build the tree and pass it to bind.
 * bind resolves each child once by id and keeps the results in final fields. A missing child makes
 * bind throw a NullPointerException that names the id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class CoursePopupPointDetailBinding implements ViewBinding {
  /**
   * The root is a RoundLineaLayout from the app's own view package, so getRoot returns that type
   * rather than a plain layout class.
   */
  @NonNull
  private final RoundLineaLayout rootView;

  @NonNull
  public final ShapeableImageView sivFrame;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CoursePopupPointDetailBinding(@NonNull RoundLineaLayout rootView,
      @NonNull ShapeableImageView sivFrame, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFrame = sivFrame;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLineaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopupPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. The attach
    // is done below with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_popup_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupPointDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in order sivFrame, tvMore, tvTitle. The first null one leaves its id in id for
    // the exception message.
    missingId: {
      id = R.id.sivFrame;
      ShapeableImageView sivFrame = ViewBindings.findChildViewById(rootView, id);
      if (sivFrame == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view passed to bind must itself be a RoundLineaLayout, or this cast throws
      // ClassCastException.
      return new CoursePopupPointDetailBinding((RoundLineaLayout) rootView, sivFrame, tvMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

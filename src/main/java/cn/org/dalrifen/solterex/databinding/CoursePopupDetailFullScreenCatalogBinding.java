/*
 * Holds typed references to the views of the course_popup_detail_full_screen_catalog layout: an
 * indicator image, two RecyclerViews and two TextViews under a ConstraintLayout root. Both inflate
 * methods build the view tree and pass it to bind, and callers that already hold an inflated view
 * can call bind directly. bind looks up each child by id once, so later code reads the public
 * fields instead of searching the tree. If a view is missing, bind throws a NullPointerException
 * that names the first id it could not find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CoursePopupDetailFullScreenCatalogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, so callers
   * add or show the tree as one unit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvPoint;

  private CoursePopupDetailFullScreenCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull RecyclerView rvCatalog,
      @NonNull RecyclerView rvPoint, @NonNull TextView tvCatalog, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.rvCatalog = rvCatalog;
    this.rvPoint = rvPoint;
    this.tvCatalog = tvCatalog;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_* attributes are not applied until
   * some container adds it.
   */
  @NonNull
  public static CoursePopupDetailFullScreenCatalogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupDetailFullScreenCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and the
    // attach happens by hand below. attachToParent set to true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.course_popup_detail_full_screen_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupDetailFullScreenCatalogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Views are checked in field order. If both rvCatalog and tvPoint were absent, the exception
    // would name rvCatalog.
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.rvCatalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast requires the root of the view passed to bind to be a ConstraintLayout. Any other
      // root throws ClassCastException here instead of the missing-view exception.
      return new CoursePopupDetailFullScreenCatalogBinding((ConstraintLayout) rootView, ivIndicator,
          rvCatalog, rvPoint, tvCatalog, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_layout_home_tab_update layout, whose LinearLayout root serves both as getRoot()
 * and as llUpdateRoot. bind finds ivUpdateClose, tvUpdate and tvViewUpdate by ID in that order and
 * throws a NullPointerException naming the first one missing. llUpdateRoot needs no lookup, so it
 * is never the ID reported.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeLayoutHomeTabUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llUpdateRoot;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvViewUpdate;

  private HomeLayoutHomeTabUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpdateClose, @NonNull LinearLayout llUpdateRoot,
      @NonNull TextView tvUpdate, @NonNull TextView tvViewUpdate) {
    this.rootView = rootView;
    this.ivUpdateClose = ivUpdateClose;
    this.llUpdateRoot = llUpdateRoot;
    this.tvUpdate = tvUpdate;
    this.tvViewUpdate = tvViewUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomeTabUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomeTabUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_home_tab_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomeTabUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivUpdateClose;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so id is not changed here. A root that is not a
      // LinearLayout throws ClassCastException at this point, after ivUpdateClose was found but
      // before tvUpdate is looked up.
      LinearLayout llUpdateRoot = (LinearLayout) rootView;

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvViewUpdate;
      TextView tvViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvViewUpdate == null) {
        break missingId;
      }

      return new HomeLayoutHomeTabUpdateBinding((LinearLayout) rootView, ivUpdateClose, llUpdateRoot,
          tvUpdate, tvViewUpdate);
    }
    // Reached only on a miss; id then holds the ID of the first of the three lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

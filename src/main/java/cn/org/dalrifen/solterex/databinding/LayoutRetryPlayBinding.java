/*
 * Binds the views of the layout_retry_play layout: a retry icon and an error-tips DSTextView, both
 * under a RelativeLayout root. inflate builds the tree, adds it to the parent only when asked, and
 * passes the layout's root to bind. bind looks up img_retry_icon and then tv_error_tips. The root
 * is kept as both the binding's root and rlRetryLayout. A missing ID is reported by its resource
 * name in a NullPointerException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutRetryPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRetryIcon;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills it by casting the root
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlRetryLayout;

  @NonNull
  public final DSTextView tvErrorTips;

  private LayoutRetryPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRetryIcon,
      @NonNull RelativeLayout rlRetryLayout, @NonNull DSTextView tvErrorTips) {
    this.rootView = rootView;
    this.imgRetryIcon = imgRetryIcon;
    this.rlRetryLayout = rlRetryLayout;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetryPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that the layout's own root is returned and passed to bind. addView
    // below performs the attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_retry_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetryPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_retry_icon;
      ImageView imgRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRetryIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing img_retry_icon is reported before a
      // root type mismatch would surface as ClassCastException.
      RelativeLayout rlRetryLayout = (RelativeLayout) rootView;

      // Reassigning id before each lookup keeps the later error message in step with the view that
      // failed.
      id = R.id.tv_error_tips;
      DSTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      return new LayoutRetryPlayBinding((RelativeLayout) rootView, imgRetryIcon, rlRetryLayout,
          tvErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

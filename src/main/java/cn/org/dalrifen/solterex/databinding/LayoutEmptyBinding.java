/*
 * Wraps the layout_empty layout, a LinearLayout root that is also exposed as llError and holds an
 * icon ImageView and two DSTextView lines. The inflate methods build the tree and pass it to bind.
 * bind takes llError from the root, then looks up sdv_icon, tv_first_line and tv_second_line by
 * id, and throws on the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final DSTextView tvFirstLine;

  @NonNull
  public final DSTextView tvSecondLine;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull ImageView sdvIcon, @NonNull DSTextView tvFirstLine,
      @NonNull DSTextView tvSecondLine) {
    this.rootView = rootView;
    this.llError = llError;
    this.sdvIcon = sdvIcon;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at this step. The view is added once below,
    // and only when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // llError is the root cast, not a lookup, so it can never be reported missing. A root that
      // is not a LinearLayout throws ClassCastException here, before any id is assigned.
      LinearLayout llError = (LinearLayout) rootView;

      // The lookups run in this order, so if the icon and both lines are absent, the exception
      // names sdv_icon.
      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      DSTextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      DSTextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, llError, sdvIcon, tvFirstLine,
          tvSecondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_error layout, a NestedScrollView root holding a ConstraintLayout, an error
 * ImageView and a DSTextView tip. The inflate methods build the tree and pass it to bind. bind
 * finds the three children by id in field order, then either returns the filled holder or throws,
 * naming the first id it could not find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout llError;

  @NonNull
  public final DSTextView tvErrorTips;

  private LayoutErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivError,
      @NonNull ConstraintLayout llError, @NonNull DSTextView tvErrorTips) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llError = llError;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters without adding the view. The flag
    // check below adds it once, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_error;
      // Here ll_error is a child found by id, not the root as in the two guide layouts, so a tree
      // lacking it fails even though its root exists.
      ConstraintLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      DSTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException after all
      // three lookups have succeeded.
      return new LayoutErrorBinding((NestedScrollView) rootView, ivError, llError, tvErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

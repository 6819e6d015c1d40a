/*
 * Wraps the layout_error_guide_search layout, a ConstraintLayout root that is also exposed as
 * llError, with an ImageView and a DSTextView tip below it. inflate builds the tree and delegates
 * to bind. bind resolves iv_error and then tv_error_tips by id, takes llError from the root, and
 * throws naming the first id it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutErrorGuideSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout llError;

  @NonNull
  public final DSTextView tvErrorTips;

  private LayoutErrorGuideSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivError, @NonNull ConstraintLayout llError,
      @NonNull DSTextView tvErrorTips) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llError = llError;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorGuideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, only shapes the layout parameters. The flag
    // check below does the single add and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_error_guide_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorGuideSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // llError is taken from the root instead of by id, so it cannot be reported missing. A root
      // of another type throws ClassCastException here, after iv_error has been found.
      ConstraintLayout llError = (ConstraintLayout) rootView;

      id = R.id.tv_error_tips;
      DSTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      return new LayoutErrorGuideSearchBinding((ConstraintLayout) rootView, ivError, llError,
          tvErrorTips);
    }
    // Turns the stored numeric id back into its resource name, such as the entry for
    // tv_error_tips, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second guide layout, whose root is a ConstraintLayout that is inflated detached and
 * added to a parent only on request. The root is exposed twice, through getRoot and as clGuide2,
 * both the same object. bind then finds six children: a constraint Group, a catalog image and
 * text, backward and forward image views, and view2. It reports the first missing id by name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind casts the root for each, so a root that is not a
   * ConstraintLayout fails with a ClassCastException before any child is looked up.
   */
  @NonNull
  public final ConstraintLayout clGuide2;

  /**
   * A constraint Group applies its visibility and elevation to the views it references; here it is
   * found by id like any other child.
   */
  @NonNull
  public final Group groupGuide2Catalog;

  @NonNull
  public final ImageView guide2IvCatalog;

  @NonNull
  public final ImageView ivGuideBackward;

  @NonNull
  public final ImageView ivGuideForward;

  @NonNull
  public final TextView tvGuideCatalog;

  @NonNull
  public final View view2;

  private PlayerLayoutGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuide2, @NonNull Group groupGuide2Catalog,
      @NonNull ImageView guide2IvCatalog, @NonNull ImageView ivGuideBackward,
      @NonNull ImageView ivGuideForward, @NonNull TextView tvGuideCatalog, @NonNull View view2) {
    this.rootView = rootView;
    this.clGuide2 = clGuide2;
    this.groupGuide2Catalog = groupGuide2Catalog;
    this.guide2IvCatalog = guide2IvCatalog;
    this.ivGuideBackward = ivGuideBackward;
    this.ivGuideForward = ivGuideForward;
    this.tvGuideCatalog = tvGuideCatalog;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachment is left to the check below.
    View root = inflater.inflate(R.layout.player_layout_guide2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutGuide2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      // Not a lookup: the root itself serves as clGuide2, so this entry cannot be reported
      // missing.
      ConstraintLayout clGuide2 = (ConstraintLayout) rootView;

      id = R.id.groupGuide2Catalog;
      Group groupGuide2Catalog = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide2Catalog == null) {
        break missingId;
      }

      id = R.id.guide2IvCatalog;
      ImageView guide2IvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (guide2IvCatalog == null) {
        break missingId;
      }

      id = R.id.ivGuideBackward;
      ImageView ivGuideBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBackward == null) {
        break missingId;
      }

      id = R.id.ivGuideForward;
      ImageView ivGuideForward = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideForward == null) {
        break missingId;
      }

      id = R.id.tvGuideCatalog;
      TextView tvGuideCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCatalog == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new PlayerLayoutGuide2Binding((ConstraintLayout) rootView, clGuide2,
          groupGuide2Catalog, guide2IvCatalog, ivGuideBackward, ivGuideForward, tvGuideCatalog,
          view2);
    }
    // Example: if view2 is the only absent child, the five lookups before it succeed and the
    // message ends in :id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

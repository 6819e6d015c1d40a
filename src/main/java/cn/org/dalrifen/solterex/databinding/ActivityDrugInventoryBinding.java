/*
 * Wraps the activity_drug_inventory layout. inflate builds its tree and passes the root to bind.
 * bind finds the five required children by id and stores them, with the ConstraintLayout root, in
 * final fields. A missing child stops bind at the first gap and throws with that id's resource
 * name. A root of another type fails the cast when the binding is built.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityDrugInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final ImageView ivRecord;

  /**
   * A custom title view type. A view of another class under this id fails with a
   * ClassCastException at the lookup, not with the missing-view exception.
   */
  @NonNull
  public final BaseTitleView layoutTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vSearchBg;

  private ActivityDrugInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContain, @NonNull ImageView ivRecord,
      @NonNull BaseTitleView layoutTitle, @NonNull TextView tvSearch, @NonNull View vSearchBg) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.ivRecord = ivRecord;
    this.layoutTitle = layoutTitle;
    this.tvSearch = tvSearch;
    this.vSearchBg = vSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drug_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugInventoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      BaseTitleView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vSearchBg;
      View vSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBg == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. So a root of the wrong type
      // surfaces as a ClassCastException only when every id has resolved.
      return new ActivityDrugInventoryBinding((ConstraintLayout) rootView, flContain, ivRecord,
          layoutTitle, tvSearch, vSearchBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

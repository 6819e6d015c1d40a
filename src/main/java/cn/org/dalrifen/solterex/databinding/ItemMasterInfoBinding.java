/*
 * Binds the master info item layout, rooted at a ConstraintLayout, to typed references for a
 * selection ImageView and three DSTextView fields. layoutContent is not a child: bind sets it to
 * the root view itself, so layoutContent and getRoot() return the same object. Both inflate
 * methods end in bind.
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

public final class ItemMasterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final DSTextView tvMasterHospital;

  @NonNull
  public final DSTextView tvMasterName;

  @NonNull
  public final DSTextView tvMasterTitle;

  private ItemMasterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout layoutContent, @NonNull DSTextView tvMasterHospital,
      @NonNull DSTextView tvMasterName, @NonNull DSTextView tvMasterTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutContent = layoutContent;
    this.tvMasterHospital = tvMasterHospital;
    this.tvMasterName = tvMasterName;
    this.tvMasterTitle = tvMasterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts. The
    // manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_master_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids here are snake_case resource names, unlike the camelCase field names, so a missing
      // view is reported as, for example, iv_select.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.iv_select);
      if (ivSelect == null) {
        id = R.id.iv_select;
        break missingId;
      }
      // The root is cast without a lookup or null check. If the root is not a ConstraintLayout,
      // this throws ClassCastException before the remaining text views are searched.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;
      DSTextView tvMasterHospital = ViewBindings.findChildViewById(rootView, R.id.tv_master_hospital);
      if (tvMasterHospital == null) {
        id = R.id.tv_master_hospital;
        break missingId;
      }
      DSTextView tvMasterName = ViewBindings.findChildViewById(rootView, R.id.tv_master_name);
      if (tvMasterName == null) {
        id = R.id.tv_master_name;
        break missingId;
      }
      DSTextView tvMasterTitle = ViewBindings.findChildViewById(rootView, R.id.tv_master_title);
      if (tvMasterTitle == null) {
        id = R.id.tv_master_title;
        break missingId;
      }
      // The root is cast a second time here, yielding the same reference already passed as
      // layoutContent.
      return new ItemMasterInfoBinding((ConstraintLayout) rootView, ivSelect, layoutContent,
          tvMasterHospital, tvMasterName, tvMasterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

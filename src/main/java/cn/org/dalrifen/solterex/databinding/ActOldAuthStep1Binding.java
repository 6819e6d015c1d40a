/*
 * Holds the act_old_auth_step1 layout, a LinearLayout root with a next button, seven
 * ProfileTextItemView rows, a title bar and two text views, in typed fields. Both inflate
 * overloads create the tree unattached, add it to the parent if asked, and delegate to bind. bind
 * looks up each child by ID in a fixed order. It builds the object only when all of them exist,
 * and otherwise throws a NullPointerException naming the first absent ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTextItemView;

public final class ActOldAuthStep1Binding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSTextView btnNext;

  @NonNull
  public final ProfileTextItemView itemDepartment;

  @NonNull
  public final ProfileTextItemView itemEducation;

  @NonNull
  public final ProfileTextItemView itemHospital;

  @NonNull
  public final ProfileTextItemView itemMajor;

  @NonNull
  public final ProfileTextItemView itemName;

  @NonNull
  public final ProfileTextItemView itemSchool;

  @NonNull
  public final ProfileTextItemView itemTitle;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final DSTextView tv1;

  @NonNull
  public final DSTextView tvPolicy;

  private ActOldAuthStep1Binding(@NonNull LinearLayout rootView, @NonNull DSTextView btnNext,
      @NonNull ProfileTextItemView itemDepartment, @NonNull ProfileTextItemView itemEducation,
      @NonNull ProfileTextItemView itemHospital, @NonNull ProfileTextItemView itemMajor,
      @NonNull ProfileTextItemView itemName, @NonNull ProfileTextItemView itemSchool,
      @NonNull ProfileTextItemView itemTitle, @NonNull BaseTitleView titleBar,
      @NonNull DSTextView tv1, @NonNull DSTextView tvPolicy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.itemDepartment = itemDepartment;
    this.itemEducation = itemEducation;
    this.itemHospital = itemHospital;
    this.itemMajor = itemMajor;
    this.itemName = itemName;
    this.itemSchool = itemSchool;
    this.itemTitle = itemTitle;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOldAuthStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOldAuthStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_old_auth_step1, parent, false);
    // Attaching requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOldAuthStep1Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was missing, which
    // is what the message reports.
    int id;
    missingId: {
      // Lookups follow this order. If item_major and tv_policy are both missing, only item_major
      // is reported, because the first null ends the block.
      id = R.id.btn_next;
      DSTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.item_department;
      ProfileTextItemView itemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartment == null) {
        break missingId;
      }

      id = R.id.item_education;
      ProfileTextItemView itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.item_hospital;
      ProfileTextItemView itemHospital = ViewBindings.findChildViewById(rootView, id);
      if (itemHospital == null) {
        break missingId;
      }

      id = R.id.item_major;
      ProfileTextItemView itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      // Each ProfileTextItemView lookup uses the same pattern: a null result leaves the block at
      // once, and later IDs are not checked.
      id = R.id.item_name;
      ProfileTextItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_school;
      ProfileTextItemView itemSchool = ViewBindings.findChildViewById(rootView, id);
      if (itemSchool == null) {
        break missingId;
      }

      id = R.id.item_title;
      ProfileTextItemView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      DSTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      DSTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views. The constructor stores each one in
      // its final field.
      return new ActOldAuthStep1Binding((LinearLayout) rootView, btnNext, itemDepartment,
          itemEducation, itemHospital, itemMajor, itemName, itemSchool, itemTitle, titleBar, tv1,
          tvPolicy);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

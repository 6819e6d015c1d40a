/*
 * Gives typed access to the act_master_detail layout: a LinearLayout root with ten children,
 * namely three EditTexts, a DSButton, two ImageViews, a RelativeLayout, two RowViews and a
 * BaseTitleTextView. inflate builds the tree, and bind resolves the ten ids one after another. A
 * binding exists only when all ten are found; otherwise a NullPointerException carries the
 * resource name of the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.RowView;

public final class ActMasterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnCreate;

  @NonNull
  public final EditText etMasterIntro;

  @NonNull
  public final EditText etMasterName;

  @NonNull
  public final EditText etMasterTitle;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rlChooseIcon;

  @NonNull
  public final RowView rowDepartment;

  @NonNull
  public final RowView rowMasterHospital;

  @NonNull
  public final ImageView sdvIcon;

  /**
   * ActMasterListBinding binds the same id, titlebar_select_master, as BaseTitleView. This layout
   * must supply a BaseTitleTextView at that id, or bind throws ClassCastException.
   */
  @NonNull
  public final BaseTitleTextView titlebarSelectMaster;

  private ActMasterDetailBinding(@NonNull LinearLayout rootView, @NonNull DSButton btnCreate,
      @NonNull EditText etMasterIntro, @NonNull EditText etMasterName,
      @NonNull EditText etMasterTitle, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout rlChooseIcon, @NonNull RowView rowDepartment,
      @NonNull RowView rowMasterHospital, @NonNull ImageView sdvIcon,
      @NonNull BaseTitleTextView titlebarSelectMaster) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etMasterIntro = etMasterIntro;
    this.etMasterName = etMasterName;
    this.etMasterTitle = etMasterTitle;
    this.imgArrow = imgArrow;
    this.rlChooseIcon = rlChooseIcon;
    this.rowDepartment = rowDepartment;
    this.rowMasterHospital = rowMasterHospital;
    this.sdvIcon = sdvIcon;
    this.titlebarSelectMaster = titlebarSelectMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides layout params for the root. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.act_master_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMasterDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break carries the id being searched. With
      // btn_create found and et_master_intro missing, the message names et_master_intro and no
      // later id is looked up.
      id = R.id.btn_create;
      DSButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_master_intro;
      EditText etMasterIntro = ViewBindings.findChildViewById(rootView, id);
      if (etMasterIntro == null) {
        break missingId;
      }

      id = R.id.et_master_name;
      EditText etMasterName = ViewBindings.findChildViewById(rootView, id);
      if (etMasterName == null) {
        break missingId;
      }

      id = R.id.et_master_title;
      EditText etMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (etMasterTitle == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rl_choose_icon;
      RelativeLayout rlChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseIcon == null) {
        break missingId;
      }

      // This resource id is camel case (rowDepartment), unlike the snake_case ids around it. The
      // layout's id and this reference must match exactly, or bind fails here.
      id = R.id.rowDepartment;
      RowView rowDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rowDepartment == null) {
        break missingId;
      }

      id = R.id.row_master_hospital;
      RowView rowMasterHospital = ViewBindings.findChildViewById(rootView, id);
      if (rowMasterHospital == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.titlebar_select_master;
      BaseTitleTextView titlebarSelectMaster = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSelectMaster == null) {
        break missingId;
      }

      // Combines the ten found children with the root cast; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActMasterDetailBinding((LinearLayout) rootView, btnCreate, etMasterIntro,
          etMasterName, etMasterTitle, imgArrow, rlChooseIcon, rowDepartment, rowMasterHospital,
          sdvIcon, titlebarSelectMaster);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_change_phone layout to typed public fields: a LinearLayout root holding two text
 * inputs, a button, two DSTextView views and a title view. The inflate overloads create the tree
 * and pass its root to bind, and bind may also be called on a view inflated elsewhere. bind looks
 * up the six children one after another. The first one that cannot be found ends the search and is
 * named in a NullPointerException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * 修改绑定手机号码
 */
public final class ActChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSTextView btReget;

  @NonNull
  public final DSButton btnModifyPhone;

  @NonNull
  public final DSTextView dstvDes;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final BaseTitleView titleBarChangephone;

  private ActChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull DSTextView btReget,
      @NonNull DSButton btnModifyPhone, @NonNull DSTextView dstvDes, @NonNull EditText etCode,
      @NonNull EditText etNewPhone, @NonNull BaseTitleView titleBarChangephone) {
    this.rootView = rootView;
    this.btReget = btReget;
    this.btnModifyPhone = btnModifyPhone;
    this.dstvDes = dstvDes;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.titleBarChangephone = titleBarChangephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case; when attaching is requested, it is done by
    // the addView call that follows.
    View root = inflater.inflate(R.layout.act_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePhoneBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block can read which ID
    // failed.
    int id;
    missingId: {
      id = R.id.bt_reget;
      DSTextView btReget = ViewBindings.findChildViewById(rootView, id);
      if (btReget == null) {
        break missingId;
      }

      id = R.id.btn_modify_phone;
      DSButton btnModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPhone == null) {
        break missingId;
      }

      id = R.id.dstv_des;
      DSTextView dstvDes = ViewBindings.findChildViewById(rootView, id);
      if (dstvDes == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      // The title view is checked last, so a missing title is reported only when the five views
      // above it exist.
      id = R.id.title_bar_changephone;
      BaseTitleView titleBarChangephone = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChangephone == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point; any other root type throws
      // ClassCastException once every child has been found.
      return new ActChangePhoneBinding((LinearLayout) rootView, btReget, btnModifyPhone, dstvDes,
          etCode, etNewPhone, titleBarChangephone);
    }
    // getResourceName yields the package:id/entry form, for example the full name of dstv_des when
    // that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

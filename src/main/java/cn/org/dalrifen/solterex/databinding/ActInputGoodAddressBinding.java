/*
 * Gives typed access to the views of the act_input_good_address layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and passes it to bind. bind looks up
 * eight children by id in a fixed order and stores them in final fields. A binding therefore
 * exists only when all eight are present, and getRoot returns the same root that bind received.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTextItemView;

public final class ActInputGoodAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSTextView btnSave;

  @NonNull
  public final EditText etAddressDetailEdit;

  @NonNull
  public final EditText etNameEdit;

  @NonNull
  public final EditText etPhoneEdit;

  @NonNull
  public final ProfileTextItemView ptvGoodsAddress;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind after each reference has been checked for null.
   */
  private ActInputGoodAddressBinding(@NonNull LinearLayout rootView, @NonNull DSTextView btnSave,
      @NonNull EditText etAddressDetailEdit, @NonNull EditText etNameEdit,
      @NonNull EditText etPhoneEdit, @NonNull ProfileTextItemView ptvGoodsAddress,
      @NonNull BaseTitleView titleBar, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddressDetailEdit = etAddressDetailEdit;
    this.etNameEdit = etNameEdit;
    this.etPhoneEdit = etPhoneEdit;
    this.ptvGoodsAddress = ptvGoodsAddress;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputGoodAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputGoodAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies the root's layout params. Attaching by hand
    // afterwards keeps the returned view as the layout's own root rather than the parent.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.act_input_good_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputGoodAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on break it holds exactly the id that failed. For
      // example, if btn_save resolves but et_address_detail_edit does not, the checks stop there
      // and the message names et_address_detail_edit.
      id = R.id.btn_save;
      // The result is cast to DSTextView on assignment, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      DSTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address_detail_edit;
      EditText etAddressDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetailEdit == null) {
        break missingId;
      }

      id = R.id.et_name_edit;
      EditText etNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (etNameEdit == null) {
        break missingId;
      }

      id = R.id.et_phone_edit;
      EditText etPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEdit == null) {
        break missingId;
      }

      id = R.id.ptv_goods_address;
      ProfileTextItemView ptvGoodsAddress = ViewBindings.findChildViewById(rootView, id);
      if (ptvGoodsAddress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ActInputGoodAddressBinding((LinearLayout) rootView, btnSave, etAddressDetailEdit,
          etNameEdit, etPhoneEdit, ptvGoodsAddress, titleBar, tvName, tvPhone);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login_form layout, a ConstraintLayout form of text fields, checkboxes, a button, a
 * title view and dividers. inflate inflates the layout detached, optionally adds it to the given
 * parent, and hands the root to bind. bind looks up each child by ID in a fixed order inside a
 * labelled block. It either returns a fully populated binding or, on the first missing ID, leaves
 * the block and throws with that ID's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final BaseTitleView titleView;

  /**
   * Parameter order differs from field declaration order: bind passes the submit button, title,
   * both checkboxes, the three edits, then the dividers. Callers using this constructor directly
   * must follow the parameter list, not the field list.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitBtn,
      @NonNull BaseTitleView titleView, @NonNull CheckBox agreeCheckBox,
      @NonNull CheckBox rememberCheckBox, @NonNull EditText codeEdit,
      @NonNull EditText passwordEdit, @NonNull EditText phoneEdit, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.codeEdit = codeEdit;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.rememberCheckBox = rememberCheckBox;
    this.submitBtn = submitBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing false keeps inflate returning the layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order sets which missing view is reported: if both submit_btn and title_view are
      // absent, only submit_btn is named.
      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.remember_check;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast assumes the layout's root is a
      // ConstraintLayout.
      return new LoginFormBinding((ConstraintLayout) rootView, submitBtn, titleView, agreeCheckBox,
          rememberCheckBox, codeEdit, passwordEdit, phoneEdit, dividerOne, dividerTwo,
          dividerThree);
    }
    // Runs only after a break, with id still holding the failed lookup, so the message carries its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_forget_psw_new layout, rooted at a LinearLayout, to its eight required
 * children. Besides two EditTexts, an ImageView and a TextView, these include the app's own
 * DSButton, DSTextView and two KeyWordsTextView views. The inflate overloads create the tree and
 * hand it to bind, which resolves every child by ID before the private constructor stores them in
 * final fields. If any child is absent, bind throws instead of returning.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivityForgetPswNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnReset;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final KeyWordsTextView kwtvPhone;

  @NonNull
  public final DSTextView tvClickLabel;

  @NonNull
  public final KeyWordsTextView tvGotoFeedback;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances exist only after bind has confirmed that all eight children are present.
   */
  private ActivityForgetPswNewBinding(@NonNull LinearLayout rootView, @NonNull DSButton btnReset,
      @NonNull EditText etCode, @NonNull EditText etPsw, @NonNull ImageView ivEye,
      @NonNull KeyWordsTextView kwtvPhone, @NonNull DSTextView tvClickLabel,
      @NonNull KeyWordsTextView tvGotoFeedback, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etCode = etCode;
    this.etPsw = etPsw;
    this.ivEye = ivEye;
    this.kwtvPhone = kwtvPhone;
    this.tvClickLabel = tvClickLabel;
    this.tvGotoFeedback = tvGotoFeedback;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attachment happens through addView, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_psw_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswNewBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // id lives outside this labeled block so the error path after it can still read the ID whose
    // lookup failed.
    missingId: {
      id = R.id.btn_reset;
      // The generic lookup casts to the declared field type. A view with this ID that is not a
      // DSButton would throw ClassCastException here instead of the missing-ID error.
      DSButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.kwtv_phone;
      // Both KeyWordsTextView children are looked up by separate IDs, so each must exist on its
      // own.
      KeyWordsTextView kwtvPhone = ViewBindings.findChildViewById(rootView, id);
      if (kwtvPhone == null) {
        break missingId;
      }

      id = R.id.tv_click_label;
      DSTextView tvClickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLabel == null) {
        break missingId;
      }

      id = R.id.tv_goto_feedback;
      KeyWordsTextView tvGotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFeedback == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All eight lookups succeeded. The LinearLayout cast of the root runs only now, so a wrong
      // root type shows up as a ClassCastException.
      return new ActivityForgetPswNewBinding((LinearLayout) rootView, btnReset, etCode, etPsw,
          ivEye, kwtvPhone, tvClickLabel, tvGotoFeedback, tvPhone);
    }
    // For example, if btn_reset and et_code are found but et_psw is missing, id still equals
    // R.id.et_psw when the break fires. The message then names et_psw, and iv_eye onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

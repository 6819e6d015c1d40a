/*
 * Gives typed access to the six required children of the act_bind_phone layout: two text inputs, a
 * confirm button, a back image and two text views. Callers either inflate the layout through one
 * of the inflate overloads, which end in bind, or pass an existing root to bind directly. bind
 * checks the children in the order of its statements and stops at the first missing one, turning
 * its ID into a name for the exception message. The private constructor is called only when all
 * six are present.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

/**
 * 绑定手机号码
 */
public final class ActBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DSTextView tvClickLabel;

  @NonNull
  public final KeyWordsTextView tvGotoFeedback;

  /**
   * Stores the views as found; it is private so that instances come only from bind, after every
   * lookup has succeeded.
   */
  private ActBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull DSButton btnConfirm,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull DSTextView tvClickLabel, @NonNull KeyWordsTextView tvGotoFeedback) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvClickLabel = tvClickLabel;
    this.tvGotoFeedback = tvGotoFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so attaching happens at most once, through the
    // addView call below.
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup; a break leaves id at the failing entry,
      // which the code after the block reports.
      id = R.id.btn_confirm;
      DSButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // This ID is written ivBack, in camel case, while its neighbours use snake_case; the R field
      // name must match the layout entry exactly.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // The cast to LinearLayout is done only here, after all six lookups, so a root of another
      // type fails with ClassCastException rather than with the missing-ID error.
      return new ActBindPhoneBinding((LinearLayout) rootView, btnConfirm, etCode, etPhone, ivBack,
          tvClickLabel, tvGotoFeedback);
    }
    // Example: with btn_confirm and et_code present but et_phone absent, the block breaks at the
    // third check, id equals R.id.et_phone, and the exception text ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

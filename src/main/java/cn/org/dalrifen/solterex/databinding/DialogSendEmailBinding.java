/*
 * Gives the send-email dialog typed access to its views. Both inflate overloads end in bind, which
 * fills every field or throws, so callers never get a partial binding. clRoot and rootView name
 * the same root view, cast once for the field and again for the constructor.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.dialog_send_email, the send-guide-by-email dialog of
 * cn.org.dalrifen.solterex.view.fragment.SendEmailDialog: the root (cl_root), the input panel
 * (cl_input) with the cancel and confirm texts, the email field with its clear icon, and the
 * format tip.
 */
public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clInput;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final EditText etEmailInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogSendEmailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clInput,
      @NonNull FrameLayout clRoot, @NonNull EditText etEmailInput, @NonNull ImageView ivClear,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clRoot = clRoot;
    this.etEmailInput = etEmailInput;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent is handled with addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is cl_root. Fails on the first missing id in the order cl_input,
   * et_email_input, iv_clear, tv_cancel, tv_confirm, tv_tips.
   */
  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reaches the throw with the id of the view that was
    // absent.
    missingId: {
      id = R.id.cl_input;
      LinearLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      // The cast is made after cl_input is found, so a root that is not a FrameLayout throws
      // ClassCastException only when cl_input exists.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.et_email_input;
      // If the view under et_email_input is not an EditText, this assignment throws
      // ClassCastException.
      EditText etEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (etEmailInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogSendEmailBinding((FrameLayout) rootView, clInput, clRoot, etEmailInput,
          ivClear, tvCancel, tvConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the full resource name, such as package:id/tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

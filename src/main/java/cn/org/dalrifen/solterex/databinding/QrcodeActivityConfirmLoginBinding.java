/*
 * Binds the QR code login confirmation screen, whose root is a ConstraintLayout with a
 * BaseTitleView, an image named ivPc and cancel, confirm and description text views beneath it.
 * Unlike the row bindings, inflate creates a standalone view tree that the caller may attach or
 * not, and bind takes that tree's root. The root is exposed twice, as getRoot() and as clRoot. The
 * other five ids are looked up in order, and the first missing one is reported by name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

/**
 * 二维码扫码登录确认页面 binding
 */
public final class QrcodeActivityConfirmLoginBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;
  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final ImageView ivPc;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirmLogin;
  @NonNull
  public final TextView tvDes;

  private QrcodeActivityConfirmLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPc,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmLogin, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.clRoot = clRoot;
    this.ivPc = ivPc;
    this.tvCancel = tvCancel;
    this.tvConfirmLogin = tvConfirmLogin;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.qrcode_activity_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeActivityConfirmLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId:
    {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      // clRoot needs no lookup; the cast throws ClassCastException, not the missing-id
      // NullPointerException, if rootView is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivPc;
      ImageView ivPc = ViewBindings.findChildViewById(rootView, id);
      if (ivPc == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirmLogin;
      TextView tvConfirmLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLogin == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new QrcodeActivityConfirmLoginBinding((ConstraintLayout) rootView, btvTitle, clRoot,
          ivPc, tvCancel, tvConfirmLogin, tvDes);
    }
    // id is whichever lookup broke out, e.g. R.id.tvCancel when btvTitle and ivPc were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

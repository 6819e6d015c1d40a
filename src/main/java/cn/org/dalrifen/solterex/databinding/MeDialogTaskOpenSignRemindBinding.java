/*
 * Connects the me_dialog_task_open_sign_remind layout to typed fields: a button, three images, a
 * plain view and a text view under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up the six children in a fixed order and builds the holder only when all of them
 * exist. Callers use getRoot and the public final fields. If a child is absent, bind throws a
 * NullPointerException that names the first missing ID, so the layout and this class must keep the
 * same IDs.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * me_dialog_task_open_sign_remind。
 */
public final class MeDialogTaskOpenSignRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignInSuccess;

  @NonNull
  public final ImageView ivSignInSuccessClose;

  @NonNull
  public final ImageView ivSignInSuccessLeft;

  @NonNull
  public final ImageView ivSignInSuccessTitle;

  /**
   * Declared as a plain View, so bind accepts a child of any view class under this ID and no cast
   * can fail here.
   */
  @NonNull
  public final View signInSuccessView1;

  /**
   * Bound to R.id.tvYimi and used by callers as the text view in this layout.
   */
  @NonNull
  public final TextView tvYimi;

  private MeDialogTaskOpenSignRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignInSuccess, @NonNull ImageView ivSignInSuccessClose,
      @NonNull ImageView ivSignInSuccessLeft, @NonNull ImageView ivSignInSuccessTitle,
      @NonNull View signInSuccessView1, @NonNull TextView tvYimi) {
    this.rootView = rootView;
    this.btnSignInSuccess = btnSignInSuccess;
    this.ivSignInSuccessClose = ivSignInSuccessClose;
    this.ivSignInSuccessLeft = ivSignInSuccessLeft;
    this.ivSignInSuccessTitle = ivSignInSuccessTitle;
    this.signInSuccessView1 = signInSuccessView1;
    this.tvYimi = tvYimi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDialogTaskOpenSignRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDialogTaskOpenSignRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the root is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.me_dialog_task_open_sign_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDialogTaskOpenSignRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The children are checked in this order, so when several are absent the exception reports the
    // first one in this sequence, starting from btnSignInSuccess.
    missingId: {
      id = R.id.btnSignInSuccess;
      Button btnSignInSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSuccess == null) {
        break missingId;
      }

      id = R.id.ivSignInSuccessClose;
      ImageView ivSignInSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuccessClose == null) {
        break missingId;
      }

      id = R.id.ivSignInSuccessLeft;
      ImageView ivSignInSuccessLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuccessLeft == null) {
        break missingId;
      }

      id = R.id.ivSignInSuccessTitle;
      ImageView ivSignInSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuccessTitle == null) {
        break missingId;
      }

      id = R.id.signInSuccessView1;
      View signInSuccessView1 = ViewBindings.findChildViewById(rootView, id);
      if (signInSuccessView1 == null) {
        break missingId;
      }

      id = R.id.tvYimi;
      TextView tvYimi = ViewBindings.findChildViewById(rootView, id);
      if (tvYimi == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // any ClassCastException from a root that is not a ConstraintLayout.
      return new MeDialogTaskOpenSignRemindBinding((ConstraintLayout) rootView, btnSignInSuccess,
          ivSignInSuccessClose, ivSignInSuccessLeft, ivSignInSuccessTitle, signInSuccessView1,
          tvYimi);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

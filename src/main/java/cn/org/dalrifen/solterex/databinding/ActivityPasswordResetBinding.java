/*
 * Binds the activity_password_reset layout, with a ConstraintLayout root, to fourteen public view
 * fields: thirteen found by id and clRoot, which is the root itself under a second name. The
 * inflate methods create the tree and hand it to bind. bind looks up the thirteen ids in turn,
 * casts the root for clRoot partway through, and builds the object only when every lookup
 * succeeds. A missing view stops binding with a NullPointerException that names its resource, so
 * no returned instance holds a null field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as plain View, so a view of any type with this id binds without a cast failure.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMiddle;

  /**
   * Holds the same object as root, reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private ActivityPasswordResetBinding(@NonNull ConstraintLayout root, @NonNull View bottomView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etCode, @NonNull EditText etNewPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvDes, @NonNull TextView tvGetCode,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomView = bottomView;
    this.clContent = clContent;
    this.clMiddle = clMiddle;
    this.clRoot = clRoot;
    this.etCode = etCode;
    this.etNewPassword = etNewPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvGetCode = tvGetCode;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first null lookup ends the block with id set to that view's id. If et_phone and tv_title
    // are both missing, et_phone is reported, because it is checked first.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is cast instead of looked up. If it
      // is not a ConstraintLayout, the ClassCastException comes here, before et_code and the later
      // views are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The result is assigned to a ScrollView variable, so a view with this id but of another
      // type throws ClassCastException rather than the missing-view exception.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as clRoot, so both fields refer to one
      // object.
      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, bottomView, clContent,
          clMiddle, clRoot, etCode, etNewPassword, etPhone, ivBack, ivClear, tvConfirm, tvDes,
          tvGetCode, scrollView, tvTitle);
    }
    // Only reached after a break; the numeric id becomes its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

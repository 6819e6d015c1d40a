/*
 * Binds the act_select_modify_pwd layout to typed fields: a BaseTitleView and two TextViews under
 * a LinearLayout root. Either inflate overload builds the tree and hands the root to bind. bind
 * looks up the three views in a fixed order and returns the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActSelectModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleView tbvnTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwd;

  private ActSelectModifyPwdBinding(@NonNull LinearLayout root, @NonNull BaseTitleView tbvnTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPwd) {
    this.root = root;
    this.tbvnTitle = tbvnTitle;
    this.tvPhone = tvPhone;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the returned view is the layout root, not the
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_select_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run tbvn_title, tv_phone, tv_pwd; the first that returns null breaks out with id
    // still set to it, skipping the rest.
    missingId: {
      id = R.id.tbvn_title;
      BaseTitleView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // Only reached when all three views exist; rootView must be a LinearLayout for this cast to
      // succeed.
      return new ActSelectModifyPwdBinding((LinearLayout) rootView, tbvnTitle, tvPhone, tvPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

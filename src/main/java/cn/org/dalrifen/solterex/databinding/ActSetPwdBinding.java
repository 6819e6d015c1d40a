/*
 * Binds the act_set_pwd layout to typed fields: a DSButton, two EditTexts and a BaseTitleView
 * under a LinearLayout root. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves the four views by id and returns the binding, or throws a NullPointerException
 * naming the first missing id. Fields are final and set once by the private constructor.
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

public final class ActSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DSButton btnComplete;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRepwd;

  @NonNull
  public final BaseTitleView tbvnTitle;

  private ActSetPwdBinding(@NonNull LinearLayout root, @NonNull DSButton btnComplete,
      @NonNull EditText etPwd, @NonNull EditText etRepwd, @NonNull BaseTitleView tbvnTitle) {
    this.root = root;
    this.btnComplete = btnComplete;
    this.etPwd = etPwd;
    this.etRepwd = etRepwd;
    this.tbvnTitle = tbvnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. The view is added
    // to parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btn_complete, et_pwd, et_repwd, tbvn_title. For example, if only et_repwd is
    // absent, the block exits after two finds and the message names et_repwd.
    missingId: {
      id = R.id.btn_complete;
      DSButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_repwd;
      EditText etRepwd = ViewBindings.findChildViewById(rootView, id);
      if (etRepwd == null) {
        break missingId;
      }

      id = R.id.tbvn_title;
      BaseTitleView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActSetPwdBinding((LinearLayout) rootView, btnComplete, etPwd, etRepwd, tbvnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

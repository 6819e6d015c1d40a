/*
 * Wraps the activity_account_safe layout, giving typed access to a title view and three
 * ProfileTextItemView rows. Either inflate overload creates the tree and forwards it to bind,
 * which resolves the four children in order. It builds the binding if all of them exist and
 * otherwise throws with the name of the first one absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.ProfileTextItemView;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final ProfileTextItemView ptivAccount;

  @NonNull
  public final ProfileTextItemView ptivBindWx;

  @NonNull
  public final ProfileTextItemView ptivChangePsw;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull ProfileTextItemView ptivAccount,
      @NonNull ProfileTextItemView ptivBindWx, @NonNull ProfileTextItemView ptivChangePsw) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.ptivAccount = ptivAccount;
    this.ptivBindWx = ptivBindWx;
    this.ptivChangePsw = ptivChangePsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens on the next lines and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. If ptiv_bind_wx is absent, btvTitle and
    // ptiv_account were already found, ptiv_change_psw is never searched, and the message names
    // ptiv_bind_wx.
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.ptiv_account;
      ProfileTextItemView ptivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ptivAccount == null) {
        break missingId;
      }

      id = R.id.ptiv_bind_wx;
      ProfileTextItemView ptivBindWx = ViewBindings.findChildViewById(rootView, id);
      if (ptivBindWx == null) {
        break missingId;
      }

      id = R.id.ptiv_change_psw;
      ProfileTextItemView ptivChangePsw = ViewBindings.findChildViewById(rootView, id);
      if (ptivChangePsw == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; this cast is the only check that the root is
      // a LinearLayout.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, btvTitle, ptivAccount,
          ptivBindWx, ptivChangePsw);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

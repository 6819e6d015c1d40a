/*
 * Binds the activity_common layout's title bar and its delete-account item to final fields.
 * inflate creates the tree and passes the root to bind. bind looks up both children by id, throws
 * a NullPointerException naming the first one missing, and otherwise returns the binding, with
 * getRoot giving the LinearLayout root.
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

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final ProfileTextItemView ptivDeleteAccount;

  /**
   * Private so that instances come only from bind, after both lookups have been checked for null.
   */
  private ActivityCommonBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleView btvTitle,
      @NonNull ProfileTextItemView ptivDeleteAccount) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.ptivDeleteAccount = ptivDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately below, so the
    // layout root and not the parent reaches bind.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    // With attachToParent true and no parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      // The lookup uses the layout id ptiv_delete_account; the field name is only its camel-case
      // form, so renaming the field does not affect the lookup.
      id = R.id.ptiv_delete_account;
      ProfileTextItemView ptivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ptivDeleteAccount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both views are found, so a root of another type
      // throws a ClassCastException here.
      return new ActivityCommonBinding((LinearLayout) rootView, btvTitle, ptivDeleteAccount);
    }
    // id is the id of the lookup that failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the layout_other_login layout under a RelativeLayout root. inflate
 * builds the tree, optionally adds it to a parent, and passes the layout's root to bind. bind
 * finds tv_other_login and then tv_privacy_terms, and it throws a NullPointerException that names
 * the first ID it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPrivacyTerms;

  private LayoutOtherLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvPrivacyTerms) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacyTerms = tvPrivacyTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the returned root is
    // always this layout's root, even when a parent is given.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID that failed, so the message names the right view.
    int id;
    missingId: {
      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_terms;
      TextView tvPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTerms == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a root of the
      // wrong type fails here with ClassCastException.
      return new LayoutOtherLoginBinding((RelativeLayout) rootView, tvOtherLogin, tvPrivacyTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup layout with a ConstraintLayout root and two TextViews, tvThirdCompanyAuth and
 * tvThirdCompanyAuthedDes. Both inflate overloads create a detached view, attach it only on
 * request, then pass it to bind. bind finds the two text views by id in order and builds the
 * binding; the first missing one ends binding with a NullPointerException naming its resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CommonPopupThirdCompanyAuthedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvThirdCompanyAuth;

  @NonNull
  public final TextView tvThirdCompanyAuthedDes;

  private CommonPopupThirdCompanyAuthedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvThirdCompanyAuth, @NonNull TextView tvThirdCompanyAuthedDes) {
    this.rootView = rootView;
    this.tvThirdCompanyAuth = tvThirdCompanyAuth;
    this.tvThirdCompanyAuthedDes = tvThirdCompanyAuthedDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupThirdCompanyAuthedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root gets no layout params
    // from a parent and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupThirdCompanyAuthedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_popup_third_company_authed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupThirdCompanyAuthedBinding bind(@NonNull View rootView) {
    int id;
    // If tvThirdCompanyAuth is missing, the description view is never looked up and id still names
    // the first one.
    missingId: {
      id = R.id.tvThirdCompanyAuth;
      TextView tvThirdCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCompanyAuth == null) {
        break missingId;
      }

      id = R.id.tvThirdCompanyAuthedDes;
      TextView tvThirdCompanyAuthedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCompanyAuthedDes == null) {
        break missingId;
      }

      return new CommonPopupThirdCompanyAuthedBinding((ConstraintLayout) rootView,
          tvThirdCompanyAuth, tvThirdCompanyAuthedDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

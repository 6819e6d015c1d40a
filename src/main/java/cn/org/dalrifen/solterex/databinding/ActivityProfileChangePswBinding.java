/*
 * Binds the activity_profile_change_psw layout, rooted in a LinearLayout, to a DSButton, three
 * EditText fields and a BaseTitleView. inflate produces the view tree and passes its root to bind,
 * which finds the five views in a fixed order. bind builds the binding only when all are present,
 * and otherwise throws a NullPointerException that names the first id it could not find.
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

public final class ActivityProfileChangePswBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnConfirm;

  /**
   * No input type, listener or check is set on the EditText fields here; anything that reads or
   * validates their text belongs to the caller.
   */
  @NonNull
  public final EditText edNewPsw;

  @NonNull
  public final EditText edOldPsw;

  @NonNull
  public final EditText edReinputPsw;

  @NonNull
  public final BaseTitleView titlebarChangpsw;

  /**
   * Called only from bind once all five references are known to be non-null.
   */
  private ActivityProfileChangePswBinding(@NonNull LinearLayout rootView,
      @NonNull DSButton btnConfirm, @NonNull EditText edNewPsw, @NonNull EditText edOldPsw,
      @NonNull EditText edReinputPsw, @NonNull BaseTitleView titlebarChangpsw) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edNewPsw = edNewPsw;
    this.edOldPsw = edOldPsw;
    this.edReinputPsw = edReinputPsw;
    this.titlebarChangpsw = titlebarChangpsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, not the parent;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileChangePswBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Ids are tried in the order below; for example, if btn_confirm and ed_new_psw exist but
    // ed_old_psw is absent, id ends as R.id.ed_old_psw and the last two views are not searched.
    missingId: {
      id = R.id.btn_confirm;
      DSButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_new_psw;
      EditText edNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (edNewPsw == null) {
        break missingId;
      }

      id = R.id.ed_old_psw;
      EditText edOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (edOldPsw == null) {
        break missingId;
      }

      id = R.id.ed_reinput_psw;
      EditText edReinputPsw = ViewBindings.findChildViewById(rootView, id);
      if (edReinputPsw == null) {
        break missingId;
      }

      id = R.id.titlebar_changpsw;
      BaseTitleView titlebarChangpsw = ViewBindings.findChildViewById(rootView, id);
      if (titlebarChangpsw == null) {
        break missingId;
      }

      // Only reached with every view found; the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityProfileChangePswBinding((LinearLayout) rootView, btnConfirm, edNewPsw,
          edOldPsw, edReinputPsw, titlebarChangpsw);
    }
    // The resource name, such as one ending in id/ed_old_psw, tells which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the me_dialog_task_sign_in_success layout to typed fields: a button, three images and a
 * description text view under a ConstraintLayout root. inflate creates the views and then relies
 * on bind. bind finds each child by ID and creates the holder only if all five are found.
 * Otherwise it throws a NullPointerException that names the first missing ID. The fields are final
 * and set once in the private constructor.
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
 * me_dialog_task_sign_in_success。
 */
public final class MeDialogTaskSignInSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignInSuccess;

  /**
   * Found under R.id.iv_icon, which uses a different naming pattern from the other IDs here, so
   * renaming that ID in the layout must also change the lookup in bind.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSignInSuccessClose;

  @NonNull
  public final ImageView ivSignInSuccessTitle;

  @NonNull
  public final TextView tvSignInSuccessDes;

  private MeDialogTaskSignInSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignInSuccess, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSignInSuccessClose, @NonNull ImageView ivSignInSuccessTitle,
      @NonNull TextView tvSignInSuccessDes) {
    this.rootView = rootView;
    this.btnSignInSuccess = btnSignInSuccess;
    this.ivIcon = ivIcon;
    this.ivSignInSuccessClose = ivSignInSuccessClose;
    this.ivSignInSuccessTitle = ivSignInSuccessTitle;
    this.tvSignInSuccessDes = tvSignInSuccessDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDialogTaskSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDialogTaskSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately gives the same result as
    // attaching, but lets bind always receive the layout's own root view.
    View root = inflater.inflate(R.layout.me_dialog_task_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDialogTaskSignInSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the shared error path with id set to that child's ID; e.g. if
    // tvSignInSuccessDes is absent, the message names R.id.tvSignInSuccessDes.
    missingId: {
      id = R.id.btnSignInSuccess;
      Button btnSignInSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSuccess == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSignInSuccessClose;
      ImageView ivSignInSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuccessClose == null) {
        break missingId;
      }

      id = R.id.ivSignInSuccessTitle;
      ImageView ivSignInSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvSignInSuccessDes;
      TextView tvSignInSuccessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInSuccessDes == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which supports the @NonNull
      // annotations on the fields.
      return new MeDialogTaskSignInSuccessBinding((ConstraintLayout) rootView, btnSignInSuccess,
          ivIcon, ivSignInSuccessClose, ivSignInSuccessTitle, tvSignInSuccessDes);
    }
    // Converts the failing numeric ID to its resource name so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

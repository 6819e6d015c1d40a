/*
 * Gives typed access to the views of the me_dialog_task_auth layout. inflate builds the view tree
 * and passes its root to bind, which looks up six required children by id. It returns a binding
 * whose root is the layout's ConstraintLayout. A missing child makes bind throw, naming the first
 * id not found, instead of returning a partial binding.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class MeDialogTaskAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as ImageView and looked up as one in bind, so the layout view with this id must be an
   * ImageView or a subclass. The same holds for tvGiveUp.
   */
  @NonNull
  public final ImageView tvActivate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ImageView tvGiveUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every lookup has succeeded. Parameter order matters because
   * several parameters share the ImageView or TextView type, and a swap would still compile.
   */
  private MeDialogTaskAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull ImageView ivBg, @NonNull ImageView tvActivate, @NonNull TextView tvDes,
      @NonNull ImageView tvGiveUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivBg = ivBg;
    this.tvActivate = tvActivate;
    this.tvDes = tvDes;
    this.tvGiveUp = tvGiveUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDialogTaskAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. Attachment happens through addView when attachToParent is
   * true, so parent must then be non-null.
   */
  @NonNull
  public static MeDialogTaskAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_dialog_task_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDialogTaskAuthBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing. For example, with ivBg
    // and tvDes both absent, the message names ivBg. A view found with the wrong type throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      ImageView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      ImageView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new MeDialogTaskAuthBinding((ConstraintLayout) rootView, ivAward, ivBg, tvActivate,
          tvDes, tvGiveUp, tvTitle);
    }
    // id still holds the failed lookup's id. getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_normal_tips layout: a ConstraintLayout root with title, content, cancel and
 * confirm text views. inflate creates the tree and bind fills the four fields by id. Callers get
 * non-null views, or an exception naming the first one that is absent.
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

public final class DialogNormalTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogNormalTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; attaching happens below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_normal_tips, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Two ids use underscores and two use camel case: tv_cancel and tv_title versus tvConfirm
      // and tvContent. The fields all use camel case.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all four lookups found a view; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new DialogNormalTipsBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tvConfirm is missing, id holds R.id.tvConfirm here and the message ends with
    // id/tvConfirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

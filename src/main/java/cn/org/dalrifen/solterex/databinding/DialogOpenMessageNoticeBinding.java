/*
 * Holds direct references to the seven child views of the dialog_open_message_notice layout: an
 * ImageView, four TextViews and two plain Views. Either inflate overload inflates the layout and
 * hands its root to bind. bind can also take a root the caller inflated elsewhere. bind resolves
 * each id in declaration order and stops at the first missing one, so a returned binding always
 * has every field filled. The root must be a ConstraintLayout, and getRoot returns that same view.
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

public final class DialogOpenMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescript;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vline;

  private DialogOpenMessageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull TextView tvCancel,
      @NonNull TextView tvDescript, @NonNull TextView tvOpen, @NonNull TextView tvTitle,
      @NonNull View vline) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvDescript = tvDescript;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.vline = vline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the caller must add getRoot() to a
    // hierarchy or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects. The parent, when present, only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_open_message_notice, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenMessageNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescript;
      TextView tvDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvDescript == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogOpenMessageNoticeBinding((ConstraintLayout) rootView, ivIcon, line, tvCancel,
          tvDescript, tvOpen, tvTitle, vline);
    }
    // Turns the id of the first missing view into its resource name for the message. For example,
    // if tvOpen is absent, the exception names tvOpen, and tvTitle and vline are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

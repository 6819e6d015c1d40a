/*
 * Binds the dlg_icon_with_text layout, whose root is a FrameLayout, and exposes its ImageView and
 * TextView. inflate hands the new tree to bind. bind finds both views by id and throws
 * NullPointerException naming the first one absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class DlgIconWithTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLgIcon;

  @NonNull
  public final TextView tvDlgMsg;

  private DlgIconWithTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLgIcon,
      @NonNull TextView tvDlgMsg) {
    this.rootView = rootView;
    this.imgLgIcon = imgLgIcon;
    this.tvDlgMsg = tvDlgMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; addView below
    // attaches, and fails if the parent is null.
    View root = inflater.inflate(R.layout.dlg_icon_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIconWithTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_lg_icon;
      ImageView imgLgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLgIcon == null) {
        break missingId;
      }

      id = R.id.tv_dlg_msg;
      TextView tvDlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgMsg == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-FrameLayout root throws ClassCastException
      // only when both children exist.
      return new DlgIconWithTextBinding((FrameLayout) rootView, imgLgIcon, tvDlgMsg);
    }
    // If img_lg_icon is missing, tv_dlg_msg is never looked up and the message names img_lg_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

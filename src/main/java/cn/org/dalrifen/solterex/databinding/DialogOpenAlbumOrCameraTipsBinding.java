/*
 * Holds direct references to the six child views of the dialog_open_album_or_camera_tips layout,
 * so callers can use them without looking them up. Either inflate overload inflates the layout and
 * passes its root to bind; a caller can also call bind on a root it inflated itself. bind looks up
 * each child by id in a fixed order and throws on the first one it cannot find. As a result, an
 * instance only exists when every field holds a view, and the top-level element must be a
 * ConstraintLayout.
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

public final class DialogOpenAlbumOrCameraTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTipsDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogOpenAlbumOrCameraTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSetting, @NonNull TextView tvTipsDes,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSetting = tvSetting;
    this.tvTipsDes = tvTipsDes;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAlbumOrCameraTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAlbumOrCameraTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_open_album_or_camera_tips, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but a null parent with attachToParent true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAlbumOrCameraTipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tips_des;
      TextView tvTipsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new DialogOpenAlbumOrCameraTipsBinding((ConstraintLayout) rootView, tvCancel, tvSetting,
          tvTipsDes, tvTitle, view1, view2);
    }
    // id still holds the lookup that failed. For example, if tv_cancel is found but tvSetting is
    // not, the message names tvSetting's resource, and later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the correction list item layout, whose root is a single TextView, so no child lookup is
 * needed. The inflate methods create that TextView and pass it to bind. bind exposes it both as
 * the root and as tvCorrectionItem.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class DrugRecyclerItemCorrectionDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCorrectionItem;

  private DrugRecyclerItemCorrectionDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvCorrectionItem) {
    this.rootView = rootView;
    this.tvCorrectionItem = tvCorrectionItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugRecyclerItemCorrectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugRecyclerItemCorrectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is attached below and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.drug_recycler_item_correction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugRecyclerItemCorrectionDialogBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is what rejects null input, throwing a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item view is the root itself, so tvCorrectionItem and getRoot() return the same object.
    // A root that is not a TextView throws ClassCastException here.
    TextView tvCorrectionItem = (TextView) rootView;

    return new DrugRecyclerItemCorrectionDialogBinding((TextView) rootView, tvCorrectionItem);
  }
}

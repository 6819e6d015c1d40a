/*
 * Binds the dlg_bottom_settext layout, whose root is a ConstraintLayout. It exposes a
 * SetTextSizeNewView, three DSTextViews, a TextView and a plain View. inflate hands the new tree
 * to bind. bind looks up the six children in field order and builds the instance only when all are
 * found; otherwise it throws NullPointerException with the first missing id's resource name.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView;

public final class DlgBottomSettextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSTextView bigLabel;

  @NonNull
  public final DSTextView littleLabel;

  @NonNull
  public final SetTextSizeNewView sizeview;

  @NonNull
  public final DSTextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  private DlgBottomSettextBinding(@NonNull ConstraintLayout rootView, @NonNull DSTextView bigLabel,
      @NonNull DSTextView littleLabel, @NonNull SetTextSizeNewView sizeview,
      @NonNull DSTextView tvCancel, @NonNull TextView tvTips, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bigLabel = bigLabel;
    this.littleLabel = littleLabel;
    this.sizeview = sizeview;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBottomSettextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomSettextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_bottom_settext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomSettextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block; success returns from inside it.
    missingId: {
      id = R.id.big_label;
      DSTextView bigLabel = ViewBindings.findChildViewById(rootView, id);
      if (bigLabel == null) {
        break missingId;
      }

      id = R.id.little_label;
      DSTextView littleLabel = ViewBindings.findChildViewById(rootView, id);
      if (littleLabel == null) {
        break missingId;
      }

      id = R.id.sizeview;
      SetTextSizeNewView sizeview = ViewBindings.findChildViewById(rootView, id);
      if (sizeview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      DSTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvTips uses a camelCase id, unlike its snake_case neighbours; a layout change to this id
      // must be matched here.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      return new DlgBottomSettextBinding((ConstraintLayout) rootView, bigLabel, littleLabel,
          sizeview, tvCancel, tvTips, viewBg);
    }
    // Only the first missing view in lookup order is named. If little_label is absent, sizeview
    // and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_formula_feedback_record_list layout: a ConstraintLayout root holding one
 * ImageView and four TextViews, exposed as final public fields. inflate builds the view tree and
 * delegates to bind. bind finds the five children by id one after another and returns a binding
 * only if every one exists; otherwise it throws and names the first id it could not find. The
 * instance adds no behaviour beyond holding these references and returning the root.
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

public final class ItemFormulaFeedbackRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYiMi;

  private ItemFormulaFeedbackRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvFeedback,
      @NonNull TextView tvName, @NonNull TextView tvYiMi) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvYiMi = tvYiMi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormulaFeedbackRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormulaFeedbackRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root instead of parent, while
    // parent, if given, still shapes its layout params. addView then attaches it only on request,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_formula_feedback_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormulaFeedbackRecordListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // findChildViewById is generic, so the result is cast to ImageView on assignment. A view of
      // another class under ivIcon would raise ClassCastException here, not the missing-view
      // exception.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvYiMi;
      TextView tvYiMi = ViewBindings.findChildViewById(rootView, id);
      if (tvYiMi == null) {
        break missingId;
      }

      // Every one of the five lookups found its view. The root must be a ConstraintLayout or this
      // cast fails.
      return new ItemFormulaFeedbackRecordListBinding((ConstraintLayout) rootView, ivIcon, tvDate,
          tvFeedback, tvName, tvYiMi);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/tvDate when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated clinical guide list item, a ConstraintLayout root with four TextViews held as
 * fields so callers skip repeated id lookups. Both inflate overloads funnel into bind, which
 * resolves each child by id and builds the binding through the private constructor only when all
 * four are found, so no binding ever has a null field.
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

public final class GuideRecyclerItemClinicalGuideNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPubLisher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private GuideRecyclerItemClinicalGuideNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabel, @NonNull TextView tvPubLisher, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPubLisher = tvPubLisher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRecyclerItemClinicalGuideNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRecyclerItemClinicalGuideNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachRoot stays false here; parent only lets the inflater derive layout params for the
    // root, and the add happens below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_recycler_item_clinical_guide_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRecyclerItemClinicalGuideNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // id is set before each search, so after a break it still names the absent view; if tvTime is
    // missing, the exception message names the resource behind R.id.tvTime.
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPubLisher;
      TextView tvPubLisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPubLisher == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GuideRecyclerItemClinicalGuideNormalBinding((ConstraintLayout) rootView, tvLabel,
          tvPubLisher, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

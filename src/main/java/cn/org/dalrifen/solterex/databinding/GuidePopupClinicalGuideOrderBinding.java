/*
 * Binds a popup layout with two text views and a plain view under a ConstraintLayout root. bind
 * checks tvHot, tvTime and view1 in that order and throws a NullPointerException naming the first
 * one absent, so a returned binding holds all three. inflate either leaves the root detached or
 * adds it to the given parent before binding.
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

public final class GuidePopupClinicalGuideOrderBinding implements ViewBinding {
  /**
   * Root of the popup layout, exposed through getRoot. It is cast to ConstraintLayout only after
   * the three children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view1;

  private GuidePopupClinicalGuideOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHot, @NonNull TextView tvTime, @NonNull View view1) {
    this.rootView = rootView;
    this.tvHot = tvHot;
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePopupClinicalGuideOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePopupClinicalGuideOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attachment happens through addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_popup_clinical_guide_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePopupClinicalGuideOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookup order decides the error: with both tvHot and view1 missing, the message names tvHot,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All three lookups have returned views here. A root of another type throws
      // ClassCastException at this cast.
      return new GuidePopupClinicalGuideOrderBinding((ConstraintLayout) rootView, tvHot, tvTime,
          view1);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small layout with a text view and an image view inside a ConstraintLayout root. bind
 * requires both children and fails with a NullPointerException naming whichever is missing first,
 * checking tvNum before view1, so a returned binding always holds both views.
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

public final class GuideFlipperClinicalGuideAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNum;

  /**
   * Held as an ImageView because bind assigns an ImageView lookup to it. A view with this id of
   * another type would fail with ClassCastException during bind.
   */
  @NonNull
  public final ImageView view1;

  private GuideFlipperClinicalGuideAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNum, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFlipperClinicalGuideAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFlipperClinicalGuideAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params, and attaches separately. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.guide_flipper_clinical_guide_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFlipperClinicalGuideAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break here leaves id set to the missing view's id, which the code after the block reports.
    missingId: {
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when both children exist. The root is cast last, so a non-ConstraintLayout
      // root throws ClassCastException here.
      return new GuideFlipperClinicalGuideAddBinding((ConstraintLayout) rootView, tvNum, view1);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is itself a TextView. No child lookups happen: bind only checks the
 * root for null and casts it, so the binding exposes nothing beyond getRoot.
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

public final class GuideFlipperClinicalGuideNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GuideFlipperClinicalGuideNewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFlipperClinicalGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFlipperClinicalGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_flipper_clinical_guide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFlipperClinicalGuideNewBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, yet a null root is still rejected here, with the
    // message "rootView", instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. The inflate path supplies the
    // root of this class's own layout.
    return new GuideFlipperClinicalGuideNewBinding((TextView) rootView);
  }
}

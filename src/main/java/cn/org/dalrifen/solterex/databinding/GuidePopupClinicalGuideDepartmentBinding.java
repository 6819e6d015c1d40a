/*
 * Wraps a layout whose root is a RecyclerView. After bind, getRoot and the recyclerView field are
 * the same object. No child search happens, so binding fails only on a null root or on one that is
 * not a RecyclerView.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class GuidePopupClinicalGuideDepartmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView, so an adapter or layout manager set through either reference
   * affects one list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private GuidePopupClinicalGuideDepartmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePopupClinicalGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePopupClinicalGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_popup_clinical_guide_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePopupClinicalGuideDepartmentBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, giving a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as recyclerView, and no findChildViewById lookup is made.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new GuidePopupClinicalGuideDepartmentBinding((RecyclerView) rootView, recyclerView);
  }
}

/*
 * Wraps a list item layout whose root view is itself a TextView, exposing that one view both as
 * the root and as tvDepartment. Both inflate overloads end in bind, which performs no id lookup,
 * only a null check and a cast.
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

public final class GuideRecyclerItemDepartmentFilterPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDepartment;

  private GuideRecyclerItemDepartmentFilterPopupBinding(@NonNull TextView rootView,
      @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRecyclerItemDepartmentFilterPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRecyclerItemDepartmentFilterPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_recycler_item_department_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRecyclerItemDepartmentFilterPopupBinding bind(@NonNull View rootView) {
    // The check still runs despite the annotation, since Java callers can pass null anyway; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the department TextView, so the same object is cast twice and stored in both
    // fields; a root of any other type throws ClassCastException.
    TextView tvDepartment = (TextView) rootView;

    return new GuideRecyclerItemDepartmentFilterPopupBinding((TextView) rootView, tvDepartment);
  }
}

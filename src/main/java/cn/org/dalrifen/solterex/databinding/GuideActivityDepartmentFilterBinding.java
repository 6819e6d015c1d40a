/*
 * Binds the department filter screen's layout in the same way. inflate loads the layout and
 * optionally attaches it, then bind looks up ten required child views in a fixed order and passes
 * them, with the ConstraintLayout root, to the private constructor. The first absent view stops
 * binding with a NullPointerException naming its id, so every field of a returned instance is
 * non-null and fixed for its lifetime.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class GuideActivityDepartmentFilterBinding implements ViewBinding {
  /**
   * Root view, exposed only through getRoot. bind casts the root to ConstraintLayout, so this
   * holds only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleTextView bttvTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewDepartment;

  @NonNull
  public final View viewHint;

  @NonNull
  public final View viewOrder;

  /**
   * Reached only from bind once all ten views are found, so no field is ever null.
   */
  private GuideActivityDepartmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleTextView bttvTitle, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvDepartment, @NonNull TextView tvOrder, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewDepartment,
      @NonNull View viewHint, @NonNull View viewOrder) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.frameLayout = frameLayout;
    this.tvDepartment = tvDepartment;
    this.tvOrder = tvOrder;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewDepartment = viewDepartment;
    this.viewHint = viewHint;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied, and the caller decides where
   * the view goes.
   */
  @NonNull
  public static GuideActivityDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_activity_department_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityDepartmentFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. For example, if only viewHint is missing,
    // the nine earlier checks pass and the exception names viewHint, while viewOrder is never
    // searched.
    missingId: {
      id = R.id.bttvTitle;
      BaseTitleTextView bttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bttvTitle == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewDepartment;
      View viewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartment == null) {
        break missingId;
      }

      id = R.id.viewHint;
      View viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      View viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type shows up as ClassCastException
      // only when every id is present.
      return new GuideActivityDepartmentFilterBinding((ConstraintLayout) rootView, bttvTitle,
          frameLayout, tvDepartment, tvOrder, view1, view2, view3, viewDepartment, viewHint,
          viewOrder);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

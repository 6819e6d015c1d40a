/*
 * Binds act_select_department and exposes a FrameLayout container together with a title bar.
 * inflate creates the view tree and bind verifies that both children exist before building the
 * binding. If either child is absent, bind throws an exception naming the missing id instead of
 * returning a partly filled object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActSelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout found under R.id.mFContainer. The binding does not put anything into it.
   */
  @NonNull
  public final FrameLayout mFContainer;

  @NonNull
  public final BaseTitleView titleBarDepartment;

  private ActSelectDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFContainer, @NonNull BaseTitleView titleBarDepartment) {
    this.rootView = rootView;
    this.mFContainer = mFContainer;
    this.titleBarDepartment = titleBarDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from the parent are not applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.act_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // mFContainer is checked before titleBar_department, so if both are missing only mFContainer
    // is reported.
    missingId: {
      id = R.id.mFContainer;
      FrameLayout mFContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFContainer == null) {
        break missingId;
      }

      id = R.id.titleBar_department;
      BaseTitleView titleBarDepartment = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDepartment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActSelectDepartmentBinding((LinearLayout) rootView, mFContainer,
          titleBarDepartment);
    }
    // The resource name, such as package:id/titleBar_department, tells which id was absent without
    // decoding the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

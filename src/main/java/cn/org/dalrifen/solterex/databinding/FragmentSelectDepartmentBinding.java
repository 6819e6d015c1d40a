/*
 * Binds the select department layout, a FrameLayout root holding a ConstraintLayout, a
 * LinearLayout, parent and child department RecyclerViews and two TextViews. bind fetches the six
 * children by id in a fixed order, failing fast with the resource name of the first one absent.
 * mStatusLayout is not looked up: it is the root view itself, so it and getRoot refer to the same
 * FrameLayout. inflate is the usual entry, creating the tree then binding it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragmentSelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout mConstraintContainer;

  @NonNull
  public final RecyclerView mRvChildDepartmentList;

  @NonNull
  public final RecyclerView mRvParentDepartmentList;

  @NonNull
  public final FrameLayout mStatusLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSelectId;

  private FragmentSelectDepartmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout mConstraintContainer,
      @NonNull RecyclerView mRvChildDepartmentList, @NonNull RecyclerView mRvParentDepartmentList,
      @NonNull FrameLayout mStatusLayout, @NonNull TextView tv1, @NonNull TextView tvSelectId) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mConstraintContainer = mConstraintContainer;
    this.mRvChildDepartmentList = mRvChildDepartmentList;
    this.mRvParentDepartmentList = mRvParentDepartmentList;
    this.mStatusLayout = mStatusLayout;
    this.tv1 = tv1;
    this.tvSelectId = tvSelectId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true is honoured by the manual addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDepartmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.mConstraintContainer;
      LinearLayout mConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintContainer == null) {
        break missingId;
      }

      // The child list is looked up before the parent list, so if both are absent the error names
      // mRvChildDepartmentList.
      id = R.id.mRvChildDepartmentList;
      RecyclerView mRvChildDepartmentList = ViewBindings.findChildViewById(rootView, id);
      if (mRvChildDepartmentList == null) {
        break missingId;
      }

      id = R.id.mRvParentDepartmentList;
      RecyclerView mRvParentDepartmentList = ViewBindings.findChildViewById(rootView, id);
      if (mRvParentDepartmentList == null) {
        break missingId;
      }

      // No id is assigned here because nothing can be missing; the cast fails with
      // ClassCastException if the root is not a FrameLayout, before tv1 or tvSelectId are checked.
      FrameLayout mStatusLayout = (FrameLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvSelectId;
      TextView tvSelectId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectId == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as mStatusLayout.
      return new FragmentSelectDepartmentBinding((FrameLayout) rootView, clContent,
          mConstraintContainer, mRvChildDepartmentList, mRvParentDepartmentList, mStatusLayout, tv1,
          tvSelectId);
    }
    // id holds the last id assigned before the break, for example R.id.tv1 when tv1 is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

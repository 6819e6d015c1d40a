/*
 * Binds the act_select_major layout to typed fields. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up five required child views by id, then either returns a
 * binding holding them and the root or throws naming the first id it cannot find. All fields are
 * final and set once by the private constructor.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActSelectMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout mConstraintContainer;

  @NonNull
  public final RecyclerView mRvChildDepartmentList;

  @NonNull
  public final RecyclerView mRvParentDepartmentList;

  @NonNull
  public final BaseTitleView titleBar;

  private ActSelectMajorBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContent,
      @NonNull LinearLayout mConstraintContainer, @NonNull RecyclerView mRvChildDepartmentList,
      @NonNull RecyclerView mRvParentDepartmentList, @NonNull BaseTitleView titleBar) {
    this.root = root;
    this.flContent = flContent;
    this.mConstraintContainer = mConstraintContainer;
    this.mRvChildDepartmentList = mRvChildDepartmentList;
    this.mRvParentDepartmentList = mRvParentDepartmentList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_select_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectMajorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return with id still naming the failed lookup. For example, if
    // fl_content is found but mConstraintContainer is not, the later lookups are skipped and the
    // message names mConstraintContainer. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mConstraintContainer;
      LinearLayout mConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintContainer == null) {
        break missingId;
      }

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

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must itself be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActSelectMajorBinding((LinearLayout) rootView, flContent, mConstraintContainer,
          mRvChildDepartmentList, mRvParentDepartmentList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

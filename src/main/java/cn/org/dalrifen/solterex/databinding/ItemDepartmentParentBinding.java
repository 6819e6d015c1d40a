/*
 * Wraps the item_department_parent layout, whose root is one DSTextView, so mTvName is the root
 * itself and no child lookup takes place. Both inflate overloads inflate and then call bind, which
 * checks for null and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemDepartmentParentBinding implements ViewBinding {
  @NonNull
  private final DSTextView rootView;

  @NonNull
  public final DSTextView mTvName;

  private ItemDepartmentParentBinding(@NonNull DSTextView rootView, @NonNull DSTextView mTvName) {
    this.rootView = rootView;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; a given parent only supplies layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_department_parent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentParentBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly, since the annotation does not enforce this at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DSTextView.
    DSTextView mTvName = (DSTextView) rootView;

    return new ItemDepartmentParentBinding((DSTextView) rootView, mTvName);
  }
}

/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, and exposes
 * its single RowView. inflate attaches the layout to the parent and then binds the parent itself,
 * so getRoot() returns that parent rather than a view created here.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.RowView;

public final class LayoutSubjectEditItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RowView rowSubjectMember;

  private LayoutSubjectEditItemBinding(@NonNull View rootView,
      @NonNull RowView rowSubjectMember) {
    this.rootView = rootView;
    this.rowSubjectMember = rowSubjectMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a clear
    // NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why there is no
    // overload that inflates without a parent.
    inflater.inflate(R.layout.layout_subject_edit_item, parent);
    // The parent, now holding the inflated views, is searched for row_subject_member and becomes
    // the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LayoutSubjectEditItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.row_subject_member;
      RowView rowSubjectMember = ViewBindings.findChildViewById(rootView, id);
      if (rowSubjectMember == null) {
        break missingId;
      }

      return new LayoutSubjectEditItemBinding(rootView, rowSubjectMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

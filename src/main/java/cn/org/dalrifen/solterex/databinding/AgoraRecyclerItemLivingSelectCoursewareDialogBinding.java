/*
 * Wraps the agora_recycler_item_living_select_courseware_dialog layout, whose root is a single
 * TextView. The inflate overloads inflate it and hand it to bind. bind checks for null, casts the
 * root and uses that same view for both fields.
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

public final class AgoraRecyclerItemLivingSelectCoursewareDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; no child search is done for it.
   */
  @NonNull
  public final TextView tvCoursewareItem;

  private AgoraRecyclerItemLivingSelectCoursewareDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvCoursewareItem) {
    this.rootView = rootView;
    this.tvCoursewareItem = tvCoursewareItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRecyclerItemLivingSelectCoursewareDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRecyclerItemLivingSelectCoursewareDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below attaches it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.agora_recycler_item_living_select_courseware_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRecyclerItemLivingSelectCoursewareDialogBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this throw is what keeps null out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCoursewareItem = (TextView) rootView;

    return new AgoraRecyclerItemLivingSelectCoursewareDialogBinding((TextView) rootView,
        tvCoursewareItem);
  }
}

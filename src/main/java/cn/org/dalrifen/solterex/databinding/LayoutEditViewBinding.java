/*
 * Wraps the layout_edit_view layout, a ConstraintLayout root holding two TextViews and a middle
 * divider view. The inflate methods build the tree and call bind. bind finds tv_check_all,
 * tv_del_confirm and view_middle_line in that order and throws on the first one it cannot find.
 * Callers that already own the inflated tree can call bind directly.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelConfirm;

  @NonNull
  public final View viewMiddleLine;

  private LayoutEditViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCheckAll,
      @NonNull TextView tvDelConfirm, @NonNull View viewMiddleLine) {
    this.rootView = rootView;
    this.tvCheckAll = tvCheckAll;
    this.tvDelConfirm = tvDelConfirm;
    this.viewMiddleLine = viewMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false takes layout parameters from the parent, if there is one, without adding the
    // view. The flag check then adds it once, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error path names exactly the view that
      // failed. For example, if only tv_del_confirm is missing, id holds R.id.tv_del_confirm when
      // the block is left.
      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_del_confirm;
      TextView tvDelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDelConfirm == null) {
        break missingId;
      }

      id = R.id.view_middle_line;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      return new LayoutEditViewBinding((ConstraintLayout) rootView, tvCheckAll, tvDelConfirm,
          viewMiddleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

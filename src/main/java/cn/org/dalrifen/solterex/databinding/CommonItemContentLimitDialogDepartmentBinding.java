/*
 * Binds one row of the common_item_content_limit_dialog_department layout, a RoundConstraintLayout
 * root holding tvId and viewLine. inflate creates the view detached, adds it to a parent only when
 * asked, then calls bind. bind looks up tvId before viewLine and throws a NullPointerException
 * naming the first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class CommonItemContentLimitDialogDepartmentBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final View viewLine;

  private CommonItemContentLimitDialogDepartmentBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvId, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemContentLimitDialogDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemContentLimitDialogDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. The single-argument overload passes null and false,
    // so its root stays unattached.
    View root = inflater.inflate(R.layout.common_item_content_limit_dialog_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemContentLimitDialogDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing tvId stops the lookups before viewLine, so the message names tvId even if both
    // views are absent.
    missingId: {
      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout or this cast throws ClassCastException.
      return new CommonItemContentLimitDialogDepartmentBinding((RoundConstraintLayout) rootView,
          tvId, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds act_select_department_item, a RelativeLayout holding a check-mark image and a name text.
 * The inflate overloads build the tree and hand it to bind. bind finds both children and throws if
 * either is missing, so a returned binding always has both fields set.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActSelectDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image view found under R.id.iv_checked. The binding itself does not set its visibility or
   * its image.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  private ActSelectDepartmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a RecyclerView adapter inflates a row, it would pass the parent with attachToParent
   * false, since the RecyclerView adds rows itself. Passing true calls addView on the parent
   * directly.
   */
  @NonNull
  public static ActSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_select_department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectDepartmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_checked, then tv_name. The first null jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both views are non-null here. The root must be a RelativeLayout, or the cast throws.
      return new ActSelectDepartmentItemBinding((RelativeLayout) rootView, ivChecked, tvName);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

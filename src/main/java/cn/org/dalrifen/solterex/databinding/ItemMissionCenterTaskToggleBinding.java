/*
 * Turns the item_mission_center_task_toggle layout into typed references to its image and text
 * views. Both inflate overloads end in bind, which finds ivToggle and then tvToggle among the
 * root's children and either returns an instance with both set or throws NullPointerException
 * naming the missing ID. The root is cast to RoundLineaLayout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

public final class ItemMissionCenterTaskToggleBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final RoundLineaLayout root;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvToggle;

  private ItemMissionCenterTaskToggleBinding(@NonNull RoundLineaLayout rootView,
      @NonNull ImageView ivToggle, @NonNull TextView tvToggle) {
    this.root = rootView;
    this.ivToggle = ivToggle;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public RoundLineaLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMissionCenterTaskToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCenterTaskToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root, not the parent, is returned for bind; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_mission_center_task_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCenterTaskToggleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checked in this order: if both views are absent, the message names ivToggle.
    missingId: {
      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // A root that is not a RoundLineaLayout throws ClassCastException here.
      return new ItemMissionCenterTaskToggleBinding((RoundLineaLayout) rootView, ivToggle,
          tvToggle);
    }
    // Only reached through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

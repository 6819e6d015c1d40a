/*
 * Turns the item_mission_center_task_title layout into typed view references. Both inflate
 * overloads build the tree and pass its root to bind. bind searches the root's children for each
 * required ID in turn and either returns an instance with every field set or throws
 * NullPointerException naming the first ID it could not find. The root must be a
 * RoundConstraintLayout for the final cast to succeed.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemMissionCenterTaskTitleBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it but does not look it up.
   */
  @NonNull
  private final RoundConstraintLayout root;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references.
   */
  @NonNull
  public final Group groupAll;

  @NonNull
  public final TextView tvAllTask;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RoundTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final RoundFrameLayout vDesBg;

  private ItemMissionCenterTaskTitleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Group groupAll, @NonNull TextView tvAllTask, @NonNull TextView tvDes,
      @NonNull RoundTextView tvDetail, @NonNull TextView tvTitle, @NonNull View v1,
      @NonNull RoundFrameLayout vDesBg) {
    this.root = rootView;
    this.groupAll = groupAll;
    this.tvAllTask = tvAllTask;
    this.tvDes = tvDes;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.vDesBg = vDesBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMissionCenterTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCenterTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while still returning the root itself;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_mission_center_task_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCenterTaskTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before every lookup, so after a break it still holds the ID that failed; the first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.groupAll;
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.tvAllTask;
      TextView tvAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTask == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      RoundTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vDesBg;
      RoundFrameLayout vDesBg = ViewBindings.findChildViewById(rootView, id);
      if (vDesBg == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type fails with
      // ClassCastException, not the NullPointerException below.
      return new ItemMissionCenterTaskTitleBinding((RoundConstraintLayout) rootView, groupAll,
          tvAllTask, tvDes, tvDetail, tvTitle, v1, vDesBg);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

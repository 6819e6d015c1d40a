/*
 * Binds the views of the me_recycler_item_task_sign layout to typed fields: a ConstraintLayout
 * root, two text views, a CouponTagTextView and three plain views. Callers either inflate the
 * layout through an inflate overload or pass an already inflated view to bind, and both paths end
 * in bind. bind looks up each child by ID and builds the holder, whose fields are final. A missing
 * child stops construction with a NullPointerException naming that ID, so a holder is never built
 * with a null child.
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
import cn.org.dalrifen.solterex.view.customview.CouponTagTextView;

public final class MeRecyclerItemTaskSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final CouponTagTextView tvSignReward;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Only bind calls this constructor, and only after each lookup has succeeded.
   */
  private MeRecyclerItemTaskSignBinding(@NonNull ConstraintLayout root, @NonNull TextView tvAward,
      @NonNull TextView tvDay, @NonNull CouponTagTextView tvSignReward, @NonNull View viewDot,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.root = root;
    this.tvAward = tvAward;
    this.tvDay = tvDay;
    this.tvSignReward = tvSignReward;
    this.viewDot = viewDot;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeRecyclerItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRecyclerItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // params. The root is added by hand below when asked, so passing attachToParent as true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.me_recycler_item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRecyclerItemTaskSignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id at the first
    // view that was not found, and the message below names that view.
    missingId: {
      id = R.id.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSignReward;
      CouponTagTextView tvSignReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSignReward == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MeRecyclerItemTaskSignBinding((ConstraintLayout) rootView, tvAward, tvDay,
          tvSignReward, viewDot, viewLeft, viewRight);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

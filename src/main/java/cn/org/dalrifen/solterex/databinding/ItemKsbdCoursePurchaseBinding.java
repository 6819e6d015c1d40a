/*
 * Binds the course purchase item layout, whose root is a RoundConstraintLayout, to typed
 * references for its seven child views. Both inflate methods lead to bind, which resolves every
 * child once, so later reads of the public final fields need no lookups. The one-argument inflate
 * passes a null parent and never attaches, leaving attachment to the caller.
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
import cn.org.dalrifen.solterex.view.MaxLineFlexboxLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemKsbdCoursePurchaseBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaxLineFlexboxLayout flLabel;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final RoundTextView tvBuy;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemKsbdCoursePurchaseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaxLineFlexboxLayout flLabel, @NonNull ImageView ivFree, @NonNull TextView tvBrief,
      @NonNull RoundTextView tvBuy, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.ivFree = ivFree;
    this.tvBrief = tvBrief;
    this.tvBuy = tvBuy;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKsbdCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here is what lets parent be null, because the next method only calls
    // parent.addView when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKsbdCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater uses parent only
    // for layout params and the add happens below, before bind. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ksbd_course_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKsbdCoursePurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null if rootView is not a ViewGroup, which then surfaces
      // as the missing-view exception for flLabel.
      MaxLineFlexboxLayout flLabel = ViewBindings.findChildViewById(rootView, R.id.flLabel);
      if (flLabel == null) {
        id = R.id.flLabel;
        break missingId;
      }
      ImageView ivFree = ViewBindings.findChildViewById(rootView, R.id.ivFree);
      if (ivFree == null) {
        id = R.id.ivFree;
        break missingId;
      }
      TextView tvBrief = ViewBindings.findChildViewById(rootView, R.id.tvBrief);
      if (tvBrief == null) {
        id = R.id.tvBrief;
        break missingId;
      }
      RoundTextView tvBuy = ViewBindings.findChildViewById(rootView, R.id.tvBuy);
      if (tvBuy == null) {
        id = R.id.tvBuy;
        break missingId;
      }
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, R.id.tvOldPrice);
      if (tvOldPrice == null) {
        id = R.id.tvOldPrice;
        break missingId;
      }
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // This line is reached only when all seven lookups succeeded; the cast throws
      // ClassCastException if the inflated root is some other view type.
      return new ItemKsbdCoursePurchaseBinding((RoundConstraintLayout) rootView, flLabel, ivFree,
          tvBrief, tvBuy, tvOldPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/tvBuy, so the
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

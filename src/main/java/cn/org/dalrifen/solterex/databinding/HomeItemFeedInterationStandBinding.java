/*
 * Binds the home_item_feed_interation_stand layout, a FrameLayout root with seventeen required
 * child views, to typed fields. Inflation goes through bind, which looks each child up by id in a
 * fixed order. It stops at the first child not found and reports its resource name; otherwise it
 * builds an instance whose fields are all non-null. The Group fields let callers switch whole sets
 * of views at once, while the Barrier is a layout helper held like any other view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeItemFeedInterationStandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that is not drawn and positions against the views it
   * references; bind still requires it.
   */
  @NonNull
  public final Barrier b1;

  /**
   * Setting this Group's visibility applies it to every view the Group references in the layout,
   * so callers toggle the whole set through it rather than one view at a time; groupResult works
   * the same way.
   */
  @NonNull
  public final Group groupInit;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivCenterBig;

  @NonNull
  public final ImageView ivCenterSmall;

  @NonNull
  public final LinearLayout llStandEvaluate;

  @NonNull
  public final TextView tvInitLeft;

  @NonNull
  public final TextView tvInitRight;

  @NonNull
  public final TextView tvResultLeft;

  @NonNull
  public final TextView tvResultLeft2;

  @NonNull
  public final TextView tvResultRight;

  @NonNull
  public final TextView tvResultRight2;

  @NonNull
  public final TextView tvStandTime;

  @NonNull
  public final TextView tvStandTitle;

  @NonNull
  public final TextView tvStandTotal;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Private; bind is the only caller, and it passes views already checked for null and for type.
   */
  private HomeItemFeedInterationStandBinding(@NonNull FrameLayout rootView, @NonNull Barrier b1,
      @NonNull Group groupInit, @NonNull Group groupResult, @NonNull ImageView ivCenterBig,
      @NonNull ImageView ivCenterSmall, @NonNull LinearLayout llStandEvaluate,
      @NonNull TextView tvInitLeft, @NonNull TextView tvInitRight, @NonNull TextView tvResultLeft,
      @NonNull TextView tvResultLeft2, @NonNull TextView tvResultRight,
      @NonNull TextView tvResultRight2, @NonNull TextView tvStandTime,
      @NonNull TextView tvStandTitle, @NonNull TextView tvStandTotal, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.b1 = b1;
    this.groupInit = groupInit;
    this.groupResult = groupResult;
    this.ivCenterBig = ivCenterBig;
    this.ivCenterSmall = ivCenterSmall;
    this.llStandEvaluate = llStandEvaluate;
    this.tvInitLeft = tvInitLeft;
    this.tvInitRight = tvInitRight;
    this.tvResultLeft = tvResultLeft;
    this.tvResultLeft2 = tvResultLeft2;
    this.tvResultRight = tvResultRight;
    this.tvResultRight2 = tvResultRight2;
    this.tvStandTime = tvStandTime;
    this.tvStandTitle = tvStandTitle;
    this.tvStandTotal = tvStandTotal;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedInterationStandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedInterationStandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take layout params suited to
    // that parent while leaving the add to the check below; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.home_item_feed_interation_stand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedInterationStandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // findChildViewById searches the root's descendants but not the root itself, and returns null
    // for every id if the root is not a ViewGroup, so such a root is reported as missing the first
    // id, b1.
    missingId: {
      id = R.id.b1;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.groupInit;
      Group groupInit = ViewBindings.findChildViewById(rootView, id);
      if (groupInit == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.ivCenterBig;
      ImageView ivCenterBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBig == null) {
        break missingId;
      }

      id = R.id.ivCenterSmall;
      ImageView ivCenterSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterSmall == null) {
        break missingId;
      }

      id = R.id.llStandEvaluate;
      LinearLayout llStandEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llStandEvaluate == null) {
        break missingId;
      }

      id = R.id.tvInitLeft;
      TextView tvInitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInitLeft == null) {
        break missingId;
      }

      id = R.id.tvInitRight;
      TextView tvInitRight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitRight == null) {
        break missingId;
      }

      id = R.id.tvResultLeft;
      TextView tvResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLeft == null) {
        break missingId;
      }

      id = R.id.tvResultLeft2;
      TextView tvResultLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLeft2 == null) {
        break missingId;
      }

      id = R.id.tvResultRight;
      TextView tvResultRight = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRight == null) {
        break missingId;
      }

      id = R.id.tvResultRight2;
      TextView tvResultRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRight2 == null) {
        break missingId;
      }

      id = R.id.tvStandTime;
      TextView tvStandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStandTime == null) {
        break missingId;
      }

      id = R.id.tvStandTitle;
      TextView tvStandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandTitle == null) {
        break missingId;
      }

      id = R.id.tvStandTotal;
      TextView tvStandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStandTotal == null) {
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

      // The FrameLayout cast happens only after all seventeen lookups succeed, so a root of
      // another ViewGroup type with every child present fails here with ClassCastException.
      return new HomeItemFeedInterationStandBinding((FrameLayout) rootView, b1, groupInit,
          groupResult, ivCenterBig, ivCenterSmall, llStandEvaluate, tvInitLeft, tvInitRight,
          tvResultLeft, tvResultLeft2, tvResultRight, tvResultRight2, tvStandTime, tvStandTitle,
          tvStandTotal, viewLeft, viewRight);
    }
    // Reports only the first missing id in lookup order: a layout lacking both tvStandTime and
    // viewRight names tvStandTime, since the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

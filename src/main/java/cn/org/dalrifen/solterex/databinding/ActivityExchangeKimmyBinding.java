/*
 * Binds activity_exchange_kimmy to nineteen typed child fields under a FrameLayout root, including
 * a NestedScrollView, a RecyclerView and several text and click-target views. inflate creates the
 * tree and sends it through bind. bind resolves each ID beneath the root in declaration order and
 * stops at the first absent one, throwing NullPointerException with that ID's resource name. Only
 * after all nineteen lookups succeed does bind call the private constructor, so every field is
 * non-null.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

public final class ActivityExchangeKimmyBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the inflated root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleTextView bttvTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final NestedScrollView nsvSuccess;

  @NonNull
  public final RoundFrameLayout rflNumBg;

  /**
   * Typed TextView; bind assigns the lookup result straight to this type, so the view with ID
   * rtvRules must be a TextView or a subclass.
   */
  @NonNull
  public final TextView rtvRules;

  /**
   * Exposed without an adapter or layout manager; bind only locates it.
   */
  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final TextView tvAboutJm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvJmNum;

  @NonNull
  public final TextView tvYimiNum;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView v8;

  @NonNull
  public final View vClickJm;

  @NonNull
  public final View vClickYm;

  @NonNull
  public final View vRvBg;

  /**
   * The parameters follow the field order, and bind's call must match it exactly. Several
   * neighbours share a type, e.g. tvDes, tvJmNum and tvYimiNum are all TextView, so a swap would
   * still compile.
   */
  private ActivityExchangeKimmyBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleTextView bttvTitle, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull NestedScrollView nsvSuccess, @NonNull RoundFrameLayout rflNumBg,
      @NonNull TextView rtvRules, @NonNull RecyclerView rvExchange, @NonNull TextView tvAboutJm,
      @NonNull TextView tvDes, @NonNull TextView tvJmNum, @NonNull TextView tvYimiNum,
      @NonNull View v1, @NonNull View v2, @NonNull TextView v3, @NonNull TextView v4,
      @NonNull TextView v8, @NonNull View vClickJm, @NonNull View vClickYm, @NonNull View vRvBg) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.nsvSuccess = nsvSuccess;
    this.rflNumBg = rflNumBg;
    this.rtvRules = rtvRules;
    this.rvExchange = rvExchange;
    this.tvAboutJm = tvAboutJm;
    this.tvDes = tvDes;
    this.tvJmNum = tvJmNum;
    this.tvYimiNum = tvYimiNum;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v8 = v8;
    this.vClickJm = vClickJm;
    this.vClickYm = vClickYm;
    this.vRvBg = vRvBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeKimmyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), with no parent, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeKimmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below so the method
    // returns the inflated FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_exchange_kimmy, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeKimmyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID in id before the lookup, so a break leaves this block with id
    // naming the view that was not found. For instance, if only vClickYm were absent, the first
    // seventeen lookups would pass and the message would name vClickYm.
    missingId: {
      id = R.id.bttvTitle;
      BaseTitleTextView bttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bttvTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.nsvSuccess;
      NestedScrollView nsvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (nsvSuccess == null) {
        break missingId;
      }

      id = R.id.rflNumBg;
      RoundFrameLayout rflNumBg = ViewBindings.findChildViewById(rootView, id);
      if (rflNumBg == null) {
        break missingId;
      }

      id = R.id.rtvRules;
      TextView rtvRules = ViewBindings.findChildViewById(rootView, id);
      if (rtvRules == null) {
        break missingId;
      }

      id = R.id.rvExchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.tvAboutJm;
      TextView tvAboutJm = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutJm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvJmNum;
      TextView tvJmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJmNum == null) {
        break missingId;
      }

      id = R.id.tvYimiNum;
      TextView tvYimiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYimiNum == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.vClickJm;
      View vClickJm = ViewBindings.findChildViewById(rootView, id);
      if (vClickJm == null) {
        break missingId;
      }

      id = R.id.vClickYm;
      View vClickYm = ViewBindings.findChildViewById(rootView, id);
      if (vClickYm == null) {
        break missingId;
      }

      id = R.id.vRvBg;
      View vRvBg = ViewBindings.findChildViewById(rootView, id);
      if (vRvBg == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityExchangeKimmyBinding((FrameLayout) rootView, bttvTitle, iv1, iv2,
          nsvSuccess, rflNumBg, rtvRules, rvExchange, tvAboutJm, tvDes, tvJmNum, tvYimiNum, v1, v2,
          v3, v4, v8, vClickJm, vClickYm, vRvBg);
    }
    // id is always assigned by this point, because it is set before the first break can run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the me_activity_task layout. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up each required child by
 * resource id and hands all of them, with the root cast to FrameLayout, to the private
 * constructor. The fields are final and set once, so a binding holds the views found at bind time.
 * If any id is absent, bind stops at the first missing one and throws rather than return a partial
 * binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.CouponTagTextView;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MeActivityTaskBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts whatever view it receives to FrameLayout, so
   * the layout's root element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final TextView btnSignCalendar;

  @NonNull
  public final CoordinatorLayout clTask;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView ivLottery;

  @NonNull
  public final ImageView ivSignRule;

  @NonNull
  public final Toolbar mToolbar;

  /**
   * Typed as the project's MyRecyclerView, not plain RecyclerView, so bind's lookup needs the view
   * with this id to be that subclass.
   */
  @NonNull
  public final MyRecyclerView mgvMall;

  @NonNull
  public final RoundFrameLayout rflNumBg;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final ShSwitchView ssvSignRemind;

  @NonNull
  public final TextView tvContinuousSign;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvJmNum;

  @NonNull
  public final CouponTagTextView tvSignReward;

  @NonNull
  public final BaseTitleTextView tvTaskTitle;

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
  public final View vClickJm;

  @NonNull
  public final View vClickYm;

  @NonNull
  public final View vLine;

  @NonNull
  public final RoundFrameLayout viewBg;

  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewDotted;

  /**
   * Only bind calls this, and only after every lookup succeeded, so every argument is non-null.
   * Many parameters share a type (View, TextView, ImageView, RecyclerView), so a reordering here
   * or in bind's call would still compile but wire the wrong view to a field.
   */
  private MeActivityTaskBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout abl,
      @NonNull TextView btnSignCalendar, @NonNull CoordinatorLayout clTask,
      @NonNull CollapsingToolbarLayout ctl, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull TextView ivLottery, @NonNull ImageView ivSignRule, @NonNull Toolbar mToolbar,
      @NonNull MyRecyclerView mgvMall, @NonNull RoundFrameLayout rflNumBg,
      @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvTask,
      @NonNull ShSwitchView ssvSignRemind, @NonNull TextView tvContinuousSign,
      @NonNull TextView tvDay, @NonNull TextView tvJmNum, @NonNull CouponTagTextView tvSignReward,
      @NonNull BaseTitleTextView tvTaskTitle, @NonNull TextView tvYimiNum, @NonNull View v1,
      @NonNull View v2, @NonNull TextView v3, @NonNull TextView v4, @NonNull View vClickJm,
      @NonNull View vClickYm, @NonNull View vLine, @NonNull RoundFrameLayout viewBg,
      @NonNull View viewBgBottom, @NonNull View viewDot, @NonNull View viewDotted) {
    this.rootView = rootView;
    this.abl = abl;
    this.btnSignCalendar = btnSignCalendar;
    this.clTask = clTask;
    this.ctl = ctl;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivLottery = ivLottery;
    this.ivSignRule = ivSignRule;
    this.mToolbar = mToolbar;
    this.mgvMall = mgvMall;
    this.rflNumBg = rflNumBg;
    this.rvCalendar = rvCalendar;
    this.rvTask = rvTask;
    this.ssvSignRemind = ssvSignRemind;
    this.tvContinuousSign = tvContinuousSign;
    this.tvDay = tvDay;
    this.tvJmNum = tvJmNum;
    this.tvSignReward = tvSignReward;
    this.tvTaskTitle = tvTaskTitle;
    this.tvYimiNum = tvYimiNum;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vClickJm = vClickJm;
    this.vClickYm = vClickYm;
    this.vLine = vLine;
    this.viewBg = viewBg;
    this.viewBgBottom = viewBgBottom;
    this.viewDot = viewDot;
    this.viewDotted = viewDotted;
  }

  /**
   * Returns the FrameLayout type rather than ViewBinding's plain View, so callers can use the root
   * as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container. The caller must add getRoot() to a hierarchy itself, for example with an activity's
   * setContentView.
   */
  @NonNull
  public static MeActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params. The inflater is always told not to
   * attach, and the view is added by hand only when attachToParent is true. In that case parent
   * must be non-null, since it is dereferenced.
   */
  @NonNull
  public static MeActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root holds these ids, whether it came from inflate or
   * from elsewhere. Each child is searched for below rootView with ViewBindings.findChildViewById.
   * id is reassigned before each lookup so that, after a break, it still holds the id that was not
   * found.
   */
  @NonNull
  public static MeActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the error path after it, and success
    // returns from inside, so reaching the code past the block always means a view was missing.
    // The lookups run in a fixed order, so only the first missing id is reported. For example, if
    // both ctl and rvTask are absent, the message names ctl.
    missingId: {
      id = R.id.abl;
      // findChildViewById is generic, and its result is assigned straight to the declared type. If
      // a view with this id exists but has an incompatible type, a ClassCastException is thrown
      // here instead of taking the missing-id path.
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.btn_sign_calendar;
      TextView btnSignCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnSignCalendar == null) {
        break missingId;
      }

      id = R.id.cl_task;
      CoordinatorLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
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

      id = R.id.ivLottery;
      // Looked up as a TextView, so the view with this id must be a TextView or a subclass of it.
      TextView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.ivSignRule;
      ImageView ivSignRule = ViewBindings.findChildViewById(rootView, id);
      if (ivSignRule == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mgvMall;
      MyRecyclerView mgvMall = ViewBindings.findChildViewById(rootView, id);
      if (mgvMall == null) {
        break missingId;
      }

      id = R.id.rflNumBg;
      RoundFrameLayout rflNumBg = ViewBindings.findChildViewById(rootView, id);
      if (rflNumBg == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.ssvSignRemind;
      ShSwitchView ssvSignRemind = ViewBindings.findChildViewById(rootView, id);
      if (ssvSignRemind == null) {
        break missingId;
      }

      id = R.id.tvContinuousSign;
      TextView tvContinuousSign = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousSign == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvJmNum;
      TextView tvJmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJmNum == null) {
        break missingId;
      }

      id = R.id.tvSignReward;
      CouponTagTextView tvSignReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSignReward == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      BaseTitleTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RoundFrameLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBgBottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewDotted;
      View viewDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDotted == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. A root of the wrong type
      // therefore surfaces as a ClassCastException, not as the missing-view message.
      return new MeActivityTaskBinding((FrameLayout) rootView, abl, btnSignCalendar, clTask, ctl,
          iv1, iv2, ivLottery, ivSignRule, mToolbar, mgvMall, rflNumBg, rvCalendar, rvTask,
          ssvSignRemind, tvContinuousSign, tvDay, tvJmNum, tvSignReward, tvTaskTitle, tvYimiNum,
          v1, v2, v3, v4, vClickJm, vClickYm, vLine, viewBg, viewBgBottom, viewDot, viewDotted);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

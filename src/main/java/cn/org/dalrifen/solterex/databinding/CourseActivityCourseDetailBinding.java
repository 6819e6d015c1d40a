/*
 * Holds direct references to the views of the course_activity_course_detail layout that its fields
 * name, so callers can reach them without repeated lookups. The two inflate methods turn the
 * layout resource into a view tree and pass its root to bind. Bind finds each view by ID beneath
 * that root, wraps the layoutExperience subtree in its own nested binding, and hands everything to
 * the private constructor. Lookup stops at the first ID it cannot find and throws, so any instance
 * that is returned has every field set. The root view is kept privately behind getRoot and is the
 * same object held in clRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.VideoWrappView;
import cn.org.dalrifen.solterex.view.customview.CourseTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances are fixed handles: every field is final and assigned once in the private constructor,
 * and bind is the only code shown that calls it, always after all of its lookups have succeeded.
 */
public final class CourseActivityCourseDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the root it is given to FrameLayout,
   * so a layout whose root is some other view type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Same object as rootView, because bind assigns it from the root itself rather than from a
   * search among the root's descendants.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CourseTabLayout ctlAuchor;

  @NonNull
  public final CollapsingToolbarLayout ctlInfo;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flVideoScrollParent;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Group groupLabel;

  @NonNull
  public final ImageView ivAdditionalQuestion;

  /**
   * Bound from the resource ID iv_close_remind_tips; underscored IDs map to camel-case names, as
   * also happens for layoutRemindTip and tvRemind.
   */
  @NonNull
  public final ImageView ivCloseRemindTips;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivJoinTrainingCamp;

  @NonNull
  public final ImageView ivShareYimi;

  @NonNull
  public final ImageView ivThirdPlay;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleShare;

  /**
   * A nested binding rather than a view: bind finds the included subtree's root and hands it to
   * LayoutExperienceTimerBinding.bind, so the views inside that subtree are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutExperienceTimerBinding layoutExperience;

  @NonNull
  public final LinearLayout layoutRemindTip;

  @NonNull
  public final CoordinatorLayout llSuccess;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final Toolbar tTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBottomBuy;

  @NonNull
  public final TextView tvBottomCollect;

  @NonNull
  public final TextView tvBottomDownload;

  @NonNull
  public final TextView tvBottomEvaluate;

  @NonNull
  public final TextView tvBottomMaterial;

  @NonNull
  public final TextView tvBottomShare;

  @NonNull
  public final TextView tvBottomTry;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPrice1;

  @NonNull
  public final TextView tvPauseTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewVideoHeight;

  @NonNull
  public final VideoWrappView vwvVideo;

  /**
   * Only stores its arguments and checks nothing, leaving the non-null guarantee to bind.
   * Parameters follow the same order as the fields and as the argument list at the end of bind, so
   * adding or removing a view means editing all three in step.
   */
  private CourseActivityCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInfo, @NonNull FrameLayout clRoot,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clVideo,
      @NonNull CourseTabLayout ctlAuchor, @NonNull CollapsingToolbarLayout ctlInfo,
      @NonNull FrameLayout flHeader, @NonNull FrameLayout flNote, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flVideoScrollParent, @NonNull Guideline g1, @NonNull Group groupLabel,
      @NonNull ImageView ivAdditionalQuestion, @NonNull ImageView ivCloseRemindTips,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivJoinTrainingCamp,
      @NonNull ImageView ivShareYimi, @NonNull ImageView ivThirdPlay, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleShare, @NonNull LayoutExperienceTimerBinding layoutExperience,
      @NonNull LinearLayout layoutRemindTip, @NonNull CoordinatorLayout llSuccess,
      @NonNull LinearLayout rl, @NonNull RecyclerView rvCourse, @NonNull Toolbar tTitle,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvBottomBuy,
      @NonNull TextView tvBottomCollect, @NonNull TextView tvBottomDownload,
      @NonNull TextView tvBottomEvaluate, @NonNull TextView tvBottomMaterial,
      @NonNull TextView tvBottomShare, @NonNull TextView tvBottomTry,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvFeature, @NonNull TextView tvLabel,
      @NonNull TextView tvNewPrice, @NonNull TextView tvNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOldPrice1, @NonNull TextView tvPauseTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvQuestion, @NonNull TextView tvRemind, @NonNull TextView tvTips,
      @NonNull View view1, @NonNull View view2, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull View viewTitle, @NonNull View viewVideoHeight, @NonNull VideoWrappView vwvVideo) {
    // Each assignment mirrors one parameter; rootView stays private while every other reference is
    // public, so callers use the fields directly.
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.clBottom = clBottom;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.clVideo = clVideo;
    this.ctlAuchor = ctlAuchor;
    this.ctlInfo = ctlInfo;
    this.flHeader = flHeader;
    this.flNote = flNote;
    this.flRoot = flRoot;
    this.flVideoScrollParent = flVideoScrollParent;
    this.g1 = g1;
    this.groupLabel = groupLabel;
    this.ivAdditionalQuestion = ivAdditionalQuestion;
    this.ivCloseRemindTips = ivCloseRemindTips;
    this.ivCourseCover = ivCourseCover;
    this.ivJoinTrainingCamp = ivJoinTrainingCamp;
    this.ivShareYimi = ivShareYimi;
    this.ivThirdPlay = ivThirdPlay;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleShare = ivTitleShare;
    this.layoutExperience = layoutExperience;
    this.layoutRemindTip = layoutRemindTip;
    this.llSuccess = llSuccess;
    this.rl = rl;
    this.rvCourse = rvCourse;
    this.tTitle = tTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBottomBuy = tvBottomBuy;
    this.tvBottomCollect = tvBottomCollect;
    this.tvBottomDownload = tvBottomDownload;
    this.tvBottomEvaluate = tvBottomEvaluate;
    this.tvBottomMaterial = tvBottomMaterial;
    this.tvBottomShare = tvBottomShare;
    this.tvBottomTry = tvBottomTry;
    this.tvCourseTitle = tvCourseTitle;
    this.tvFeature = tvFeature;
    this.tvLabel = tvLabel;
    this.tvNewPrice = tvNewPrice;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPrice1 = tvOldPrice1;
    this.tvPauseTitle = tvPauseTitle;
    this.tvPrice = tvPrice;
    this.tvQuestion = tvQuestion;
    this.tvRemind = tvRemind;
    this.tvTips = tvTips;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTitle = viewTitle;
    this.viewVideoHeight = viewVideoHeight;
    this.vwvVideo = vwvVideo;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * type without casting it themselves.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance that clRoot refers to.
    return rootView;
  }

  @NonNull
  public static CourseActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. With no parent, LayoutInflater
    // cannot create layout params for the root, so the root's layout_ attributes take effect only
    // once whoever adds the root supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the value
    // returned here is the layout root itself and not the parent. The parent is still passed so
    // that it can supply layout params for the root.
    View root = inflater.inflate(R.layout.course_activity_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new tree whether or not it was attached, so the result is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static CourseActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The return inside
    // the block runs only when all lookups succeed, and id is reassigned before each lookup so
    // that after a break it holds the ID that was not found.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the declared local type, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // The root is taken directly as clRoot because the child search above would not match the
      // root view itself. This cast runs before the later lookups, so a root that is not a
      // FrameLayout fails here even when a later ID is also missing.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ctlAuchor;
      CourseTabLayout ctlAuchor = ViewBindings.findChildViewById(rootView, id);
      if (ctlAuchor == null) {
        break missingId;
      }

      id = R.id.ctlInfo;
      CollapsingToolbarLayout ctlInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlInfo == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flNote;
      FrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
      if (flNote == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.flVideoScrollParent;
      FrameLayout flVideoScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoScrollParent == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      Group groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.ivAdditionalQuestion;
      ImageView ivAdditionalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalQuestion == null) {
        break missingId;
      }

      // Looked up by the underscored resource name; if it is absent, the thrown message names
      // iv_close_remind_tips rather than the field name ivCloseRemindTips.
      id = R.id.iv_close_remind_tips;
      ImageView ivCloseRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRemindTips == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivJoinTrainingCamp;
      ImageView ivJoinTrainingCamp = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinTrainingCamp == null) {
        break missingId;
      }

      id = R.id.ivShareYimi;
      ImageView ivShareYimi = ViewBindings.findChildViewById(rootView, id);
      if (ivShareYimi == null) {
        break missingId;
      }

      id = R.id.ivThirdPlay;
      ImageView ivThirdPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPlay == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ivTitleShare;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.layoutExperience;
      // Found as a plain View because only the included layout's root is needed at this point.
      // What happens when a view is missing inside that subtree is decided by
      // LayoutExperienceTimerBinding.bind, not by this method's break path.
      View layoutExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperience == null) {
        break missingId;
      }
      // Created before the remaining lookups run. If a later ID turns out to be missing, this
      // nested object is discarded along with everything else found so far.
      LayoutExperienceTimerBinding binding_layoutExperience = LayoutExperienceTimerBinding.bind(layoutExperience);

      // Another underscored resource ID bound to a camel-case local; an error for it would name
      // layout_remind_tip.
      id = R.id.layout_remind_tip;
      LinearLayout layoutRemindTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemindTip == null) {
        break missingId;
      }

      id = R.id.llSuccess;
      CoordinatorLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tTitle;
      Toolbar tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBottomBuy;
      TextView tvBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBuy == null) {
        break missingId;
      }

      id = R.id.tvBottomCollect;
      TextView tvBottomCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCollect == null) {
        break missingId;
      }

      id = R.id.tvBottomDownload;
      TextView tvBottomDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDownload == null) {
        break missingId;
      }

      id = R.id.tvBottomEvaluate;
      TextView tvBottomEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEvaluate == null) {
        break missingId;
      }

      id = R.id.tvBottomMaterial;
      TextView tvBottomMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMaterial == null) {
        break missingId;
      }

      id = R.id.tvBottomShare;
      TextView tvBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShare == null) {
        break missingId;
      }

      id = R.id.tvBottomTry;
      TextView tvBottomTry = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTry == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice1;
      TextView tvOldPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPauseTitle;
      TextView tvPauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // As with the other underscored IDs, a failure here is reported as tv_remind, the resource
      // name, not as tvRemind.
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewVideoHeight;
      View viewVideoHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoHeight == null) {
        break missingId;
      }

      id = R.id.vwvVideo;
      VideoWrappView vwvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vwvVideo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Neighbouring
      // parameters often share a type, such as the long run of TextViews, so a swap there would
      // still compile and silently bind one view to another's field.
      return new CourseActivityCourseDetailBinding((FrameLayout) rootView, ablHeader, clBottom,
          clInfo, clRoot, clTitle, clVideo, ctlAuchor, ctlInfo, flHeader, flNote, flRoot,
          flVideoScrollParent, g1, groupLabel, ivAdditionalQuestion, ivCloseRemindTips, ivCourseCover,
          ivJoinTrainingCamp, ivShareYimi, ivThirdPlay, ivTitleBack, ivTitleShare,
          binding_layoutExperience, layoutRemindTip, llSuccess, rl, rvCourse, tTitle, tv1, tv2,
          tvBottomBuy, tvBottomCollect, tvBottomDownload, tvBottomEvaluate, tvBottomMaterial,
          tvBottomShare, tvBottomTry, tvCourseTitle, tvFeature, tvLabel, tvNewPrice, tvNum,
          tvOldPrice, tvOldPrice1, tvPauseTitle, tvPrice, tvQuestion, tvRemind, tvTips, view1, view2,
          viewLeft, viewRight, viewTitle, viewVideoHeight, vwvVideo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/tvPrice when that view is absent, so
    // the message names the layout ID and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at inflate or bind time as a NullPointerException, before a caller can
    // read any field of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

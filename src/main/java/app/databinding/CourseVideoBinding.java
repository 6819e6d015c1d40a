/*
 * Holds typed references to the views of one inflated layout, so callers read fields instead of
 * searching by ID. A caller gets an instance from one of the two inflate methods, which inflate
 * the layout and hand its root to bind, or calls bind directly on a root inflated elsewhere. bind
 * looks up each required view in a fixed order and records the current ID before each lookup. On
 * the first miss it stops and throws with that ID's resource name. Only when every lookup succeeds
 * does it call the constructor, so an instance from bind holds non-null views throughout, and the
 * root appears twice, as rootView and as commonFrameLayout.
 */
package app.databinding;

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

import cn.org.dalrifen.solterex.engine.video.VideoWrappView;
import cn.org.dalrifen.solterex.view.customview.CourseTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CourseVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the instance comes from bind, this is the same object as
   * commonFrameLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Not a separate child view: bind assigns the root view itself here, so any change made through
   * this field, such as padding or visibility, applies to the whole layout.
   */
  @NonNull
  public final FrameLayout commonFrameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CourseTabLayout courseTabLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final FrameLayout gridLayoutBtnOne;

  @NonNull
  public final FrameLayout gridLayoutBtnThree;

  @NonNull
  public final FrameLayout gridLayoutBtnTwo;

  @NonNull
  public final FrameLayout gridLayoutBtnZero;

  /**
   * A ConstraintLayout Guideline draws nothing. Changing its position moves the views constrained
   * to it, which is the only visible effect it can have.
   */
  @NonNull
  public final Guideline bottomLine;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one field shows or hides all of them together.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView65;

  /**
   * Holds a nested binding rather than a view: bind finds the view for this ID and wraps it with
   * BadgeFrameBinding.bind before storing it.
   */
  @NonNull
  public final BadgeFrameBinding inclear;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout motorListview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseDet;

  @NonNull
  public final TextView tvCourseDetailsA;

  @NonNull
  public final TextView tvCourseDetailsATv;

  @NonNull
  public final TextView tvCourseDetailsB;

  @NonNull
  public final TextView tvCourseDetailsBTv;

  @NonNull
  public final TextView tvCourseDetailsC;

  @NonNull
  public final TextView tvCourseDetailsCTv;

  @NonNull
  public final TextView tvCourseDetailsD;

  @NonNull
  public final TextView tvCourseDetailsDTv;

  @NonNull
  public final TextView tvCourseDetailsE;

  @NonNull
  public final TextView tvCourseDetailsETv;

  @NonNull
  public final TextView tvDocDet;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameTopFour;

  @NonNull
  public final TextView tvDoctorNameTopOne;

  @NonNull
  public final TextView tvDoctorNameTopThree;

  @NonNull
  public final TextView tvDoctorNameTopTwo;

  @NonNull
  public final TextView tvListenAgain;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View view28;

  @NonNull
  public final View view33;

  @NonNull
  public final View view39;

  @NonNull
  public final View view40;

  @NonNull
  public final View view45;

  @NonNull
  public final View view63;

  /**
   * The last view bind looks up, so it is never searched when any earlier lookup fails.
   */
  @NonNull
  public final VideoWrappView videoPlayer;

  public CourseVideoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout commonFrameLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull CourseTabLayout courseTabLayout,
      @NonNull CollapsingToolbarLayout ctl,
      @NonNull FrameLayout gridLayoutBtnOne, @NonNull FrameLayout gridLayoutBtnThree,
      @NonNull FrameLayout gridLayoutBtnTwo, @NonNull FrameLayout gridLayoutBtnZero,
      @NonNull Guideline bottomLine,
      @NonNull Group groupBottom, @NonNull ImageView imageView12, @NonNull ImageView imageView16,
      @NonNull ImageView imageView18, @NonNull ImageView imageView24, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull ImageView imageView64, @NonNull ImageView imageView65,
      @NonNull BadgeFrameBinding inclear, @NonNull LinearLayout linearLayout2,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout motorListview,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvCourseDet,
      @NonNull TextView tvCourseDetailsA, @NonNull TextView tvCourseDetailsATv,
      @NonNull TextView tvCourseDetailsB, @NonNull TextView tvCourseDetailsBTv,
      @NonNull TextView tvCourseDetailsC, @NonNull TextView tvCourseDetailsCTv,
      @NonNull TextView tvCourseDetailsD, @NonNull TextView tvCourseDetailsDTv,
      @NonNull TextView tvCourseDetailsE, @NonNull TextView tvCourseDetailsETv,
      @NonNull TextView tvDocDet, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorNameTopFour, @NonNull TextView tvDoctorNameTopOne,
      @NonNull TextView tvDoctorNameTopThree, @NonNull TextView tvDoctorNameTopTwo,
      @NonNull TextView tvListenAgain, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull View view28,
      @NonNull View view33, @NonNull View view39, @NonNull View view40, @NonNull View view45,
      @NonNull View view63, @NonNull VideoWrappView videoPlayer) {
    // Plain reference assignments: the binding shares these views with the live hierarchy, so
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.commonFrameLayout = commonFrameLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.courseTabLayout = courseTabLayout;
    this.ctl = ctl;
    this.gridLayoutBtnOne = gridLayoutBtnOne;
    this.gridLayoutBtnThree = gridLayoutBtnThree;
    this.gridLayoutBtnTwo = gridLayoutBtnTwo;
    this.gridLayoutBtnZero = gridLayoutBtnZero;
    this.bottomLine = bottomLine;
    this.groupBottom = groupBottom;
    this.imageView12 = imageView12;
    this.imageView16 = imageView16;
    this.imageView18 = imageView18;
    this.imageView24 = imageView24;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView64 = imageView64;
    this.imageView65 = imageView65;
    this.inclear = inclear;
    this.linearLayout2 = linearLayout2;
    this.mainContent = mainContent;
    this.motorListview = motorListview;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCourseDet = tvCourseDet;
    this.tvCourseDetailsA = tvCourseDetailsA;
    this.tvCourseDetailsATv = tvCourseDetailsATv;
    this.tvCourseDetailsB = tvCourseDetailsB;
    this.tvCourseDetailsBTv = tvCourseDetailsBTv;
    this.tvCourseDetailsC = tvCourseDetailsC;
    this.tvCourseDetailsCTv = tvCourseDetailsCTv;
    this.tvCourseDetailsD = tvCourseDetailsD;
    this.tvCourseDetailsDTv = tvCourseDetailsDTv;
    this.tvCourseDetailsE = tvCourseDetailsE;
    this.tvCourseDetailsETv = tvCourseDetailsETv;
    this.tvDocDet = tvDocDet;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameTopFour = tvDoctorNameTopFour;
    this.tvDoctorNameTopOne = tvDoctorNameTopOne;
    this.tvDoctorNameTopThree = tvDoctorNameTopThree;
    this.tvDoctorNameTopTwo = tvDoctorNameTopTwo;
    this.tvListenAgain = tvListenAgain;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.view28 = view28;
    this.view33 = view33;
    this.view39 = view39;
    this.view40 = view40;
    this.view45 = view45;
    this.view63 = view63;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The return type is narrowed from View to FrameLayout, which a covariant override of the
   * ViewBinding method allows, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, LayoutInflater ignores the
   * root's layout_ attributes, so the caller must give the root layout parameters before adding it
   * anywhere.
   */
  @NonNull
  public static CourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. LayoutInflater.inflate
    // with attachToRoot true returns the parent instead of the new root, but bind needs the new
    // root. Passing parent still lets the root's layout parameters be created from it.
    View root = inflater.inflate(2131493042, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing-view exception therefore leaves the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID. Lookups run in the order written here,
   * not in numeric ID order, and the first one that returns null decides which ID is reported.
   * Example: if contentLayout is absent, appBar, bottomLayout and containerLayout are found first.
   * id still holds contentLayout's value when the break leaves the block, so the message names
   * that resource, and headerLayout and everything after it are never searched.
   */
  @NonNull
  public static CourseVideoBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup, so after a break it names the view that failed. Because
    // it is set on every path into the break, the code after the block can read it without a
    // default value.
    int id;
    // A labeled block: every break missingId skips the return and lands on the throwing code after
    // the block, so all lookups share one failure path.
    missingId: {
      id = 2131296298;
      AppBarLayout appBar = ViewFinder.findRequiredView(rootView, 2131296298);
      // Each null check breaks out at once, so views after a missing one are neither searched nor
      // reported. Supplying one missing ID in the layout may expose the next one on the following
      // run.
      if (appBar == null) {
        break missingId;
      }

      id = 2131296477;
      ConstraintLayout bottomLayout = ViewFinder.findRequiredView(rootView, 2131296477);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296482;
      ConstraintLayout containerLayout = ViewFinder.findRequiredView(rootView, 2131296482);
      if (containerLayout == null) {
        break missingId;
      }

      // the root view itself is exposed as this field
      FrameLayout commonFrameLayout = (FrameLayout) rootView;

      // The root cast just above runs before this lookup and throws ClassCastException, not the
      // missing-view exception, when the root is not a FrameLayout. Such a root fails even if
      // every required child exists.
      id = 2131296493;
      ConstraintLayout contentLayout = ViewFinder.findRequiredView(rootView, 2131296493);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296494;
      ConstraintLayout headerLayout = ViewFinder.findRequiredView(rootView, 2131296494);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296545;
      CourseTabLayout courseTabLayout = ViewFinder.findRequiredView(rootView, 2131296545);
      if (courseTabLayout == null) {
        break missingId;
      }

      id = 2131296546;
      CollapsingToolbarLayout ctl = ViewFinder.findRequiredView(rootView, 2131296546);
      if (ctl == null) {
        break missingId;
      }

      id = 2131296678;
      FrameLayout gridLayoutBtnOne = ViewFinder.findRequiredView(rootView, 2131296678);
      if (gridLayoutBtnOne == null) {
        break missingId;
      }

      id = 2131296681;
      FrameLayout gridLayoutBtnThree = ViewFinder.findRequiredView(rootView, 2131296681);
      if (gridLayoutBtnThree == null) {
        break missingId;
      }

      id = 2131296684;
      FrameLayout gridLayoutBtnTwo = ViewFinder.findRequiredView(rootView, 2131296684);
      if (gridLayoutBtnTwo == null) {
        break missingId;
      }

      id = 2131296692;
      FrameLayout gridLayoutBtnZero = ViewFinder.findRequiredView(rootView, 2131296692);
      if (gridLayoutBtnZero == null) {
        break missingId;
      }

      id = 2131296716;
      Guideline bottomLine = ViewFinder.findRequiredView(rootView, 2131296716);
      if (bottomLine == null) {
        break missingId;
      }

      id = 2131296788;
      Group groupBottom = ViewFinder.findRequiredView(rootView, 2131296788);
      if (groupBottom == null) {
        break missingId;
      }

      id = 2131296925;
      ImageView imageView12 = ViewFinder.findRequiredView(rootView, 2131296925);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131297083;
      ImageView imageView16 = ViewFinder.findRequiredView(rootView, 2131297083);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView imageView18 = ViewFinder.findRequiredView(rootView, 2131296966);
      if (imageView18 == null) {
        break missingId;
      }

      id = 2131297002;
      ImageView imageView24 = ViewFinder.findRequiredView(rootView, 2131297002);
      if (imageView24 == null) {
        break missingId;
      }

      id = 2131297045;
      ImageView imageView31 = ViewFinder.findRequiredView(rootView, 2131297045);
      if (imageView31 == null) {
        break missingId;
      }

      id = 2131297054;
      ImageView imageView32 = ViewFinder.findRequiredView(rootView, 2131297054);
      if (imageView32 == null) {
        break missingId;
      }

      id = 2131297056;
      ImageView imageView64 = ViewFinder.findRequiredView(rootView, 2131297056);
      if (imageView64 == null) {
        break missingId;
      }

      id = 2131297057;
      ImageView imageView65 = ViewFinder.findRequiredView(rootView, 2131297057);
      if (imageView65 == null) {
        break missingId;
      }

      id = 2131297129;
      // Looked up as a plain View because the stored field is a binding, not a view. The null
      // check still applies before the view is wrapped.
      View inclear = ViewFinder.findRequiredView(rootView, 2131297129);
      if (inclear == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Any checks that BadgeFrameBinding.bind makes on
      // that subtree happen here, partway through this method and before the remaining lookups.
      BadgeFrameBinding binding_inclear = BadgeFrameBinding.bind(inclear);

      id = 2131297142;
      LinearLayout linearLayout2 = ViewFinder.findRequiredView(rootView, 2131297142);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297176;
      CoordinatorLayout mainContent = ViewFinder.findRequiredView(rootView, 2131297176);
      if (mainContent == null) {
        break missingId;
      }

      id = 2131297425;
      LinearLayout motorListview = ViewFinder.findRequiredView(rootView, 2131297425);
      if (motorListview == null) {
        break missingId;
      }

      id = 2131297477;
      RecyclerView recyclerView = ViewFinder.findRequiredView(rootView, 2131297477);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297687;
      Toolbar toolbar = ViewFinder.findRequiredView(rootView, 2131297687);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297772;
      TextView tvCourseDet = ViewFinder.findRequiredView(rootView, 2131297772);
      if (tvCourseDet == null) {
        break missingId;
      }

      id = 2131297773;
      TextView tvCourseDetailsA = ViewFinder.findRequiredView(rootView, 2131297773);
      if (tvCourseDetailsA == null) {
        break missingId;
      }

      id = 2131297808;
      TextView tvCourseDetailsATv = ViewFinder.findRequiredView(rootView, 2131297808);
      if (tvCourseDetailsATv == null) {
        break missingId;
      }

      id = 2131297809;
      TextView tvCourseDetailsB = ViewFinder.findRequiredView(rootView, 2131297809);
      if (tvCourseDetailsB == null) {
        break missingId;
      }

      id = 2131297810;
      TextView tvCourseDetailsBTv = ViewFinder.findRequiredView(rootView, 2131297810);
      if (tvCourseDetailsBTv == null) {
        break missingId;
      }

      id = 2131297811;
      TextView tvCourseDetailsC = ViewFinder.findRequiredView(rootView, 2131297811);
      if (tvCourseDetailsC == null) {
        break missingId;
      }

      id = 2131297812;
      TextView tvCourseDetailsCTv = ViewFinder.findRequiredView(rootView, 2131297812);
      if (tvCourseDetailsCTv == null) {
        break missingId;
      }

      id = 2131297813;
      TextView tvCourseDetailsD = ViewFinder.findRequiredView(rootView, 2131297813);
      if (tvCourseDetailsD == null) {
        break missingId;
      }

      id = 2131297814;
      TextView tvCourseDetailsDTv = ViewFinder.findRequiredView(rootView, 2131297814);
      if (tvCourseDetailsDTv == null) {
        break missingId;
      }

      id = 2131297866;
      TextView tvCourseDetailsE = ViewFinder.findRequiredView(rootView, 2131297866);
      if (tvCourseDetailsE == null) {
        break missingId;
      }

      id = 2131297905;
      TextView tvCourseDetailsETv = ViewFinder.findRequiredView(rootView, 2131297905);
      if (tvCourseDetailsETv == null) {
        break missingId;
      }

      id = 2131297949;
      TextView tvDocDet = ViewFinder.findRequiredView(rootView, 2131297949);
      if (tvDocDet == null) {
        break missingId;
      }

      id = 2131297979;
      TextView tvDoctorName = ViewFinder.findRequiredView(rootView, 2131297979);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = 2131297988;
      TextView tvDoctorNameTopFour = ViewFinder.findRequiredView(rootView, 2131297988);
      if (tvDoctorNameTopFour == null) {
        break missingId;
      }

      id = 2131297990;
      TextView tvDoctorNameTopOne = ViewFinder.findRequiredView(rootView, 2131297990);
      if (tvDoctorNameTopOne == null) {
        break missingId;
      }

      id = 2131297991;
      TextView tvDoctorNameTopThree = ViewFinder.findRequiredView(rootView, 2131297991);
      if (tvDoctorNameTopThree == null) {
        break missingId;
      }

      id = 2131297997;
      TextView tvDoctorNameTopTwo = ViewFinder.findRequiredView(rootView, 2131297997);
      if (tvDoctorNameTopTwo == null) {
        break missingId;
      }

      id = 2131298012;
      TextView tvListenAgain = ViewFinder.findRequiredView(rootView, 2131298012);
      if (tvListenAgain == null) {
        break missingId;
      }

      id = 2131298023;
      TextView tvOne = ViewFinder.findRequiredView(rootView, 2131298023);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131298272;
      TextView tvThree = ViewFinder.findRequiredView(rootView, 2131298272);
      if (tvThree == null) {
        break missingId;
      }

      id = 2131298082;
      TextView tvTwo = ViewFinder.findRequiredView(rootView, 2131298082);
      if (tvTwo == null) {
        break missingId;
      }

      id = 2131298432;
      View view28 = ViewFinder.findRequiredView(rootView, 2131298432);
      if (view28 == null) {
        break missingId;
      }

      id = 2131298433;
      View view33 = ViewFinder.findRequiredView(rootView, 2131298433);
      if (view33 == null) {
        break missingId;
      }

      id = 2131298454;
      View view39 = ViewFinder.findRequiredView(rootView, 2131298454);
      if (view39 == null) {
        break missingId;
      }

      id = 2131298463;
      View view40 = ViewFinder.findRequiredView(rootView, 2131298463);
      if (view40 == null) {
        break missingId;
      }

      id = 2131298468;
      View view45 = ViewFinder.findRequiredView(rootView, 2131298468);
      if (view45 == null) {
        break missingId;
      }

      id = 2131298474;
      View view63 = ViewFinder.findRequiredView(rootView, 2131298474);
      if (view63 == null) {
        break missingId;
      }

      // Final lookup: getting past this check means every required view was found.
      id = 2131298514;
      VideoWrappView videoPlayer = ViewFinder.findRequiredView(rootView, 2131298514);
      if (videoPlayer == null) {
        break missingId;
      }

      // commonFrameLayout is passed twice, first as rootView and again for its own field, so both
      // fields point to the root. Arguments are positional and many share a type, so a reorder
      // here or in the constructor compiles but binds views to the wrong fields.
      return new CourseVideoBinding(commonFrameLayout, appBar, bottomLayout, containerLayout,
          commonFrameLayout, contentLayout, headerLayout, courseTabLayout, ctl, gridLayoutBtnOne,
          gridLayoutBtnThree, gridLayoutBtnTwo, gridLayoutBtnZero, bottomLine, groupBottom,
          imageView12, imageView16, imageView18,
          imageView24, imageView31, imageView32, imageView64, imageView65, binding_inclear,
          linearLayout2, mainContent, motorListview, recyclerView, toolbar, tvCourseDet,
          tvCourseDetailsA, tvCourseDetailsATv, tvCourseDetailsB, tvCourseDetailsBTv,
          tvCourseDetailsC, tvCourseDetailsCTv, tvCourseDetailsD, tvCourseDetailsDTv,
          tvCourseDetailsE, tvCourseDetailsETv, tvDocDet, tvDoctorName, tvDoctorNameTopFour,
          tvDoctorNameTopOne, tvDoctorNameTopThree, tvDoctorNameTopTwo, tvListenAgain, tvOne,
          tvThree, tvTwo, view28, view33, view39, view40, view45, view63, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the saved integer into the resource's
    // full name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly built binding. The
    // message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the ksbd_activity_course_detail layout, a FrameLayout root holding fifteen
 * named children: layout containers, image and text views, two RoundTextView instances, a
 * RecyclerView and a VideoWrappView. The three entry points converge on bind, which resolves the
 * fifteen IDs one after another and constructs the binding only when every lookup returns a view.
 * If any is missing, bind stops at the first absent one and throws a NullPointerException naming
 * that resource, so callers never hold a partially filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.VideoWrappView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class KsbdActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clSuccess;

  /**
   * clTitle is declared as a LinearLayout despite its prefix, matching the lookup type in bind;
   * code that treats it as a ConstraintLayout will not compile.
   */
  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvBottomBuy;

  @NonNull
  public final TextView tvPlayCompleteHint;

  @NonNull
  public final RoundTextView tvPlayCompleteText;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoWrappView vwvVideo;

  /**
   * Parameters follow the field order and the lookup order in bind, and the call at the end of
   * bind passes them positionally in that same sequence, so adding a view means keeping all three
   * in step.
   */
  private KsbdActivityCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull ConstraintLayout clSuccess,
      @NonNull LinearLayout clTitle, @NonNull FrameLayout flCover, @NonNull FrameLayout flTop,
      @NonNull ImageView ivCover, @NonNull ImageView ivTitleBack, @NonNull LinearLayout llTopBg,
      @NonNull RecyclerView rvList, @NonNull RoundTextView tvBottomBuy,
      @NonNull TextView tvPlayCompleteHint, @NonNull RoundTextView tvPlayCompleteText,
      @NonNull TextView tvPlayTitle, @NonNull TextView tvTitle, @NonNull VideoWrappView vwvVideo) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSuccess = clSuccess;
    this.clTitle = clTitle;
    this.flCover = flCover;
    this.flTop = flTop;
    this.ivCover = ivCover;
    this.ivTitleBack = ivTitleBack;
    this.llTopBg = llTopBg;
    this.rvList = rvList;
    this.tvBottomBuy = tvBottomBuy;
    this.tvPlayCompleteHint = tvPlayCompleteHint;
    this.tvPlayCompleteText = tvPlayCompleteText;
    this.tvPlayTitle = tvPlayTitle;
    this.tvTitle = tvTitle;
    this.vwvVideo = vwvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root FrameLayout gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflation never attaches on its own; the flag is honoured only by
    // addView below, which throws if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.ksbd_activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the field names, and that order only decides which
    // ID is reported; with rvList and tvTitle both missing, the break at rvList leaves id as
    // R.id.rvList and tvTitle is never checked.
    missingId: {
      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.clTitle;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.llTopBg;
      LinearLayout llTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llTopBg == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBottomBuy;
      // The declared type is RoundTextView, so if the layout puts a different view under this ID
      // the mismatch shows as a ClassCastException at this assignment rather than as a
      // missing-view error.
      RoundTextView tvBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBuy == null) {
        break missingId;
      }

      id = R.id.tvPlayCompleteHint;
      TextView tvPlayCompleteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCompleteHint == null) {
        break missingId;
      }

      id = R.id.tvPlayCompleteText;
      RoundTextView tvPlayCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCompleteText == null) {
        break missingId;
      }

      id = R.id.tvPlayTitle;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwvVideo;
      // VideoWrappView is looked up last, so its absence is reported only after all fourteen other
      // children were found.
      VideoWrappView vwvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vwvVideo == null) {
        break missingId;
      }

      return new KsbdActivityCourseDetailBinding((FrameLayout) rootView, clContent, clSuccess,
          clTitle, flCover, flTop, ivCover, ivTitleBack, llTopBg, rvList, tvBottomBuy,
          tvPlayCompleteHint, tvPlayCompleteText, tvPlayTitle, tvTitle, vwvVideo);
    }
    // Reached only through a break, with id naming the first absent child; the message carries its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row layout made of a ConstraintLayout root with an image view, seven text views, a
 * constraint Group and a Barrier, so callers get typed references instead of repeated lookups.
 * Both inflate methods load the layout and pass its root to bind. bind resolves every child by id
 * and builds an instance only when all ten are found; otherwise it throws naming the first missing
 * id. The fields are final, so a holder can keep the instance and update text or visibility
 * directly.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemSearchAllLiveBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper widgets rather than drawn content, but they are
   * required like every other child, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Group groupLive;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseHospital;

  @NonNull
  public final TextView tvCourseHotNum;

  @NonNull
  public final TextView tvCourseLearnNum;

  @NonNull
  public final TextView tvCourseMaster;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLiveLiving;

  /**
   * Private, so instances only come from bind after every reference has passed its null check.
   */
  private ItemSearchAllLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull Group groupLive, @NonNull ImageView ivCourseCover,
      @NonNull TextView tvCourseHospital, @NonNull TextView tvCourseHotNum,
      @NonNull TextView tvCourseLearnNum, @NonNull TextView tvCourseMaster,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvLiveLiving) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.groupLive = groupLive;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseHospital = tvCourseHospital;
    this.tvCourseHotNum = tvCourseHotNum;
    this.tvCourseLearnNum = tvCourseLearnNum;
    this.tvCourseMaster = tvCourseMaster;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLiveLiving = tvLiveLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the root view itself is returned and bound, while the parent
   * still supplies layout parameters. A true attachToParent needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemSearchAllLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_all_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path. id always
    // holds the last id tried, so the message names the first missing view: if barrier1 is found
    // but groupLive is not, id is R.id.groupLive at the break.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.groupLive;
      Group groupLive = ViewBindings.findChildViewById(rootView, id);
      if (groupLive == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCourseHospital;
      TextView tvCourseHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHospital == null) {
        break missingId;
      }

      id = R.id.tvCourseHotNum;
      TextView tvCourseHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHotNum == null) {
        break missingId;
      }

      id = R.id.tvCourseLearnNum;
      TextView tvCourseLearnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLearnNum == null) {
        break missingId;
      }

      id = R.id.tvCourseMaster;
      TextView tvCourseMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMaster == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveLiving;
      TextView tvLiveLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiving == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ItemSearchAllLiveBinding((ConstraintLayout) rootView, barrier1, groupLive,
          ivCourseCover, tvCourseHospital, tvCourseHotNum, tvCourseLearnNum, tvCourseMaster,
          tvCourseTime, tvCourseTitle, tvLiveLiving);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_item_detail_catalog layout, whose ConstraintLayout root holds two constraint
 * Groups, two ImageViews, eight TextViews and two plain Views. All construction runs through bind.
 * bind looks up the fourteen children one by one and builds the binding only when every one is
 * present. The root is exposed twice, through getRoot() and through layoutCatalog, and both refer
 * to the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout.
   */
  @NonNull
  public final Group groupAddQuestion;

  @NonNull
  public final Group groupSurvey;

  @NonNull
  public final ImageView ivCatalogLock;

  @NonNull
  public final ImageView ivCatalogState;

  /**
   * Same object that getRoot() returns; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutCatalog;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdditonalQuestion;

  @NonNull
  public final TextView tvCatalogDes;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvCatalogTry;

  @NonNull
  public final TextView tvCourseSurvey;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final View vAddQuestion;

  @NonNull
  public final View vSurvey;

  private CourseItemDetailCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAddQuestion, @NonNull Group groupSurvey, @NonNull ImageView ivCatalogLock,
      @NonNull ImageView ivCatalogState, @NonNull ConstraintLayout layoutCatalog,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvAdditonalQuestion,
      @NonNull TextView tvCatalogDes, @NonNull TextView tvCatalogName,
      @NonNull TextView tvCatalogTry, @NonNull TextView tvCourseSurvey,
      @NonNull TextView tvCourseware, @NonNull View vAddQuestion, @NonNull View vSurvey) {
    this.rootView = rootView;
    this.groupAddQuestion = groupAddQuestion;
    this.groupSurvey = groupSurvey;
    this.ivCatalogLock = ivCatalogLock;
    this.ivCatalogState = ivCatalogState;
    this.layoutCatalog = layoutCatalog;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvAdditonalQuestion = tvAdditonalQuestion;
    this.tvCatalogDes = tvCatalogDes;
    this.tvCatalogName = tvCatalogName;
    this.tvCatalogTry = tvCatalogTry;
    this.tvCourseSurvey = tvCourseSurvey;
    this.tvCourseware = tvCourseware;
    this.vAddQuestion = vAddQuestion;
    this.vSurvey = vSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only uses parent for layout params; the addView below
    // attaches when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_item_detail_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailCatalogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first absent child in
    // lookup order. If groupAddQuestion and groupSurvey are found but ivCatalogLock is not, the
    // message reports ivCatalogLock and the remaining lookups never run.
    missingId: {
      id = R.id.groupAddQuestion;
      // The variable's type drives the generic cast in findChildViewById, so a non-Group view
      // under this ID fails with ClassCastException here rather than at the null check.
      Group groupAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupAddQuestion == null) {
        break missingId;
      }

      id = R.id.groupSurvey;
      Group groupSurvey = ViewBindings.findChildViewById(rootView, id);
      if (groupSurvey == null) {
        break missingId;
      }

      id = R.id.ivCatalogLock;
      ImageView ivCatalogLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogLock == null) {
        break missingId;
      }

      id = R.id.ivCatalogState;
      ImageView ivCatalogState = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogState == null) {
        break missingId;
      }

      // The root view itself is the catalog layout.
      ConstraintLayout layoutCatalog = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAdditonalQuestion;
      TextView tvAdditonalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditonalQuestion == null) {
        break missingId;
      }

      id = R.id.tvCatalogDes;
      TextView tvCatalogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogDes == null) {
        break missingId;
      }

      id = R.id.tvCatalogName;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = R.id.tvCatalogTry;
      TextView tvCatalogTry = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTry == null) {
        break missingId;
      }

      id = R.id.tvCourseSurvey;
      TextView tvCourseSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSurvey == null) {
        break missingId;
      }

      id = R.id.tvCourseware;
      TextView tvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseware == null) {
        break missingId;
      }

      id = R.id.vAddQuestion;
      View vAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vAddQuestion == null) {
        break missingId;
      }

      id = R.id.vSurvey;
      View vSurvey = ViewBindings.findChildViewById(rootView, id);
      if (vSurvey == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts see the same object, so rootView
      // and layoutCatalog are identical.
      return new CourseItemDetailCatalogBinding((ConstraintLayout) rootView, groupAddQuestion,
          groupSurvey, ivCatalogLock, ivCatalogState, layoutCatalog, tv1, tv3, tvAdditonalQuestion,
          tvCatalogDes, tvCatalogName, tvCatalogTry, tvCourseSurvey, tvCourseware, vAddQuestion,
          vSurvey);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

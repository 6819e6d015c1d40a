/*
 * Binds the activity_formula_feedback_detail layout, rooted at a LinearLayout, to fourteen
 * required children: a ConstraintLayout, a Group, an ImageView, the custom BaseTitleView, a
 * RecyclerView, six TextViews and three plain Views. The inflate overloads create the tree and
 * delegate to bind, which finds every child by ID in a fixed order and only then calls the private
 * constructor. A missing child ends bind with a NullPointerException naming that child's resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityFormulaFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group helper: changing its visibility changes the visibility of every view
   * it references together.
   */
  @NonNull
  public final Group groupImg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final BaseTitleView layoutTitle;

  /**
   * The binding only holds this reference. The adapter and layout manager must be attached by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadImg;

  /**
   * vContent, vLine and vTopBg are typed as plain View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View vContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so each instance comes from bind after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityFormulaFeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group groupImg, @NonNull ImageView ivType,
      @NonNull BaseTitleView layoutTitle, @NonNull RecyclerView rvImageList,
      @NonNull TextView tvDate, @NonNull TextView tvFeedback, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvUploadImg,
      @NonNull View vContent, @NonNull View vLine, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupImg = groupImg;
    this.ivType = ivType;
    this.layoutTitle = layoutTitle;
    this.rvImageList = rvImageList;
    this.tvDate = tvDate;
    this.tvFeedback = tvFeedback;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUploadImg = tvUploadImg;
    this.vContent = vContent;
    this.vLine = vLine;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormulaFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormulaFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attachment is done
    // by the addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_formula_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormulaFeedbackDetailBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is declared before this labeled block so it keeps the failing ID once a break leaves the
    // block.
    missingId: {
      // Lookups run in this fixed order. When several children are missing, only the first one in
      // this order is reported.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.groupImg;
      Group groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The generic lookup casts to BaseTitleView. A view that has this ID but a different class
      // throws ClassCastException here, not the missing-ID error.
      BaseTitleView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadImg;
      TextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      id = R.id.vContent;
      // Because the target type is plain View, any view carrying this ID satisfies the lookup, so
      // the result cannot fail on its type.
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The LinearLayout cast of the root is the
      // last check made.
      return new ActivityFormulaFeedbackDetailBinding((LinearLayout) rootView, clContent, groupImg,
          ivType, layoutTitle, rvImageList, tvDate, tvFeedback, tvHint, tvName, tvTitle,
          tvUploadImg, vContent, vLine, vTopBg);
    }
    // For example, if everything through tvTitle is found but tvUploadImg is absent, id still
    // equals R.id.tvUploadImg. The message ends with id/tvUploadImg, and vContent, vLine and
    // vTopBg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

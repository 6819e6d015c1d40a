/*
 * Holds typed references to the views of the activity_pdf_detail layout, so callers reach them
 * through fields instead of repeated id lookups. A binding is made either by inflate, which
 * inflates the layout and hands the new tree to bind, or by calling bind on a tree that is already
 * inflated. bind looks up thirteen views by id in a fixed order and builds the object only when
 * every one is found, so every public field is non-null afterwards. The first id that is not found
 * ends the search with a NullPointerException that names it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot so the ViewBinding contract
   * always hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSuccess;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to every view it references, so
   * changing groupTop or groupBottom shows or hides several views in one call.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseTitleView layoutTitle;

  @NonNull
  public final PDFView pdf;

  @NonNull
  public final SeekBar sbPdfProgress;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Private, so the only way to build a binding is through bind, which passes references in only
   * after checking that each is non-null.
   */
  private ActivityPdfDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSuccess, @NonNull Group groupBottom, @NonNull Group groupTop,
      @NonNull ImageView ivClose, @NonNull BaseTitleView layoutTitle, @NonNull PDFView pdf,
      @NonNull SeekBar sbPdfProgress, @NonNull TextView tvCurPage, @NonNull TextView tvPage,
      @NonNull TextView tvPageIndex, @NonNull TextView tvTotalPage, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.clSuccess = clSuccess;
    this.groupBottom = groupBottom;
    this.groupTop = groupTop;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.pdf = pdf;
    this.sbPdfProgress = sbPdfProgress;
    this.tvCurPage = tvCurPage;
    this.tvPage = tvPage;
    this.tvPageIndex = tvPageIndex;
    this.tvTotalPage = tvTotalPage;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params written on the layout's root are not applied by the
    // inflater, and the root is attached nowhere; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // and attaching is done by hand below so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_pdf_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Each step sets id before its lookup, so a null result leaves id naming exactly that view;
    // for example, if clSuccess and groupBottom are found but groupTop is not, the block exits
    // with id equal to R.id.groupTop and the later ten views are never searched.
    missingId: {
      id = R.id.clSuccess;
      // The result is cast to the local's type at assignment, so the layout must declare this id
      // with a compatible class or a ClassCastException is thrown here.
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.groupTop;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      BaseTitleView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pdf;
      PDFView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.sb_pdf_progress;
      SeekBar sbPdfProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPdfProgress == null) {
        break missingId;
      }

      id = R.id.tv_cur_page;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast also requires the inflated root
      // itself to be a ConstraintLayout.
      return new ActivityPdfDetailBinding((ConstraintLayout) rootView, clSuccess, groupBottom,
          groupTop, ivClose, layoutTitle, pdf, sbPdfProgress, tvCurPage, tvPage, tvPageIndex,
          tvTotalPage, vBottom, vTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, e.g. one ending in id/groupTop, which reads better in the message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view crash at bind time, before any field
    // can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

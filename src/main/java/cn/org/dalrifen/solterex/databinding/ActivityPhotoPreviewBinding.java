/*
 * Gives typed, non-null access to the eight views of the activity_photo_preview layout. The
 * inflate methods inflate the layout, attach it to a parent only when asked, and pass the
 * resulting root to bind. bind walks the ids in a fixed order, stops at the first one not found
 * and reports it by resource name in a NullPointerException; otherwise it builds the binding with
 * every view in place.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.PreviewViewPager;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, glContent's visibility setting is applied to all the views it
   * references at once.
   */
  @NonNull
  public final Group glContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vBgTop;

  /**
   * Reached only from bind after every lookup has returned a view, which keeps all fields
   * non-null.
   */
  private ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group glContent,
      @NonNull ImageView ivBack, @NonNull PreviewViewPager previewPager,
      @NonNull RecyclerView rvPreview, @NonNull TextView tvIndex, @NonNull TextView tvSelectedNum,
      @NonNull View vBgBottom, @NonNull View vBgTop) {
    this.rootView = rootView;
    this.glContent = glContent;
    this.ivBack = ivBack;
    this.previewPager = previewPager;
    this.rvPreview = rvPreview;
    this.tvIndex = tvIndex;
    this.tvSelectedNum = tvSelectedNum;
    this.vBgBottom = vBgBottom;
    this.vBgTop = vBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root; a parent is still used
    // for its layout params and is attached to only in the step below.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // For example, if gl_content and iv_back are found but preview_pager is missing, id holds
    // R.id.preview_pager on exit and later ids are skipped.
    missingId: {
      id = R.id.gl_content;
      Group glContent = ViewBindings.findChildViewById(rootView, id);
      if (glContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      // Only presence and type are checked; PreviewViewPager is cast at assignment, so a
      // mismatched class in the layout throws ClassCastException.
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must itself be a ConstraintLayout for this cast to
      // hold.
      return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, glContent, ivBack,
          previewPager, rvPreview, tvIndex, tvSelectedNum, vBgBottom, vBgTop);
    }
    // Turns the failing id into its package:type/entry resource name so the crash names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_photo_pick layout to eleven typed view fields, so callers reach each view
 * directly instead of searching by id. inflate creates the tree without attaching it through the
 * inflater, adds it to a parent only on request, and then delegates to bind. bind resolves each id
 * in a fixed order and constructs the binding only after all eleven are found. If any is absent,
 * it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityPhotoPickBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot exposes it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhotoExpand;

  /**
   * Neither an adapter nor a layout manager is set here, so the caller must give the RecyclerView
   * both before it can show any items.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vCover;

  @NonNull
  public final View vTopLine;

  /**
   * Only bind calls this, so each argument has already been checked as non-null.
   */
  private ActivityPhotoPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhotoExpand, @NonNull RecyclerView rvPhoto, @NonNull TextView tvClose,
      @NonNull TextView tvFolderName, @NonNull TextView tvPreview, @NonNull TextView tvSelectedNum,
      @NonNull View vBgBottom, @NonNull View vBgTop, @NonNull View vBottomLine,
      @NonNull View vCover, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivPhotoExpand = ivPhotoExpand;
    this.rvPhoto = rvPhoto;
    this.tvClose = tvClose;
    this.tvFolderName = tvFolderName;
    this.tvPreview = tvPreview;
    this.tvSelectedNum = tvSelectedNum;
    this.vBgBottom = vBgBottom;
    this.vBgTop = vBgTop;
    this.vBottomLine = vBottomLine;
    this.vCover = vCover;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout params from the layout are not applied,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; returning the parent
    // instead would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.activity_photo_pick, parent, false);
    // attachToParent true with a null parent throws at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Lookups run in a fixed order; for example, if iv_photo_expand and rv_photo exist but
    // tv_close does not, id ends as R.id.tv_close and the remaining eight ids are not searched.
    missingId: {
      id = R.id.iv_photo_expand;
      // A view declared under this id with an incompatible class fails here with
      // ClassCastException rather than with the missing-view error.
      ImageView ivPhotoExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoExpand == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // All eleven views were found; the cast additionally needs the layout's root element to be a
      // ConstraintLayout.
      return new ActivityPhotoPickBinding((ConstraintLayout) rootView, ivPhotoExpand, rvPhoto,
          tvClose, tvFolderName, tvPreview, tvSelectedNum, vBgBottom, vBgTop, vBottomLine, vCover,
          vTopLine);
    }
    // getResourceName maps the stored id to its full package:type/entry name, such as one ending
    // in id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException at bind time surfaces a layout and binding mismatch before any field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

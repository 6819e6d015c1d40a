/*
 * Holds typed references for the item_home_article_list_left_img layout: a ConstraintLayout root
 * with one ImageView, four TextViews and one DSTextView. inflate creates the view tree and ends by
 * calling bind on its root. bind looks up the six children in a fixed order: sdv_user,
 * tv_look_num, tv_master_hospital, tv_master_info, tv_title, then tv_video_type. It builds the
 * binding only when none is missing. The first absent id stops the lookups and is named in the
 * thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemHomeArticleListLeftImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sdvUser;

  @NonNull
  public final TextView tvLookNum;

  /**
   * Declared as DSTextView rather than TextView, so the layout must use that class under
   * tv_master_hospital.
   */
  @NonNull
  public final DSTextView tvMasterHospital;

  @NonNull
  public final TextView tvMasterInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  private ItemHomeArticleListLeftImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sdvUser, @NonNull TextView tvLookNum,
      @NonNull DSTextView tvMasterHospital, @NonNull TextView tvMasterInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.sdvUser = sdvUser;
    this.tvLookNum = tvLookNum;
    this.tvMasterHospital = tvMasterHospital;
    this.tvMasterInfo = tvMasterInfo;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleListLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleListLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the inflated root rather than parent, and addView below
    // attaches it only when requested. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_article_list_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleListLeftImgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // On any null lookup, control leaves this block with id set to that view's id. If tv_title and
    // tv_video_type are both missing, only tv_title is reported, because it is checked first.
    missingId: {
      id = R.id.sdv_user;
      ImageView sdvUser = ViewBindings.findChildViewById(rootView, id);
      if (sdvUser == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tv_master_hospital;
      // The result is cast to DSTextView on assignment, so a plain TextView under this id raises
      // ClassCastException instead of the missing-view error.
      DSTextView tvMasterHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterHospital == null) {
        break missingId;
      }

      id = R.id.tv_master_info;
      TextView tvMasterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // All six lookups were non-null. The root must be a ConstraintLayout or this cast throws.
      return new ItemHomeArticleListLeftImgBinding((ConstraintLayout) rootView, sdvUser, tvLookNum,
          tvMasterHospital, tvMasterInfo, tvTitle, tvVideoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

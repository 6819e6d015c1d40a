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
import cn.org.dalrifen.solterex.view.customview.DSWebView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CourseNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DSWebView dsWebView;

  /**
   * A ConstraintLayout Group is a view in the tree like any other, so it is resolved by id below;
   * setting its visibility changes the views it references in the layout.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewCourseChargeNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View vDeleteLine;

  @NonNull
  public final View viewClick;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null; the parameter order matches the order of the lookups.
   */
  private CourseNoteDetailBinding(@NonNull ConstraintLayout root, @NonNull DSWebView dsWebView,
      @NonNull Group groupEdit, @NonNull ImageView ivCover, @NonNull ImageView ivMemberLevel,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvHospital, @NonNull TextView tvName, @NonNull TextView tvNewCourseChargeNum,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOld, @NonNull TextView tvSupport,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View v3, @NonNull View v4,
      @NonNull View v5, @NonNull View vDeleteLine, @NonNull View viewClick) {
    this.root = root;
    this.dsWebView = dsWebView;
    this.groupEdit = groupEdit;
    this.ivCover = ivCover;
    this.ivMemberLevel = ivMemberLevel;
    this.sivAvatar = sivAvatar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvNewCourseChargeNum = tvNewCourseChargeNum;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.vDeleteLine = vDeleteLine;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching while parent still supplies layout
    // params; the add below runs only on request and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.course_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup follows the same steps: store the id, search rootView's descendants for it,
      // and leave the block if nothing was found.
      id = R.id.dsWebView;
      DSWebView dsWebView = ViewBindings.findChildViewById(rootView, id);
      if (dsWebView == null) {
        break missingId;
      }

      id = R.id.groupEdit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      // The generic lookup returns whatever view carries the id, and the assignment casts it, so a
      // view of another class under sivAvatar throws ClassCastException rather than reaching the
      // break.
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Lookups are independent, so reordering them changes only which id is reported when more
      // than one is missing.
      id = R.id.tvNewCourseChargeNum;
      TextView tvNewCourseChargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCourseChargeNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.vDeleteLine;
      View vDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteLine == null) {
        break missingId;
      }

      id = R.id.viewClick;
      // viewClick is the last lookup, so it is reported only when every other child exists.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast of rootView is the one check on
      // the root's class, so a root that is not a ConstraintLayout throws ClassCastException.
      return new CourseNoteDetailBinding((ConstraintLayout) rootView, dsWebView, groupEdit, ivCover,
          ivMemberLevel, sivAvatar, tvDelete, tvEdit, tvHospital, tvName, tvNewCourseChargeNum,
          tvPrice, tvPriceOld, tvSupport, tvTime, tvTitle, v3, v4, v5, vDeleteLine, viewClick);
    }
    // id holds the last one tried; if, say, tvPrice is absent, the ten lookups before it
    // succeeded, the rest were skipped, and the message names the tvPrice resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

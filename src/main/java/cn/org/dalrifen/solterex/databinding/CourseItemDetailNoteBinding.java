/*
 * Binds the course_item_detail_note layout, whose root is a RoundConstraintLayout, to ten required
 * child views. These include an ExpandableTextView, a ShapeableImageView and a RoundLineaLayout
 * alongside plain ImageViews and TextViews. bind resolves each view by id in field order and
 * constructs the binding only after all ten are found. The inflate overloads create the view tree
 * and then call bind, so a binding made either way holds non-null views.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class CourseItemDetailNoteBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final ExpandableTextView etvContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final RoundLineaLayout rllContent;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found.
   */
  private CourseItemDetailNoteBinding(@NonNull RoundConstraintLayout root,
      @NonNull ExpandableTextView etvContent, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivImg, @NonNull ImageView ivLock, @NonNull ImageView ivMemberLevel,
      @NonNull RoundLineaLayout rllContent, @NonNull TextView tvHospital, @NonNull TextView tvName,
      @NonNull TextView tvSupport, @NonNull TextView tvTime) {
    this.root = root;
    this.etvContent = etvContent;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.ivLock = ivLock;
    this.ivMemberLevel = ivMemberLevel;
    this.rllContent = rllContent;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be resolved against
    // parent without adding the view, so attaching stays under attachToParent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_item_detail_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailNoteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.etvContent;
      // findChildViewById is generic, so the assignment casts its result. A view of an unrelated
      // type under this id throws ClassCastException here instead of returning null.
      ExpandableTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.rllContent;
      RoundLineaLayout rllContent = ViewBindings.findChildViewById(rootView, id);
      if (rllContent == null) {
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

      // The root cast needs the layout's top view to be a RoundConstraintLayout. Any other type
      // throws ClassCastException even when every child was found.
      return new CourseItemDetailNoteBinding((RoundConstraintLayout) rootView, etvContent, ivAvatar,
          ivImg, ivLock, ivMemberLevel, rllContent, tvHospital, tvName, tvSupport, tvTime);
    }
    // Lookups run in a fixed order, so only the first missing view is reported. If both ivLock and
    // tvTime are absent, the message names ivLock's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

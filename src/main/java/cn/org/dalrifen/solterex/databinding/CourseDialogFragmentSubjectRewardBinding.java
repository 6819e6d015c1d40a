/*
 * Maps the subject reward dialog layout, including a reward list and an embedded loading layout,
 * onto typed fields. inflate leads to bind, which uses the root itself as the constraintLayout
 * field. bind then looks up each remaining child by id and wraps the included loading layout in
 * its own LayoutLoadingBinding before continuing. The instance is created only after every lookup
 * succeeds; otherwise bind throws with the name of the missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public final class CourseDialogFragmentSubjectRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills both from the root view, so no separate child
   * is looked up for this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a nested binding for the included loading layout rather than a plain view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding llLoading;

  @NonNull
  public final RecyclerView mrvReward;

  @NonNull
  public final CircleImageView sdvAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  private CourseDialogFragmentSubjectRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutLoadingBinding llLoading,
      @NonNull RecyclerView mrvReward, @NonNull CircleImageView sdvAvatar,
      @NonNull TextView tvCancel, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.llLoading = llLoading;
    this.mrvReward = mrvReward;
    this.sdvAvatar = sdvAvatar;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogFragmentSubjectRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogFragmentSubjectRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout's own root, which bind needs for its
    // casts. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_dialog_fragment_subject_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogFragmentSubjectRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.llLoading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      // The found include root is handed to LayoutLoadingBinding.bind, so its inner views are
      // resolved now, before the remaining ids of this layout are checked.
      LayoutLoadingBinding binding_llLoading = LayoutLoadingBinding.bind(llLoading);

      id = R.id.mrvReward;
      RecyclerView mrvReward = ViewBindings.findChildViewById(rootView, id);
      if (mrvReward == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      CircleImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new CourseDialogFragmentSubjectRewardBinding((ConstraintLayout) rootView,
          constraintLayout, binding_llLoading, mrvReward, sdvAvatar, tvCancel, tvDes, tvName,
          view1);
    }
    // id names whichever lookup broke out first. For example, if mrvReward is absent, the message
    // names mrvReward even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

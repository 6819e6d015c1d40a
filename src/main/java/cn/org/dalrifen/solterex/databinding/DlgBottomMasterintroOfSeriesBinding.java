/*
 * Holds typed references to the views of the dlg_bottom_masterintro_of_series layout, so callers
 * need no id lookups of their own. Both inflate overloads end in bind. bind finds each required
 * child by id under the root and builds the instance through the private constructor. A missing
 * child stops the search and raises NullPointerException naming that id. The root view doubles as
 * the constraintLayout field, and the loading child is wrapped in its own LayoutLoadingBinding.
 * Every reference is fixed at construction, so an instance only describes the view tree it was
 * bound to.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class DlgBottomMasterintroOfSeriesBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object stored in
   * constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clStudioInfo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding for the included loading layout rather than a plain view; callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final CircleImageView sdvAvatar;

  @NonNull
  public final CircleImageView sdvStudioCover;

  @NonNull
  public final DSTextView tvConcern;

  @NonNull
  public final DSTextView tvMasterFirstTxt;

  @NonNull
  public final DSTextView tvMasterIntro;

  @NonNull
  public final DSTextView tvMasterSecondTxt;

  @NonNull
  public final DSTextView tvStudioInfo;

  @NonNull
  public final DSTextView tvStudioIntro;

  @NonNull
  public final DSTextView tvStudioName;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null once an instance exists.
   */
  private DlgBottomMasterintroOfSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clStudioInfo,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivClose,
      @NonNull LayoutLoadingBinding loading, @NonNull NestedScrollView nsv,
      @NonNull CircleImageView sdvAvatar, @NonNull CircleImageView sdvStudioCover,
      @NonNull DSTextView tvConcern, @NonNull DSTextView tvMasterFirstTxt,
      @NonNull DSTextView tvMasterIntro, @NonNull DSTextView tvMasterSecondTxt,
      @NonNull DSTextView tvStudioInfo, @NonNull DSTextView tvStudioIntro,
      @NonNull DSTextView tvStudioName, @NonNull View view1) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clStudioInfo = clStudioInfo;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.loading = loading;
    this.nsv = nsv;
    this.sdvAvatar = sdvAvatar;
    this.sdvStudioCover = sdvStudioCover;
    this.tvConcern = tvConcern;
    this.tvMasterFirstTxt = tvMasterFirstTxt;
    this.tvMasterIntro = tvMasterIntro;
    this.tvMasterSecondTxt = tvMasterSecondTxt;
    this.tvStudioInfo = tvStudioInfo;
    this.tvStudioIntro = tvStudioIntro;
    this.tvStudioName = tvStudioName;
    this.view1 = view1;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; a caller that
   * needs it in a hierarchy must add it there itself.
   */
  @NonNull
  public static DlgBottomMasterintroOfSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomMasterintroOfSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; the explicit
    // addView below does the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_bottom_masterintro_of_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomMasterintroOfSeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is a single exit: a failed lookup breaks out to the throw below, while
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_studio_info;
      ConstraintLayout clStudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStudioInfo == null) {
        break missingId;
      }

      // There is no lookup here: the root itself becomes constraintLayout. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException, not the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View because it is the root of an included layout; the next line binds
      // that layout's own children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      CircleImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_studio_cover;
      CircleImageView sdvStudioCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvStudioCover == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      DSTextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_master_first_txt;
      DSTextView tvMasterFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterFirstTxt == null) {
        break missingId;
      }

      id = R.id.tv_master_intro;
      DSTextView tvMasterIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterIntro == null) {
        break missingId;
      }

      id = R.id.tv_master_second_txt;
      DSTextView tvMasterSecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterSecondTxt == null) {
        break missingId;
      }

      id = R.id.tv_studio_info;
      DSTextView tvStudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioInfo == null) {
        break missingId;
      }

      id = R.id.tv_studio_intro;
      DSTextView tvStudioIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioIntro == null) {
        break missingId;
      }

      id = R.id.tv_studio_name;
      DSTextView tvStudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DlgBottomMasterintroOfSeriesBinding((ConstraintLayout) rootView, clContainer,
          clStudioInfo, constraintLayout, ivClose, binding_loading, nsv, sdvAvatar, sdvStudioCover,
          tvConcern, tvMasterFirstTxt, tvMasterIntro, tvMasterSecondTxt, tvStudioInfo, tvStudioIntro,
          tvStudioName, view1);
    }
    // id still holds the last id tried, which is the missing one. Later lookups never ran, so only
    // the first absent view in this order is reported. For example, if tv_master_intro is absent,
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

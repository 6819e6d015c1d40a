/*
 * Binds the views of the video detail item layout so code can reach its player, progress bar,
 * ranking views, author row and action texts through typed final fields instead of looking them up
 * by id. Callers get an instance from one of the static inflate methods, which build the view tree
 * from the layout resource, or from bind, which attaches to a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those overloads hand the work to ViewDataBinding, which creates the
 * concrete subclass that fills every field through the protected constructor.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView;
import cn.org.dalrifen.solterex.view.customview.UgcVideoView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so the data binding library can supply the concrete subclass; every field is final and
 * set once, in the constructor.
 */
public abstract class UgcFragmentVideoDetailItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier used only for layout positioning; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ExpandableTextView etvDes;

  @NonNull
  public final FrameLayout flPlayer;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupRank;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivRankRight;

  /**
   * Typed as a plain View even though its name suggests an image, so only View methods are
   * available on it.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final RoundTextView rtvFullScreen;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvAdmire;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final UgcVideoView videoView;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewBottomBg2;

  @NonNull
  public final View viewRankBg;

  /**
   * Each view argument is stored as given, with no null check here. The concrete subclass passes a
   * slot from its mapped bindings array for each one, so argument order must match that subclass's
   * casts exactly.
   */
  protected UgcFragmentVideoDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, ConstraintLayout clRoot, ExpandableTextView etvDes,
      FrameLayout flPlayer, Group groupRank, ImageView ivFirst, ImageView ivRankRight, View ivTopBg,
      RoundTextView rtvComment, RoundTextView rtvFullScreen, SeekBar sbProgress,
      ShapeableImageView sivAvatar, TextView tvAdmire, TextView tvAttention, TextView tvComment,
      TextView tvName, TextView tvRankNum, TextView tvRankTitle, TextView tvShare,
      TextView tvSupport, UgcVideoView videoView, View view5, View viewBottomBg,
      View viewBottomBg2, View viewRankBg) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.clRoot = clRoot;
    this.etvDes = etvDes;
    this.flPlayer = flPlayer;
    this.groupRank = groupRank;
    this.ivFirst = ivFirst;
    this.ivRankRight = ivRankRight;
    this.ivTopBg = ivTopBg;
    this.rtvComment = rtvComment;
    this.rtvFullScreen = rtvFullScreen;
    this.sbProgress = sbProgress;
    this.sivAvatar = sivAvatar;
    this.tvAdmire = tvAdmire;
    this.tvAttention = tvAttention;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.tvRankTitle = tvRankTitle;
    this.tvShare = tvShare;
    this.tvSupport = tvSupport;
    this.videoView = videoView;
    this.view5 = view5;
    this.viewBottomBg = viewBottomBg;
    this.viewBottomBg2 = viewBottomBg2;
    this.viewRankBg = viewRankBg;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters, or none if it is null.
   */
  @NonNull
  public static UgcFragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the non-deprecated overload sends the
   * default one here.
   */
  @Deprecated
  @NonNull
  public static UgcFragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout by its resource id and returns the binding registered for
    // it, so the declared return type must match that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ugc_fragment_video_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static UgcFragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UgcFragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which makes this the same as calling the three-argument form
    // with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ugc_fragment_video_detail_item, null, false, component);
  }

  /**
   * Use this when the layout's views already exist, for example when a view is inflated elsewhere
   * and only needs its binding.
   */
  public static UgcFragmentVideoDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcFragmentVideoDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (UgcFragmentVideoDetailItemBinding)ViewDataBinding.bind(component, view, R.layout.ugc_fragment_video_detail_item);
  }
}

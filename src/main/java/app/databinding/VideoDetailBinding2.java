/*
 * Declares typed references for a video detail layout that uses the data binding library's
 * ViewDataBinding rather than a plain ViewBinding. The class is abstract. Its static inflate and
 * bind methods pass this layout's resource id and a binding component into ViewDataBinding, and
 * the library returns the concrete binding, which is cast to this type. The non-deprecated
 * overloads use DataBindingUtil's default component, and the deprecated ones take a component from
 * the caller. Unlike the view-binding classes here, no code in this class looks up children or
 * checks them for null.
 */
package app.databinding;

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

import cn.org.dalrifen.solterex.view.customview.ExpandableTextView;
import cn.org.dalrifen.solterex.view.customview.UgcVideoView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class VideoDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Group itemGroup;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RoundTextView primaryButton;

  @NonNull
  public final RoundTextView secondaryButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final UgcVideoView videoView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View overlayView;

  /**
   * Receives the child views already resolved and stores them as-is. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding, which uses the count to size the observers it keeps
   * for local fields.
   */
  public VideoDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, ExpandableTextView expandableText,
      FrameLayout frameContainer, Group itemGroup, ImageView coverImage, ImageView avatarImage,
      View dividerView, RoundTextView primaryButton, RoundTextView secondaryButton, SeekBar seekBar,
      ShapeableImageView thumbnailImage, TextView titleText, TextView subtitleText,
      TextView priceText, TextView nameText, TextView timeText, TextView countText,
      TextView statusText, TextView detailText, UgcVideoView videoView, View spacerView,
      View footerView, View headerView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.expandableText = expandableText;
    this.frameContainer = frameContainer;
    this.itemGroup = itemGroup;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.seekBar = seekBar;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.videoView = videoView;
    this.spacerView = spacerView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.overlayView = overlayView;
  }

  @NonNull
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, component) with the default component, so the root is
    // inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, so attachToRoot is handled by
    // the library instead of a manual addView.
    return ViewDataBinding.<VideoDetailBinding2>inflateInternal(inflater, 2131493557, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above but with no parent and attachToRoot false.
    return ViewDataBinding.<VideoDetailBinding2>inflateInternal(inflater, 2131493557, null, false, component);
  }

  public static VideoDetailBinding2 bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected static bind returns a general ViewDataBinding for this layout
    // id; the cast narrows it to this class.
    return (VideoDetailBinding2)bind(component, view, 2131493557);
  }
}

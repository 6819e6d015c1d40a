/*
 * Inflates or wraps a video detail screen whose FrameLayout root holds a coordinator layout,
 * nested containers, the video view, a catalog list, text labels and rounded buttons. The inflate
 * overloads end in bind, which resolves fifteen children through ViewFinder.findView in the order
 * of the constructor's parameters. It builds the binding only when all of them are non-null. Many
 * field names differ from the ids that fill them, so the id named in a missing-view exception may
 * not match the field a maintainer expects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.engine.video.VideoWrappView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public final class VideoDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from rootView in bind, and the view getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Looked up as frame_one in bind.
   */
  @NonNull
  public final FrameLayout completeFrame;

  /**
   * Looked up as frame_two in bind.
   */
  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Looked up as image_one in bind.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Looked up as linear_two in bind.
   */
  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up as button_one in bind.
   */
  @NonNull
  public final RoundTextView playCompleteButton;

  /**
   * Looked up as text_one in bind.
   */
  @NonNull
  public final TextView courseNameText;

  /**
   * Looked up as button_two in bind.
   */
  @NonNull
  public final RoundTextView bottomBuyButton;

  /**
   * Looked up as text_two in bind.
   */
  @NonNull
  public final TextView catalogTitleText;

  /**
   * Looked up as text_three in bind.
   */
  @NonNull
  public final TextView completeHintText;

  @NonNull
  public final VideoWrappView videoView;

  /**
   * All sixteen arguments are positional and several share a type: three FrameLayouts, two
   * LinearLayouts, two ImageViews, two RoundTextViews and three TextViews. A swap here or at the
   * call in bind compiles but puts the wrong view in a field.
   */
  public VideoDetailBinding(@NonNull FrameLayout root, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout linearContainer,
      @NonNull FrameLayout completeFrame, @NonNull FrameLayout videoFrame, @NonNull ImageView backButton,
      @NonNull ImageView imageTwo, @NonNull LinearLayout completeLayout,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView playCompleteButton,
      @NonNull TextView courseNameText, @NonNull RoundTextView bottomBuyButton, @NonNull TextView catalogTitleText,
      @NonNull TextView completeHintText, @NonNull VideoWrappView videoView) {
    this.root = root;
    this.coordinator = coordinator;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.completeFrame = completeFrame;
    this.videoFrame = videoFrame;
    this.backButton = backButton;
    this.imageTwo = imageTwo;
    this.completeLayout = completeLayout;
    this.recyclerView = recyclerView;
    this.playCompleteButton = playCompleteButton;
    this.courseNameText = courseNameText;
    this.bottomBuyButton = bottomBuyButton;
    this.catalogTitleText = catalogTitleText;
    this.completeHintText = completeHintText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root without attaching it. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131493340, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // The first child that cannot be found is reported by its id.
    int id;
    // A null result breaks to the throw with id still set. For example, if only videoView is
    // absent, all fourteen earlier lookups succeed and the message names videoView.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findView(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout completeFrame = (FrameLayout) ViewFinder.findView(rootView, id);
      if (completeFrame == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout videoFrame = (FrameLayout) ViewFinder.findView(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView backButton = (ImageView) ViewFinder.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewFinder.findView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout completeLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button_one;
      RoundTextView playCompleteButton = (RoundTextView) ViewFinder.findView(rootView, id);
      if (playCompleteButton == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView courseNameText = (TextView) ViewFinder.findView(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.button_two;
      RoundTextView bottomBuyButton = (RoundTextView) ViewFinder.findView(rootView, id);
      if (bottomBuyButton == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView catalogTitleText = (TextView) ViewFinder.findView(rootView, id);
      if (catalogTitleText == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView completeHintText = (TextView) ViewFinder.findView(rootView, id);
      if (completeHintText == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The result is cast to VideoWrappView, so a view of another class at this id throws
      // ClassCastException instead of the missing-view exception.
      VideoWrappView videoView = (VideoWrappView) ViewFinder.findView(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a missing child is
      // reported even when the root type is also wrong.
      return new VideoDetailBinding((FrameLayout) rootView, coordinator, constraintContainer,
          linearContainer, completeFrame, videoFrame, backButton, imageTwo, completeLayout, recyclerView,
          playCompleteButton, courseNameText, bottomBuyButton, catalogTitleText, completeHintText, videoView);
    }
    // getResourceName converts the failing int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_agora_living layout to typed final fields, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * resolves each required child by id in a fixed order. It either returns a binding with every
 * field set or throws, so a caller never sees a partly filled instance. The rootView and clContent
 * fields hold the same ConstraintLayout object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityAgoraLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so anything done to clContent is done
   * to the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBig;

  @NonNull
  public final FrameLayout flSmall1;

  @NonNull
  public final FrameLayout flSmall2;

  @NonNull
  public final FrameLayout flSmall3;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCourseware;

  /**
   * Declared and looked up as a Button despite its tv prefix, so the element with this id must be
   * a Button or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Button tvExit;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewSide;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityAgoraLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flBig,
      @NonNull FrameLayout flSmall1, @NonNull FrameLayout flSmall2,
      @NonNull FrameLayout flSmall3, @NonNull ImageView ivDown, @NonNull ImageView ivUp,
      @NonNull TextView tvAudio, @NonNull TextView tvCourseware, @NonNull Button tvExit,
      @NonNull TextView tvMember, @NonNull TextView tvNetStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo, @NonNull View viewBackground, @NonNull View viewSide) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flBig = flBig;
    this.flSmall1 = flSmall1;
    this.flSmall2 = flSmall2;
    this.flSmall3 = flSmall3;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.tvAudio = tvAudio;
    this.tvCourseware = tvCourseware;
    this.tvExit = tvExit;
    this.tvMember = tvMember;
    this.tvNetStatus = tvNetStatus;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.viewBackground = viewBackground;
    this.viewSide = viewSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root is left detached and gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ActivityAgoraLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgoraLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // left to the explicit addView below, because attaching inside inflate would make it return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_agora_living, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child ends the search through break, so views that come later and are also
   * absent go unreported; fifteen children are looked up in all.
   */
  @NonNull
  public static ActivityAgoraLivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with a missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.flBig;
      FrameLayout flBig = ViewBindings.findChildViewById(rootView, id);
      if (flBig == null) {
        break missingId;
      }

      id = R.id.flSmall1;
      FrameLayout flSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (flSmall1 == null) {
        break missingId;
      }

      id = R.id.flSmall2;
      FrameLayout flSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (flSmall2 == null) {
        break missingId;
      }

      id = R.id.flSmall3;
      FrameLayout flSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (flSmall3 == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCourseware;
      TextView tvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseware == null) {
        break missingId;
      }

      id = R.id.tvExit;
      Button tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvNetStatus;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewSide;
      View viewSide = ViewBindings.findChildViewById(rootView, id);
      if (viewSide == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their view; the root is cast again here for
      // the rootView field.
      return new ActivityAgoraLivingBinding((ConstraintLayout) rootView, clContent, flBig, flSmall1,
          flSmall2, flSmall3, ivDown, ivUp, tvAudio, tvCourseware, tvExit, tvMember, tvNetStatus,
          tvTitle, tvVideo, viewBackground, viewSide);
    }
    // id still holds the lookup that failed. For example, if flSmall2 is absent, id is
    // R.id.flSmall2 and the message names that entry in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

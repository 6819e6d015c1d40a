/*
 * Gives typed access to the views of the ugc_activity_publish_video layout, a FrameLayout whose
 * children include a title bar, a content area, a text input and a cover image. They also include
 * label controls, a publish button, a delete text, a count text and a not-passed reason with its
 * icon. `inflate` builds the tree from that layout and passes it to `bind`. `bind` looks up
 * sixteen children by id, in a fixed order, before the private constructor stores them. Every
 * field is required, so a layout variant missing any of these ids cannot be bound.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundEditText;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class UgcActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundEditText etContent;

  /**
   * A ConstraintLayout Group, so showing or hiding it changes the visibility of the views it
   * references together.
   */
  @NonNull
  public final Group groupLabel;

  @NonNull
  public final ImageView ivCloseLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUnpass;

  @NonNull
  public final RoundTextView rtvPublish;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RoundTextView tvCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final RoundTextView tvLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnpassReason;

  /**
   * Typed only as a plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Called only from `bind`, after all sixteen lookups have succeeded, so none of the fields is
   * ever null.
   */
  private UgcActivityPublishVideoBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull ConstraintLayout clContent,
      @NonNull RoundEditText etContent, @NonNull Group groupLabel, @NonNull ImageView ivCloseLabel,
      @NonNull ImageView ivCover, @NonNull ImageView ivUnpass, @NonNull RoundTextView rtvPublish,
      @NonNull RecyclerView rvLabel, @NonNull TextView tv3, @NonNull RoundTextView tvCover,
      @NonNull TextView tvDelete, @NonNull RoundTextView tvLabel, @NonNull TextView tvNum,
      @NonNull TextView tvUnpassReason, @NonNull View view1) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.clContent = clContent;
    this.etContent = etContent;
    this.groupLabel = groupLabel;
    this.ivCloseLabel = ivCloseLabel;
    this.ivCover = ivCover;
    this.ivUnpass = ivUnpass;
    this.rtvPublish = rtvPublish;
    this.rvLabel = rvLabel;
    this.tv3 = tv3;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
    this.tvUnpassReason = tvUnpassReason;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but no attachment, so `root` is the inflated FrameLayout;
    // it is attached afterwards if requested.
    View root = inflater.inflate(R.layout.ugc_activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcActivityPublishVideoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets `id` before its lookup so that a miss leaves it naming that view. For
    // example, if the first thirteen lookups succeed but tvNum is absent, the block exits with
    // `id` equal to R.id.tvNum, tvUnpassReason and view1 are never searched, and the message ends
    // with the resource name of tvNum in the form "package:id/tvNum".
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etContent;
      RoundEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      Group groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.ivCloseLabel;
      ImageView ivCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLabel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivUnpass;
      ImageView ivUnpass = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpass == null) {
        break missingId;
      }

      id = R.id.rtvPublish;
      RoundTextView rtvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublish == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCover;
      RoundTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnpassReason;
      TextView tvUnpassReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpassReason == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeed. The root is not looked up but cast, so a
      // root that is not a FrameLayout throws ClassCastException here rather than the missing-view
      // exception.
      return new UgcActivityPublishVideoBinding((FrameLayout) rootView, btvTitle, clContent,
          etContent, groupLabel, ivCloseLabel, ivCover, ivUnpass, rtvPublish, rvLabel, tv3, tvCover,
          tvDelete, tvLabel, tvNum, tvUnpassReason, view1);
    }
    // Resolves the id left by the first failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

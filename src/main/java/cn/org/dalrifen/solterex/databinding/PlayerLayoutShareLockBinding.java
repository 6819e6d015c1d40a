/*
 * Gives typed access to the share-lock layout: a ConstraintLayout root holding a
 * PerceptionVisibleView, back and poster images, and three text views. inflate creates the tree
 * detached, optionally adds it to parent and passes it to bind. bind looks each required child up
 * in a fixed order and builds the binding only when all of them are present. clPlayerBuy is not
 * looked up but taken from the root, so rootView and clPlayerBuy refer to the same view.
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
import cn.org.dalrifen.solterex.view.customview.PerceptionVisibleView;

public final class PlayerLayoutShareLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PerceptionVisibleView awvLife;

  /**
   * Same object as rootView, so anything done through this field acts on the whole layout.
   */
  @NonNull
  public final ConstraintLayout clPlayerBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvShareLock;

  private PlayerLayoutShareLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull PerceptionVisibleView awvLife, @NonNull ConstraintLayout clPlayerBuy,
      @NonNull ImageView ivBack, @NonNull ImageView ivPoster, @NonNull TextView tvBuy,
      @NonNull TextView tvHint, @NonNull TextView tvShareLock) {
    this.rootView = rootView;
    this.awvLife = awvLife;
    this.clPlayerBuy = clPlayerBuy;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
    this.tvShareLock = tvShareLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutShareLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutShareLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout parameters. It is attached afterwards so that
    // the returned root stays the inflated view. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.player_layout_share_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutShareLockBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so when a check breaks out, id still holds the view just
      // searched. For example, if awvLife is found but iv_back is not, the exception names
      // iv_back.
      id = R.id.awvLife;
      PerceptionVisibleView awvLife = ViewBindings.findChildViewById(rootView, id);
      if (awvLife == null) {
        break missingId;
      }

      // clPlayerBuy has no lookup; the root cast stands in for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout clPlayerBuy = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_share_lock;
      TextView tvShareLock = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLock == null) {
        break missingId;
      }

      return new PlayerLayoutShareLockBinding((ConstraintLayout) rootView, awvLife, clPlayerBuy,
          ivBack, ivPoster, tvBuy, tvHint, tvShareLock);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. It
    // throws if the id is not found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

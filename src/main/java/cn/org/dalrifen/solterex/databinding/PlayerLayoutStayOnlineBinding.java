/*
 * Gives typed access to the stay-online layout: two image views found by id and the
 * ConstraintLayout root. inflate builds the tree unattached, optionally adds it to parent, and
 * calls bind. bind requires iv_back and iv_poster and throws a NullPointerException naming the
 * first one that is absent. layoutStayOnline is the root itself, not a looked-up child, so it and
 * rootView are one object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutStayOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout layoutStayOnline;

  private PlayerLayoutStayOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPoster,
      @NonNull ConstraintLayout layoutStayOnline) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.layoutStayOnline = layoutStayOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutStayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutStayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the binding's root is the new view, and parent only lends
    // layout parameters. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.player_layout_stay_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutStayOnlineBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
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

      // Taken from the root rather than searched for, so it can never be reported missing. A root
      // of another type throws ClassCastException instead.
      ConstraintLayout layoutStayOnline = (ConstraintLayout) rootView;

      return new PlayerLayoutStayOnlineBinding((ConstraintLayout) rootView, ivBack, ivPoster,
          layoutStayOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

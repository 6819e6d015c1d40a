/*
 * Gives typed access to the route cover panel. inflate always ends in bind, which checks buy,
 * iv_back and iv_subscribe in that order and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binding for course_player_layout_route, the player's cover panel for a routed catalog
 * (PlayerLayoutControlCommonViewBinding.route). flRoot is the root FrameLayout itself; ivBack (back
 * arrow), ivSubscribe (the cover/subscript image) and buy (the action text) are required children.
 */
public final class CoursePlayerLayoutRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubscribe;

  private CoursePlayerLayoutRouteBinding(@NonNull FrameLayout rootView, @NonNull TextView buy,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBack, @NonNull ImageView ivSubscribe) {
    this.rootView = rootView;
    this.buy = buy;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivSubscribe = ivSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayerLayoutRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayerLayoutRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below by hand, so a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.course_player_layout_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayerLayoutRouteBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw, with id holding the id that was not
    // found.
    missingId: {
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type is reported only when buy was
      // found, and then as a ClassCastException rather than a missing id.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      return new CoursePlayerLayoutRouteBinding((FrameLayout) rootView, buy, flRoot, ivBack,
          ivSubscribe);
    }
    // getResourceName yields the full name, such as package:id/iv_back, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

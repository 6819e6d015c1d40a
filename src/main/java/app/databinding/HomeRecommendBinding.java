/*
 * Gives typed access to a FrameLayout-rooted screen. The screen is built from an AppBarLayout, a
 * NestedScrollingCoordinatorLayout, a SmartRefreshLayout with a HomeRecommendChannelRefreshHeader
 * and a ClassicsFooter, and top and bottom FrameLayout containers. Both inflate overloads create
 * the tree from one layout resource and end in bind. bind checks seven children by id and stops at
 * the first one missing. bind sets frameContainer to the root itself, so it and rootView hold the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.channel.scroll.NestedScrollingCoordinatorLayout;
import cn.org.dalrifen.solterex.svga.view.HomeRecommendChannelRefreshHeader;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final NestedScrollingCoordinatorLayout coordinatorLayout;

  @NonNull
  public final HomeRecommendChannelRefreshHeader refreshHeader;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * This is not a child lookup: bind fills it with the root view, the same reference it stores in
   * rootView.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HomeRecommendBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ClassicsFooter footer, @NonNull NestedScrollingCoordinatorLayout coordinatorLayout,
      @NonNull HomeRecommendChannelRefreshHeader refreshHeader,
      @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
      @NonNull FrameLayout frameContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.footer = footer;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshHeader = refreshHeader;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.frameContainer = frameContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendBinding bind(@NonNull View rootView) {
    // Lookups run in this order: app_bar_layout, footer, coordinator_layout, refresh_header,
    // top_container, bottom_container, refresh_layout. id is reassigned before each one, so the
    // exception reports exactly the first one not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      NestedScrollingCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      HomeRecommendChannelRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // This sits between lookups but needs no null check because it reuses the root. It can only
      // fail with ClassCastException, if the root is not a FrameLayout.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HomeRecommendBinding((FrameLayout) rootView, appBarLayout, footer,
          coordinatorLayout, refreshHeader, topContainer, bottomContainer, frameContainer,
          refreshLayout);
    }
    // Reached only through a break. A layout lacking both footer and refresh_layout reports
    // footer, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

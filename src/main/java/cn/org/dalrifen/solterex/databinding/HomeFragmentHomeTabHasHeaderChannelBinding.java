/*
 * Binds the home_fragment_home_tab_has_header_channel layout. Under its FrameLayout root the
 * lookups find an app bar, a coordinator layout, header and content frames, and a refresh layout
 * with its header and footer. inflate creates the view tree and passes its root to bind, and code
 * that already holds an inflated root calls bind directly. bind resolves seven views by id in the
 * order written and stops with an exception at the first absent one, so a returned object holds
 * only non-null views. flRoot and getRoot() return the same FrameLayout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.HomeRecommendChannelRefreshHeader;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeTabHasHeaderChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final HomeRecommendChannelRefreshHeader crhHeader;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private HomeFragmentHomeTabHasHeaderChannelBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull ClassicsFooter cfFooter,
      @NonNull CoordinatorLayout clContent, @NonNull HomeRecommendChannelRefreshHeader crhHeader,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flHeader, @NonNull FrameLayout flRoot,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.cfFooter = cfFooter;
    this.clContent = clContent;
    this.crhHeader = crhHeader;
    this.flContent = flContent;
    this.flHeader = flHeader;
    this.flRoot = flRoot;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeTabHasHeaderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeTabHasHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // parent, and bind needs that root. Attaching is then done by hand, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_home_tab_has_header_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeTabHasHeaderChannelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A missing view breaks to the code after this block with id still set to that view's id. For
    // example, if flHeader is absent, the exception names flHeader's resource, and every view
    // looked up before it has already been found.
    missingId: {
      id = R.id.ablAppbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.cfFooter;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.crhHeader;
      HomeRecommendChannelRefreshHeader crhHeader = ViewBindings.findChildViewById(rootView, id);
      if (crhHeader == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      // No lookup is done for flRoot: it is rootView cast to FrameLayout, and the cast throws
      // ClassCastException if the root has another type.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new HomeFragmentHomeTabHasHeaderChannelBinding((FrameLayout) rootView, ablAppbar,
          cfFooter, clContent, crhHeader, flContent, flHeader, flRoot, srlRefresh);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

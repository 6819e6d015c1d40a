/*
 * Binds the views of the home_fragment_home_tab_channel layout into final fields: a FrameLayout
 * root holding a refresh layout with a header and footer, plus a feed list. Callers either call
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up each required view by id in a fixed order and throws on the first one that is
 * absent, so a binding it returns holds only non-null views. flRoot is the same object that
 * getRoot() returns.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.view.FeedRecyclerView;
import cn.org.dalrifen.solterex.svga.view.HomeRecommendChannelRefreshHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeTabChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final HomeRecommendChannelRefreshHeader crhHeader;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FeedRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private HomeFragmentHomeTabChannelBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull HomeRecommendChannelRefreshHeader crhHeader,
      @NonNull FrameLayout flRoot, @NonNull FeedRecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.crhHeader = crhHeader;
    this.flRoot = flRoot;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeTabChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeTabChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params. The root is
    // added by hand below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_home_tab_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeTabChannelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, which reads id. For
    // example, if rvList is absent, id still holds R.id.rvList and the message names that
    // resource, while srlRefresh is never searched.
    missingId: {
      id = R.id.cfFooter;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.crhHeader;
      HomeRecommendChannelRefreshHeader crhHeader = ViewBindings.findChildViewById(rootView, id);
      if (crhHeader == null) {
        break missingId;
      }

      // The root itself fills flRoot, so this cast throws ClassCastException if the layout's root
      // is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.rvList;
      FeedRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new HomeFragmentHomeTabChannelBinding((FrameLayout) rootView, cfFooter, crhHeader,
          flRoot, rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_activity_rank layout, whose FrameLayout root contains an app bar, a title
 * view, a SmartRefreshLayout, a refresh header and footer, a RecyclerView, a NestedScrollView,
 * publish controls and two ViewStubs, all exposed as typed fields. inflate creates the tree and
 * hands it to bind, which resolves all 13 children by ID in a fixed order and either builds the
 * binding or throws naming the first missing child. Because the stubs are looked up like any other
 * view, bind has to run while both are still in the hierarchy, before either is inflated.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityActivityRankBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CommonRefreshHeader crhHeader;

  @NonNull
  public final ImageView ivGoPublish;

  @NonNull
  public final ImageView ivPublishNow;

  @NonNull
  public final ConstraintLayout layoutGoPublish;

  @NonNull
  public final NestedScrollView nvNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvPublishHint;

  /**
   * Holds the stub itself. A ViewStub removes itself from its parent when inflated, so this
   * reference keeps pointing at the stub, not at the content that replaces it.
   */
  @NonNull
  public final ViewStub vsActivityTag;

  /**
   * Same rules as vsActivityTag; a ViewStub can be inflated only once, since the first inflate
   * detaches it from its parent.
   */
  @NonNull
  public final ViewStub vsContentTag;

  /**
   * Arguments follow the lookup order in bind, with the root first and each child after it.
   */
  private ActivityActivityRankBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BaseTitleView btvTitle,
      @NonNull ClassicsFooter cfFooter, @NonNull CommonRefreshHeader crhHeader,
      @NonNull ImageView ivGoPublish, @NonNull ImageView ivPublishNow,
      @NonNull ConstraintLayout layoutGoPublish, @NonNull NestedScrollView nvNoData,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvPublishHint, @NonNull ViewStub vsActivityTag,
      @NonNull ViewStub vsContentTag) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btvTitle = btvTitle;
    this.cfFooter = cfFooter;
    this.crhHeader = crhHeader;
    this.ivGoPublish = ivGoPublish;
    this.ivPublishNow = ivPublishNow;
    this.layoutGoPublish = layoutGoPublish;
    this.nvNoData = nvNoData;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvPublishHint = tvPublishHint;
    this.vsActivityTag = vsActivityTag;
    this.vsContentTag = vsContentTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the FrameLayout root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. Attach stays false so that the inflated
    // root, not the parent, comes back, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. Running it on a tree in which either stub has already been
   * inflated fails, because an inflated stub is no longer a descendant of rootView.
   */
  @NonNull
  public static ActivityActivityRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.cfFooter;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.crhHeader;
      CommonRefreshHeader crhHeader = ViewBindings.findChildViewById(rootView, id);
      if (crhHeader == null) {
        break missingId;
      }

      id = R.id.iv_go_publish;
      ImageView ivGoPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPublish == null) {
        break missingId;
      }

      id = R.id.ivPublishNow;
      ImageView ivPublishNow = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishNow == null) {
        break missingId;
      }

      id = R.id.layout_go_publish;
      ConstraintLayout layoutGoPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPublish == null) {
        break missingId;
      }

      id = R.id.nv_no_data;
      NestedScrollView nvNoData = ViewBindings.findChildViewById(rootView, id);
      if (nvNoData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_publish_hint;
      TextView tvPublishHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHint == null) {
        break missingId;
      }

      // The stubs are looked up last, so a missing stub is reported only when every other view was
      // found.
      id = R.id.vsActivityTag;
      ViewStub vsActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (vsActivityTag == null) {
        break missingId;
      }

      id = R.id.vsContentTag;
      ViewStub vsContentTag = ViewBindings.findChildViewById(rootView, id);
      if (vsContentTag == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, and it is checked only
      // after all 13 lookups succeed.
      return new ActivityActivityRankBinding((FrameLayout) rootView, appbarLayout, btvTitle,
          cfFooter, crhHeader, ivGoPublish, ivPublishNow, layoutGoPublish, nvNoData, rvList,
          srlRefresh, tvPublishHint, vsActivityTag, vsContentTag);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry form so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

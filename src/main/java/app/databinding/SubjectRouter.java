/*
 * Binds a screen layout with a ConstraintLayout root that holds an app bar, a banner, an image, a
 * title view, a RecyclerView and a SmartRefreshLayout with its own header and footer. The inflate
 * overloads build the tree and call bind. bind resolves nine children by id in a fixed order and
 * creates the binding only when all are present. Otherwise it throws naming the first absent id.
 * The constructor's parameter order is the order in which bind passes the found views, so both
 * must change together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.HomeBanner;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SubjectRouter implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CommonRefreshHeader header;

  @NonNull
  public final HomeBanner banner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SubjectRouter(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ClassicsFooter footer, @NonNull CoordinatorLayout coordinator,
      @NonNull CommonRefreshHeader header, @NonNull HomeBanner banner, @NonNull ImageView image,
      @NonNull BaseTitleView titleView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.footer = footer;
    this.coordinator = coordinator;
    this.header = header;
    this.banner = banner;
    this.image = image;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectRouter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectRouter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(2131492964, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectRouter bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id holding the view
    // that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.header;
      CommonRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The banner is looked up under R.id.id and kept in the local id_. That name avoids a clash
      // with the int id declared above, and the view ends up in the banner field.
      id = R.id.id;
      HomeBanner id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SmartRefreshLayout is found under R.id.router but is stored in the refreshLayout
      // field.
      id = R.id.router;
      SmartRefreshLayout router = ViewBindings.findChildViewById(rootView, id);
      if (router == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly: id_ fills banner and router fills
      // refreshLayout. The root cast is checked only here, after all nine lookups succeed.
      return new SubjectRouter((ConstraintLayout) rootView, appBar, footer, coordinator, header, id_,
          image, titleView, recyclerView, router);
    }
    // For example, a layout without a titleView throws with that id's resource name after the
    // first six lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refresh_list layout, whose root is a SmartRefreshLayout holding a ClassicsFooter, a
 * CommonRefreshHeader and a RecyclerView. The inflate overloads create the tree and call bind.
 * bind looks up the footer, then the header, then the list. It then casts the root, which serves
 * as both rootView and refreshLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final CommonRefreshHeader header;

  /**
   * Filled from R.id.refreshRecycler, not an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; bind takes it from the root cast rather than a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding2(@NonNull SmartRefreshLayout rootView, @NonNull ClassicsFooter footer,
      @NonNull CommonRefreshHeader header, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.footer;
      // The footer is looked up first. A root that is not a ViewGroup has no children, so this
      // first lookup misses and the error names footer.
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      CommonRefreshHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.refreshRecycler);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root of the wrong type throws
      // ClassCastException only once all children were found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new RefreshListBinding2((SmartRefreshLayout) rootView, footer, header, recyclerView,
          refreshLayout);
    }
    // The message ends with the resource name of the id that missed: footer, header or
    // refreshRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

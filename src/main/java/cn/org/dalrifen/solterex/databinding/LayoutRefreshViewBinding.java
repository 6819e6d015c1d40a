/*
 * Binds a SwipeRefreshLayout and a RecyclerView from the layout_refresh_view layout, which is
 * inflated directly into a caller-supplied parent. The parent is required, and it becomes the
 * binding's root instead of a view from the layout. bind looks up refresh_layout and then rv_list
 * under that root, and throws a NullPointerException naming the first ID it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutRefreshViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container was given to inflate or bind, not a
   * root declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayoutRefreshViewBinding(@NonNull View rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as the root adds the layout's views to parent. bind then searches
    // parent, so the returned binding's getRoot is parent itself.
    inflater.inflate(R.layout.layout_refresh_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView is stored as passed, without a cast, so bind accepts any view that contains both
      // IDs.
      return new LayoutRefreshViewBinding(rootView, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that is inflated straight into a caller's container, and uses that container as
 * the binding's root. inflate requires the parent, inflates into it, and then calls bind on the
 * parent itself. bind searches the parent's subtree for a SwipeRefreshLayout and a RecyclerView,
 * and throws with the name of the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshListBinding implements ViewBinding {
  /**
   * The container given to inflate or bind, not a view created by this layout. That is why its
   * type is plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  public SwipeRefreshListBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it always needs a container. This method rejects a null parent
   * explicitly.
   */
  @NonNull
  public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent. The returned view is not kept.
    inflater.inflate(2131493370, parent);
    // Binds the parent, so the lookups cover every view under it, including any that were already
    // there before inflating.
    return bind(parent);
  }

  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297398;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131297512;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast.
      return new SwipeRefreshListBinding(rootView, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the binding's root. inflate adds the layout's views to that parent and passes
 * the parent to bind. bind finds the footer, header, RecyclerView and SmartRefreshLayout by id and
 * throws, naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * fixed layout class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final CommonRefreshHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding4(@NonNull View rootView, @NonNull ClassicsFooter footer,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because there is no standalone root to return, and a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so no separate
    // addView is needed.
    inflater.inflate(2131493035, parent);
    return RefreshListBinding4.bind(parent);
  }

  @NonNull
  public static RefreshListBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296458;
      ClassicsFooter footer = (ClassicsFooter) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131296542;
      CommonRefreshHeader header = (CommonRefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131297491;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297641;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any view that contains all four
      // children.
      return new RefreshListBinding4(rootView, footer, header, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_layout_list2 layout, whose root is a SmartRefreshLayout holding a
 * CommonRefreshHeader, a ClassicsFooter and a RecyclerView. inflate creates the view detached,
 * attaches it to a parent only on request, and hands it to bind. bind finds the three children by
 * id and reuses the root as srlRefresh, so getRoot() and srlRefresh refer to one object.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class CommonLayoutList2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CommonRefreshHeader crhHeader;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private CommonLayoutList2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull CommonRefreshHeader crhHeader,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.crhHeader = crhHeader;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; when attachToParent is true it must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.common_layout_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run footer, then header, then list, and the first one absent ends the block with id
    // set to its id. For example, a missing crhHeader leaves id equal to R.id.crhHeader, and
    // rvList is never searched.
    missingId: {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be reported missing. A root of
      // another type throws ClassCastException here, only after the three children were found.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new CommonLayoutList2Binding((SmartRefreshLayout) rootView, cfFooter, crhHeader,
          rvList, srlRefresh);
    }
    // Converts the id of the failed lookup into its resource name so the error identifies which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

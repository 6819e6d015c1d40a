/*
 * Binds the list layout by inflating its views directly into a caller-supplied parent, so the
 * parent itself becomes the binding root. inflate adds the layout's children to that parent and
 * then hands the parent to bind. bind resolves the footer, refresh header, list and refresh layout
 * by id and stores them in final fields. A missing view stops binding with an exception naming its
 * resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 基本的 recycleview 列表页
 * */
public final class CommonLayoutListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CommonRefreshHeader crhHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private CommonLayoutListBinding(@NonNull View rootView, @NonNull ClassicsFooter cfFooter,
      @NonNull CommonRefreshHeader crhHeader, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.crhHeader = crhHeader;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added to it directly, and it then
    // serves as the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_layout_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonLayoutListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view;
    // e.g. if rvList is absent after the footer and header were found, the message names rvList's
    // resource.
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

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new CommonLayoutListBinding(rootView, cfFooter, crhHeader, rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

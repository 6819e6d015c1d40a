/*
 * Binds the list refresh header by inflating its views straight into a required parent and then
 * binding that parent, where the single SVGA image view is looked up by id. If that view is
 * absent, its resource name goes into the thrown NullPointerException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class CommonListRefreshHeaderBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, so getRoot returns a view this class did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView svgaListRefreshHeader;

  private CommonListRefreshHeaderBinding(@NonNull View rootView,
      @NonNull SVGAImageView svgaListRefreshHeader) {
    this.rootView = rootView;
    this.svgaListRefreshHeader = svgaListRefreshHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_list_refresh_header, parent);
    // bind runs on the parent, not on a new view, because the inflated children now live directly
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static CommonListRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svgaListRefreshHeader;
      SVGAImageView svgaListRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (svgaListRefreshHeader == null) {
        break missingId;
      }

      return new CommonListRefreshHeaderBinding(rootView, svgaListRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

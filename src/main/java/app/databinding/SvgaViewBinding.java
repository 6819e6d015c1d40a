/*
 * Binds the one SVGAImageView of a layout that is inflated directly into a caller-supplied parent.
 * inflate attaches the layout to parent and binds parent itself, so rootView is the caller's
 * container. bind finds the SVGA view among its children and throws naming its ID if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SVGAImageView svgaListRefreshHeader;

  public SvgaViewBinding(@NonNull View rootView, @NonNull SVGAImageView svgaListRefreshHeader) {
    this.rootView = rootView;
    this.svgaListRefreshHeader = svgaListRefreshHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds it.
   */
  @NonNull
  public static SvgaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, which is why its return value is
    // ignored and parent is bound instead.
    inflater.inflate(2131493039, parent);
    return bind(parent);
  }

  @NonNull
  public static SvgaViewBinding bind(@NonNull final View rootView) {
    int id = 2131297682;

    SVGAImageView svgaListRefreshHeader = ViewBindings.findChildViewById(rootView, id);
    if (svgaListRefreshHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SvgaViewBinding(rootView, svgaListRefreshHeader);
  }
}

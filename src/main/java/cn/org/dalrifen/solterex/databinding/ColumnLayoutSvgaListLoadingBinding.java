/*
 * Binds a loading layout holding seven SVGAImageView children under a LinearLayout root: inflate
 * builds the tree, optionally adds it to a parent, and bind finds each animation view by id. The
 * root is exposed twice, through getRoot and as llSvgaLoading, and both refer to the same object.
 * Starting or stopping the animations is left to callers through the public fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class ColumnLayoutSvgaListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout instance that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llSvgaLoading;

  @NonNull
  public final SVGAImageView svgaItem1;

  @NonNull
  public final SVGAImageView svgaItem2;

  @NonNull
  public final SVGAImageView svgaItem3;

  @NonNull
  public final SVGAImageView svgaItem4;

  @NonNull
  public final SVGAImageView svgaItem5;

  @NonNull
  public final SVGAImageView svgaItem6;

  @NonNull
  public final SVGAImageView svgaItem7;

  private ColumnLayoutSvgaListLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSvgaLoading, @NonNull SVGAImageView svgaItem1,
      @NonNull SVGAImageView svgaItem2, @NonNull SVGAImageView svgaItem3,
      @NonNull SVGAImageView svgaItem4, @NonNull SVGAImageView svgaItem5,
      @NonNull SVGAImageView svgaItem6, @NonNull SVGAImageView svgaItem7) {
    this.rootView = rootView;
    this.llSvgaLoading = llSvgaLoading;
    this.svgaItem1 = svgaItem1;
    this.svgaItem2 = svgaItem2;
    this.svgaItem3 = svgaItem3;
    this.svgaItem4 = svgaItem4;
    this.svgaItem5 = svgaItem5;
    this.svgaItem6 = svgaItem6;
    this.svgaItem7 = svgaItem7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnLayoutSvgaListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnLayoutSvgaListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params;
    // addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.column_layout_svga_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnLayoutSvgaListLoadingBinding bind(@NonNull View rootView) {
    // The root layout doubles as llSvgaLoading.
    LinearLayout llSvgaLoading = (LinearLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The root cast above runs before any lookup, so a non-LinearLayout root fails with
    // ClassCastException before a missing child could be reported. Lookups then go svgaItem1 to
    // svgaItem7 and stop at the first miss; if svgaItem5 is absent, items 6 and 7 are never
    // searched and the message names svgaItem5.
    missingId: {
      id = R.id.svgaItem1;
      SVGAImageView svgaItem1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem1 == null) {
        break missingId;
      }

      id = R.id.svgaItem2;
      SVGAImageView svgaItem2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem2 == null) {
        break missingId;
      }

      id = R.id.svgaItem3;
      SVGAImageView svgaItem3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem3 == null) {
        break missingId;
      }

      id = R.id.svgaItem4;
      SVGAImageView svgaItem4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem4 == null) {
        break missingId;
      }

      id = R.id.svgaItem5;
      SVGAImageView svgaItem5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem5 == null) {
        break missingId;
      }

      id = R.id.svgaItem6;
      SVGAImageView svgaItem6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem6 == null) {
        break missingId;
      }

      id = R.id.svgaItem7;
      SVGAImageView svgaItem7 = ViewBindings.findChildViewById(rootView, id);
      if (svgaItem7 == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in llSvgaLoading, so
      // the binding stores one view under two references.
      return new ColumnLayoutSvgaListLoadingBinding((LinearLayout) rootView, llSvgaLoading,
          svgaItem1, svgaItem2, svgaItem3, svgaItem4, svgaItem5, svgaItem6, svgaItem7);
    }
    // id holds the last lookup attempted, which on this path is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

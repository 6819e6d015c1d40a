/*
 * Binds the layout_search_guide_bubble layout: a ShadowLayout root holding a SuperTextView. The
 * root is stored both as the binding's root and as sl. bind casts the root first, then looks up
 * tvTips, and throws a NullPointerException naming tvTips if it is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.coorchice.library.SuperTextView;
import com.lihang.ShadowLayout;

public final class LayoutSearchGuideBubbleBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Refers to the same ShadowLayout as rootView, because bind takes it from the root by casting.
   */
  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final SuperTextView tvTips;

  private LayoutSearchGuideBubbleBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout sl,
      @NonNull SuperTextView tvTips) {
    this.rootView = rootView;
    this.sl = sl;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchGuideBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchGuideBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that inflate returns the bubble's own root for bind. Adding it to
    // the parent happens afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_guide_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchGuideBubbleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ShadowLayout throws
    // ClassCastException even when tvTips is present.
    ShadowLayout sl = (ShadowLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTips;
      SuperTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutSearchGuideBubbleBinding((ShadowLayout) rootView, sl, tvTips);
    }
    // This is reached only by the break above, so id always equals the tvTips ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

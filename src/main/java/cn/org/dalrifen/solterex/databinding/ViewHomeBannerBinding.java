/*
 * Binds the view_home_banner layout by inflating it straight into a caller-supplied parent, then
 * searching that parent for a dot container and a pager. The parent itself becomes the root, so
 * getRoot returns the caller's ViewGroup rather than a separately inflated view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.HorizontalNestViewPager;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final HorizontalNestViewPager vpLoop;

  private ViewHomeBannerBinding(@NonNull View rootView, @NonNull LinearLayout llDot,
      @NonNull HorizontalNestViewPager vpLoop) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.vpLoop = vpLoop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here explicitly before inflate
    // needs it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, inflate attaches the new views to parent. That is why bind
    // receives parent rather than the return value.
    inflater.inflate(R.layout.view_home_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.vpLoop;
      HorizontalNestViewPager vpLoop = ViewBindings.findChildViewById(rootView, id);
      if (vpLoop == null) {
        break missingId;
      }

      // No cast is made: rootView is kept as a plain View, matching the parent-as-root form.
      return new ViewHomeBannerBinding(rootView, llDot, vpLoop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

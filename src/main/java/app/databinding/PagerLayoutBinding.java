/*
 * Binds the pager_layout, which is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. bind looks up the container and the
 * pager by id and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.HorizontalNestViewPager;
import cn.org.dalrifen.solterex.R;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalNestViewPager viewPager;

  public PagerLayoutBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull HorizontalNestViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the layout is inflated into it and then the parent itself is bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind(parent) then
    // searches from parent, so rootView ends up being the parent.
    inflater.inflate(R.layout.pager_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HorizontalNestViewPager viewPager =
          (HorizontalNestViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PagerLayoutBinding(rootView, container, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout with a ConstraintLayout root and exposes four child views as non-null fields.
 * inflate loads the layout, optionally attaches it, and calls bind on the root. bind looks up each
 * child by id in a fixed order and stops at the first one missing, throwing with its resource
 * name. Only when every lookup succeeds is the root cast and the binding built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.SideBarView;

public final class SideBarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own id among the root's children, so unlike rootView it is a separate view inside
   * the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleView titleView;

  public SideBarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SideBarView sideBar,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.sideBar = sideBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when attachToParent is true. parent must then be
    // non-null.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
      // id is written before each lookup so that a break leaves it naming the first missing view.
      // Later lookups are skipped.
      id = 2131296496;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
          break missingId;
      }
      id = 2131296911;
      SideBarView sideBar = (SideBarView) ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
          break missingId;
      }
      id = 2131297508;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }
      id = 2131297737;
      BaseTitleView titleView = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
          break missingId;
      }

      // The root is cast only here, after all four children have been found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new SideBarListBinding((ConstraintLayout) rootView, contentLayout, sideBar,
              recyclerView, titleView);
      }
      // Reached only through a break out of the block above.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

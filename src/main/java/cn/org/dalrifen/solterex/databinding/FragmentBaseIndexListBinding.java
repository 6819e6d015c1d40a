/*
 * Wraps the inflated fragment_base_index_list layout, whose root is a ConstraintLayout, exposing a
 * FrameLayout and a SideBarView as typed final fields. inflate builds the tree and hands its root
 * to bind. bind reuses the root as clSuccess, looks up the two children by id and builds the
 * binding only when both exist. Otherwise it throws naming the first missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.SideBarView;

public final class FragmentBaseIndexListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final SideBarView sbvBar;

  private FragmentBaseIndexListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSuccess, @NonNull FrameLayout flRefresh,
      @NonNull SideBarView sbvBar) {
    this.rootView = rootView;
    this.clSuccess = clSuccess;
    this.flRefresh = flRefresh;
    this.sbvBar = sbvBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_base_index_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseIndexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing child can be reported. clSuccess is the same object getRoot returns.
      ConstraintLayout clSuccess = (ConstraintLayout) rootView;

      // id is assigned before each search, so a break leaves it holding flRefresh or sbvBar,
      // whichever was checked and not found first.
      id = R.id.flRefresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.sbvBar;
      SideBarView sbvBar = ViewBindings.findChildViewById(rootView, id);
      if (sbvBar == null) {
        break missingId;
      }

      return new FragmentBaseIndexListBinding((ConstraintLayout) rootView, clSuccess, flRefresh,
          sbvBar);
    }
    // The id's resource name goes into the message so the failure names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

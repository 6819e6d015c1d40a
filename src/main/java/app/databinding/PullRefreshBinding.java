/*
 * Binds pull_refresh, a LinearLayout root that holds a PullToRefreshRecyclerView and a
 * BaseTitleView. inflate creates the layout detached, adds it to the parent only when asked, and
 * calls bind. bind finds the two children and throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullRefreshBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView pullRefreshList;

  @NonNull
  public final BaseTitleView title;

  public PullRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView pullRefreshList, @NonNull BaseTitleView title) {
    this.rootView = rootView;
    this.pullRefreshList = pullRefreshList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the layout's
    // own view, which bind needs.
    View root = inflater.inflate(R.layout.pull_refresh, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up under ID recycler_view and the title under title_view, although the
      // fields are named pullRefreshList and title. If both are missing, recycler_view is reported
      // because it is checked first.
      id = R.id.recycler_view;
      PullToRefreshRecyclerView pullRefreshList = (PullToRefreshRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTitleView title = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new PullRefreshBinding((LinearLayout) rootView, pullRefreshList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

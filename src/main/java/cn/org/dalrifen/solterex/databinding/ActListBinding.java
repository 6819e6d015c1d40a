/*
 * Gives typed access to the two views of the act_list layout under its LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up the PullToRefreshRecyclerView and then the
 * title bar, and throws NullPointerException naming the first id it cannot find.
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
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

public final class ActListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final BaseTitleView searchTitle;

  private ActListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView recyclerView, @NonNull BaseTitleView searchTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it supply the root's layout params. attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If recyclerView is absent, the search_title lookup never runs, so the message names
      // recyclerView even when both views are missing.
      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_title;
      BaseTitleView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActListBinding((LinearLayout) rootView, recyclerView, searchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_search_article_list layout. Inflating creates the tree, and bind finds a
 * pull-to-refresh recycler and a search title bar under the LinearLayout root. The private
 * constructor stores them so callers reach them as fields. bind throws rather than return a
 * binding with a missing view.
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

public final class ActivitySearchArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's PullToRefreshRecyclerView, so the view with ID recyclerView must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final BaseTitleView titleBarSearch;

  private ActivitySearchArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView recyclerView, @NonNull BaseTitleView titleBarSearch) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBarSearch = titleBarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the inflated root. When attachToParent is true, it is added with
   * addView as the last child of parent.
   */
  @NonNull
  public static ActivitySearchArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticleListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup uses R.id.title_bar_search, and the field name is only its camel-case form.
      // Renaming the ID in the layout therefore requires changing this line.
      id = R.id.title_bar_search;
      BaseTitleView titleBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSearch == null) {
        break missingId;
      }

      return new ActivitySearchArticleListBinding((LinearLayout) rootView, recyclerView,
          titleBarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

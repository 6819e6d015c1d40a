/*
 * Binds act_search_school_base, which has the same shape as the hospital search screen: a
 * pull-to-refresh result list and an included search title bar. The title bar is held as its own
 * TitleBarSearchBinding. bind resolves the list, then the include root, wraps the root, and
 * constructs the binding only once both are present.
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
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

public final class ActSearchSchoolBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvSearchList;

  /**
   * Holds the included title bar's binding, so its inner views need no further lookups.
   */
  @NonNull
  public final TitleBarSearchBinding search;

  private ActSearchSchoolBaseBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView rvSearchList, @NonNull TitleBarSearchBinding search) {
    this.rootView = rootView;
    this.rvSearchList = rvSearchList;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchSchoolBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchSchoolBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached at this step.
    // attachToParent decides whether the root is added afterwards.
    View root = inflater.inflate(R.layout.act_search_school_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchSchoolBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_search_list;
      PullToRefreshRecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.search;
      // The include root is fetched untyped because only TitleBarSearchBinding.bind knows the
      // views expected inside it.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      TitleBarSearchBinding searchBinding = TitleBarSearchBinding.bind(search);

      // The list was found and the include was bound, so no field can be null. The root must be a
      // LinearLayout.
      return new ActSearchSchoolBaseBinding((LinearLayout) rootView, rvSearchList, searchBinding
      );
    }
    // id still holds R.id.rv_search_list or R.id.search, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

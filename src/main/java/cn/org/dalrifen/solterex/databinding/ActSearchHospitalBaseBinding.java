/*
 * Binds act_search_hospital_base: a pull-to-refresh list plus a search title bar that comes from
 * an included layout. The title bar is therefore exposed as a nested TitleBarSearchBinding rather
 * than a plain view. bind finds the list, then the included root by R.id.search, wraps that root
 * and only then builds this object.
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

public final class ActSearchHospitalBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvSearchList;

  /**
   * A nested binding for the included title bar. Its own child views are reached through this
   * field.
   */
  @NonNull
  public final TitleBarSearchBinding search;

  private ActSearchHospitalBaseBinding(@NonNull LinearLayout rootView,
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
  public static ActSearchHospitalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchHospitalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.act_search_hospital_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchHospitalBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_search_list;
      PullToRefreshRecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.search;
      // Looked up as a plain View because the include's id is carried by the included layout's
      // root. Its concrete type is left for TitleBarSearchBinding to check.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // This block checks only that the include's root exists. Views inside the include are
      // checked by TitleBarSearchBinding.bind, not here.
      TitleBarSearchBinding searchBinding = TitleBarSearchBinding.bind(search);

      return new ActSearchHospitalBaseBinding((LinearLayout) rootView, rvSearchList, searchBinding
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated frag_search_recent_list layout, whose root is itself the list. bind needs no
 * id lookups: it checks the root for null and exposes that same RecyclerView both through getRoot
 * and through rvList.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class FragSearchRecentListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragSearchRecentListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_search_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since bind performs no lookups, the only failures here come from inflation, from addView on
    // a null parent, or from the root cast.
    return bind(root);
  }

  @NonNull
  public static FragSearchRecentListBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups nothing else would touch rootView before
    // the cast. A null root fails here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvList is the root itself, not a child, so both fields hold one object.
    RecyclerView rvList = (RecyclerView) rootView;

    return new FragSearchRecentListBinding((RecyclerView) rootView, rvList);
  }
}

/*
 * Wraps the search_fragment_history_child layout, whose root is itself the RecyclerView, so
 * getRoot and rvScan refer to the same view object. inflate builds the layout and hands its root
 * to bind, which only checks for null and casts.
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

public final class SearchFragmentHistoryChildBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvScan;

  private SearchFragmentHistoryChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvScan) {
    this.rootView = rootView;
    this.rvScan = rvScan;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off still gives the root layout parameters from that
    // parent. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.search_fragment_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentHistoryChildBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a RecyclerView fails with
    // ClassCastException.
    RecyclerView rvScan = (RecyclerView) rootView;

    return new SearchFragmentHistoryChildBinding((RecyclerView) rootView, rvScan);
  }
}

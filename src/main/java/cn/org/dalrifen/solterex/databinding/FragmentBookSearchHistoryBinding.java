/*
 * Wraps the inflated fragment_book_search_history layout, whose root is a NestedScrollView. Its
 * one field is a nested ItemSearchHeaderBinding built over the child with id searchHistory.
 * inflate creates the tree and passes its root to bind. bind finds that child, binds it, and only
 * then casts the root and constructs the binding. A missing child throws with its resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragmentBookSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemSearchHeaderBinding searchHistory;

  private FragmentBookSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemSearchHeaderBinding searchHistory) {
    this.rootView = rootView;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root, and the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_book_search_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here always reports searchHistory as the missing id.
    missingId: {
      id = R.id.searchHistory;
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // The header's own views are bound immediately, so any exception from the nested bind
      // propagates out of this method before the root is cast.
      ItemSearchHeaderBinding binding_searchHistory = ItemSearchHeaderBinding.bind(searchHistory);

      // The root is cast last, so a root that is not a NestedScrollView throws ClassCastException
      // only after the header binds successfully.
      return new FragmentBookSearchHistoryBinding((NestedScrollView) rootView,
          binding_searchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

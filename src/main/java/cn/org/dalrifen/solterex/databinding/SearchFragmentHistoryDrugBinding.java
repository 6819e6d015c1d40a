/*
 * Binds the search_fragment_history_drug layout, rooted at a NestedScrollView, to fields for a
 * LinearLayout, a custom recycler, a text view and a nested header binding. inflate creates the
 * layout and delegates to bind. bind finds the children by id in a fixed order, builds the nested
 * ItemSearchHeaderBinding from the view it finds, and throws naming the first id that is absent.
 * nsv and the private root are the same object, so getRoot() == nsv.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

public final class SearchFragmentHistoryDrugBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MyRecyclerView rvHotSearch;

  @NonNull
  public final ItemSearchHeaderBinding searchHistory;

  @NonNull
  public final TextView tvHotSearch;

  private SearchFragmentHistoryDrugBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout clRoot, @NonNull NestedScrollView nsv,
      @NonNull MyRecyclerView rvHotSearch, @NonNull ItemSearchHeaderBinding searchHistory,
      @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.nsv = nsv;
    this.rvHotSearch = rvHotSearch;
    this.searchHistory = searchHistory;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentHistoryDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentHistoryDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachment off lets the inflater apply the parent's layout parameters
    // to the root, while bind still receives the root itself. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_history_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentHistoryDrugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this block with id set to the id last looked up, which the code after the
    // block reports.
    missingId: {
      id = R.id.clRoot;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // nsv is not looked up; it is the root cast to NestedScrollView. This cast throws
      // ClassCastException if the root has another type, and it runs only after clRoot was found.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rvHotSearch;
      MyRecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      // The header is first found as a plain View so that its absence is reported through this
      // block; only then is it wrapped.
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // Any exception from ItemSearchHeaderBinding.bind propagates straight from this call and is
      // not reported through id here.
      ItemSearchHeaderBinding binding_searchHistory = ItemSearchHeaderBinding.bind(searchHistory);

      id = R.id.tvHotSearch;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      return new SearchFragmentHistoryDrugBinding((NestedScrollView) rootView, clRoot, nsv,
          rvHotSearch, binding_searchHistory, tvHotSearch);
    }
    // For example, if rvHotSearch is absent, id still holds R.id.rvHotSearch, and getResourceName
    // yields a name ending in id/rvHotSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

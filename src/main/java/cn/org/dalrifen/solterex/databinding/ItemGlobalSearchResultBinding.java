/*
 * Binds the item_global_search_result layout: a LinearLayout root holding a nested LinearLayout
 * container and two DSTextView children. inflate creates the view tree and routes it through bind.
 * bind fetches ll_result_container, tv_section_more and tv_section_name by id, and returns a
 * binding only if all three are present. A missing one ends in a NullPointerException naming its
 * id. The container is exposed as a LinearLayout field so callers can work with its children
 * directly.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemGlobalSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by ll_result_container, separate from the root, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llResultContainer;

  @NonNull
  public final DSTextView tvSectionMore;

  @NonNull
  public final DSTextView tvSectionName;

  private ItemGlobalSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llResultContainer, @NonNull DSTextView tvSectionMore,
      @NonNull DSTextView tvSectionName) {
    this.rootView = rootView;
    this.llResultContainer = llResultContainer;
    this.tvSectionMore = tvSectionMore;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root rather than parent. Attaching
    // is left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_global_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_result_container;
      // The child found under this id is cast to LinearLayout on assignment, so a different view
      // class in the layout raises ClassCastException instead of the missing-view error.
      LinearLayout llResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultContainer == null) {
        break missingId;
      }

      id = R.id.tv_section_more;
      DSTextView tvSectionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMore == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      DSTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must itself be a LinearLayout for this cast.
      return new ItemGlobalSearchResultBinding((LinearLayout) rootView, llResultContainer,
          tvSectionMore, tvSectionName);
    }
    // Builds the error text from the resource name of the last id tried, so the message points at
    // the exact child absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

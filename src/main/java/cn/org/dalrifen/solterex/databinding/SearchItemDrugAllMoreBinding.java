/*
 * Wraps the search_item_drug_all_more layout, a single RoundTextView root with no children bound.
 * inflate creates the view and passes it to bind, which only null-checks and casts; getRoot
 * returns that view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class SearchItemDrugAllMoreBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private SearchItemDrugAllMoreBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemDrugAllMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemDrugAllMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching stays manual below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_item_drug_all_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemDrugAllMoreBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundTextView throws ClassCastException here.
    return new SearchItemDrugAllMoreBinding((RoundTextView) rootView);
  }
}

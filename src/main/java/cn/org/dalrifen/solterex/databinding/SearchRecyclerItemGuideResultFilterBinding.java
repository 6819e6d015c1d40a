/*
 * Wraps search_recycler_item_guide_result_filter, whose root is the TextView itself, so tvContent
 * and getRoot return the same object. bind does no child lookups; it null-checks and casts.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class SearchRecyclerItemGuideResultFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private SearchRecyclerItemGuideResultFilterBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecyclerItemGuideResultFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecyclerItemGuideResultFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is manual, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_recycler_item_guide_result_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecyclerItemGuideResultFilterBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below, so this check keeps the fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new SearchRecyclerItemGuideResultFilterBinding((TextView) rootView, tvContent);
  }
}

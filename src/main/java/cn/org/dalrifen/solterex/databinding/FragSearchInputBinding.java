/*
 * Wraps the inflated frag_search_input layout, whose root is a LinearLayout, exposing a
 * RecyclerView and a DSTextView as typed final fields. inflate creates the tree and hands its root
 * to bind. bind looks up both children by id and builds the binding only when both exist.
 * Otherwise it throws naming the first missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class FragSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DSTextView tvKeywordHint;

  private FragSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DSTextView tvKeywordHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvKeywordHint = tvKeywordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, instead of the parent.
    View root = inflater.inflate(R.layout.frag_search_input, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path below reports recycler_view if it is absent,
    // even if tv_keyword_hint is absent too.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_keyword_hint;
      DSTextView tvKeywordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordHint == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragSearchInputBinding((LinearLayout) rootView, recyclerView, tvKeywordHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

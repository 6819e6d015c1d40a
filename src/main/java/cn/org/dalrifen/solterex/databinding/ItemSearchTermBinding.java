/*
 * Wraps the item_search_term layout, whose root is itself the only bound view, a TextView. bind
 * does no child lookup: it casts the root and stores the same object as both root and tvAssociate.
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

public final class ItemSearchTermBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvAssociate;

  private ItemSearchTermBinding(@NonNull TextView root, @NonNull TextView tvAssociate) {
    this.root = root;
    this.tvAssociate = tvAssociate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTermBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null succeeds, so without this check
    // a null view would reach the constructor unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvAssociate = (TextView) rootView;

    return new ItemSearchTermBinding((TextView) rootView, tvAssociate);
  }
}

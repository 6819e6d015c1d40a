/*
 * Wraps a search header row that is a single TextView, exposing it only through getRoot; inflate
 * builds it and optionally adds it to a parent, and bind checks and casts the root.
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

public final class ColumnRecyclerItemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ColumnRecyclerItemSearchHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnRecyclerItemSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnRecyclerItemSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.column_recycler_item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnRecyclerItemSearchHeaderBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check is what rejects a null root, with the
    // argument name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ColumnRecyclerItemSearchHeaderBinding((TextView) rootView);
  }
}

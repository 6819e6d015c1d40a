/*
 * Binds a small row with a ConstraintLayout root and two text views to typed fields. The inflate
 * methods load the layout and hand its root to bind. bind resolves both children by id and throws
 * a NullPointerException naming the first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemSearchAllTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllItemTitle;

  @NonNull
  public final TextView tvAllItemTotal;

  private ItemSearchAllTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllItemTitle, @NonNull TextView tvAllItemTotal) {
    this.rootView = rootView;
    this.tvAllItemTitle = tvAllItemTitle;
    this.tvAllItemTotal = tvAllItemTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_search_all_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If tvAllItemTitle is missing, the second lookup never runs and
    // the message names tvAllItemTitle even if tvAllItemTotal is missing too.
    missingId: {
      id = R.id.tvAllItemTitle;
      TextView tvAllItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemTitle == null) {
        break missingId;
      }

      id = R.id.tvAllItemTotal;
      TextView tvAllItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemTotal == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemSearchAllTitleBinding((ConstraintLayout) rootView, tvAllItemTitle,
          tvAllItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

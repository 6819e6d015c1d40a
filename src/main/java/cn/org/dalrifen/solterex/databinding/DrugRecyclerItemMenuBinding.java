/*
 * Binds the menu list item layout, whose root is a single TextView, to a typed field. bind is
 * reached directly or through inflate. It casts the root and stores it twice, as the root and as
 * tvMenuItem.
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

public final class DrugRecyclerItemMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenuItem;

  private DrugRecyclerItemMenuBinding(@NonNull TextView rootView, @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugRecyclerItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugRecyclerItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params, and the root is added below when attachToParent is true.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.drug_recycler_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugRecyclerItemMenuBinding bind(@NonNull View rootView) {
    // Null input fails here, with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the menu text is the root itself. A root that is not a TextView
    // fails the cast with ClassCastException.
    TextView tvMenuItem = (TextView) rootView;

    return new DrugRecyclerItemMenuBinding((TextView) rootView, tvMenuItem);
  }
}

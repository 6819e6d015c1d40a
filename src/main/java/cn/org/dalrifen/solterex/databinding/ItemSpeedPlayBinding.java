/*
 * Wraps the item_speed_play layout, a lone TextView root exposed twice: through getRoot() and
 * through the textview field, which point to the same object.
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

public final class ItemSpeedPlayBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textview;

  private ItemSpeedPlayBinding(@NonNull TextView root, @NonNull TextView textview) {
    this.root = root;
    this.textview = textview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpeedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterward keeps the returned root as the inflated TextView. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_speed_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedPlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the bound view; a root that is not a TextView throws
    // ClassCastException.
    TextView textview = (TextView) rootView;

    return new ItemSpeedPlayBinding((TextView) rootView, textview);
  }
}

/*
 * Binds the v_horizontal_list layout, whose root is itself a RecyclerView. No child lookup is
 * needed, and both fields point at that one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class DoubleListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public DoubleListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.v_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleListBinding bind(@NonNull View rootView) {
    // Casting null would succeed and put null in both fields, so this check keeps the fields
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list is the root itself, not a child. A root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new DoubleListBinding((RecyclerView) rootView, list);
  }
}

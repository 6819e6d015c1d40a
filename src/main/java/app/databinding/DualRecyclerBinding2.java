/*
 * Wraps a layout whose only view is a RecyclerView root. Both inflate overloads load the layout
 * and pass the root to bind, which casts it once per field, so rootView and firstList end up as
 * the same instance.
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

/** DualRecyclerBinding2 bindings for {@code dual_recycler_2}. */
public final class DualRecyclerBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; when the binding is built through bind, this is the same object stored in
   * firstList.
   */
  @NonNull public final RecyclerView rootView;

  /** The root view itself. */
  @NonNull public final RecyclerView firstList;

  public DualRecyclerBinding2(@NonNull RecyclerView rootView,
      @NonNull RecyclerView firstList) {
    this.rootView = rootView;
    this.firstList = firstList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout parameters and leaves the actual adding to the line below.
    View root = inflater.inflate(R.layout.dual_recycler_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualRecyclerBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No child lookup is needed; the cast throws ClassCastException if the view is not a
      // RecyclerView.
      return new DualRecyclerBinding2((RecyclerView) rootView, (RecyclerView) rootView);
  }
}

/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing it both as rootView and as
 * secondRecycler. inflate creates the view and bind casts it; no child lookups are made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding2 implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondRecycler;

  public RecyclerPairBinding2(@NonNull RecyclerView rootView,
      @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the RecyclerView root, which bind casts;
    // attaching on request needs a non-null parent.
    View root = inflater.inflate(2131493491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPairBinding2 bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" before the cast; a
    // root of another type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the recycler, so both fields share it
    RecyclerView firstRecycler = (RecyclerView) rootView;

    return new RecyclerPairBinding2(firstRecycler, firstRecycler);
  }
}

/*
 * Binds a ConstraintLayout holding a MyRecyclerView list and two text views. inflate loads the
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves list_view,
 * list_title_view and count_view in that order and builds the binding only if all three are
 * non-null. The first null one is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

/** MyRecyclerBinding bindings for {@code my_recycler_view}. */
public final class MyRecyclerBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code list_view}. */
  @NonNull public final MyRecyclerView listView;

  /** {@code list_title_view}. */
  @NonNull public final TextView titleView;

  /** {@code count_view}. */
  @NonNull public final TextView countView;

  public MyRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull MyRecyclerView listView,
      @NonNull TextView titleView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters; attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.my_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecyclerBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.list_view;
      MyRecyclerView listView = ViewFinder.findRequiredView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_title_view;
      TextView titleView = ViewFinder.findRequiredView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewFinder.findRequiredView(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new MyRecyclerBinding((ConstraintLayout) rootView, listView, titleView, countView);
    }
    // Example: if list_view and list_title_view resolve but count_view yields null, the message
    // names count_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

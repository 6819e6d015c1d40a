/*
 * Binds a screen layout made of a ConstraintLayout root, a BaseTitleView and a RecyclerView.
 * Callers inflate through either overload, which passes the root to bind; bind finds the title
 * view and then the list by id and throws, naming the id, if either is absent. The fields are
 * final and set once by the private constructor.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class HomeActivityDataUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final RecyclerView rvDataUpdate;

  private HomeActivityDataUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull RecyclerView rvDataUpdate) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.rvDataUpdate = rvDataUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, leaving the caller to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDataUpdateBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before every lookup so the code after the block knows which view was not
    // found; if only rvDataUpdate is missing, the message names its id.
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.rvDataUpdate;
      RecyclerView rvDataUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvDataUpdate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new HomeActivityDataUpdateBinding((ConstraintLayout) rootView, btvTitle, rvDataUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

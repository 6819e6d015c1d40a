/*
 * Binds a ConstraintLayout root that holds a FrameLayout container, two RecyclerViews, a title
 * TextView and a RoundTextView action button. inflate loads the layout and forwards its root to
 * bind, optionally adding it to a parent first. bind resolves the five children by id from
 * container_layout to action_button and constructs the binding only when none of them comes back
 * null. Otherwise the labeled block is left early and the missing id is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/** FrameRecyclerBinding2 bindings for {@code frame_recycler_2}. */
public final class FrameRecyclerBinding2 implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code container_layout}. */
  @NonNull public final FrameLayout containerLayout;

  /** {@code first_recycler}. */
  @NonNull public final RecyclerView firstList;

  /** {@code second_recycler}. */
  @NonNull public final RecyclerView secondList;

  /** {@code section_title_view}. */
  @NonNull public final TextView titleView;

  /** {@code action_button}. */
  @NonNull public final RoundTextView actionButton;

  public FrameRecyclerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView titleView,
      @NonNull RoundTextView actionButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the parent only lends layout parameters here;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.frame_recycler_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view that failed
    // to resolve.
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewFinder.findRequiredView(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.first_recycler;
      RecyclerView firstList = ViewFinder.findRequiredView(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_recycler;
      RecyclerView secondList = ViewFinder.findRequiredView(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.section_title_view;
      TextView titleView = ViewFinder.findRequiredView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_button;
      RoundTextView actionButton = ViewFinder.findRequiredView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast here; a view that is not a ConstraintLayout throws ClassCastException
      // before any binding is built.
      return new FrameRecyclerBinding2((ConstraintLayout) rootView, containerLayout, firstList,
          secondList, titleView, actionButton);
    }
    // Example: if second_recycler yields null, the lookups for section_title_view and
    // action_button never run and the message names second_recycler's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

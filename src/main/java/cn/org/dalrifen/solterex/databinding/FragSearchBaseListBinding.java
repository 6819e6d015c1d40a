/*
 * Wraps the inflated frag_search_base_list layout, whose root is a FrameLayout, and exposes five
 * of its children as typed final fields. inflate creates the view tree and passes its root to
 * bind. bind finds each child by id in a fixed order and builds the binding only when all five are
 * present. Otherwise it throws with the resource name of the first id that could not be found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragSearchBaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Held as a ConstraintLayout Group, a helper used to show or hide its referenced views together.
   * It must still be found in the tree like any other child.
   */
  @NonNull
  public final Group gpFooter;

  @NonNull
  public final TextView tvNoSearchWantedResult;

  @NonNull
  public final TextView tvSuggestion;

  private FragSearchBaseListBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout clContent, @NonNull Group gpFooter,
      @NonNull TextView tvNoSearchWantedResult, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContent = clContent;
    this.gpFooter = gpFooter;
    this.tvNoSearchWantedResult = tvNoSearchWantedResult;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.frag_search_base_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchBaseListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // Checking stops at the first absent view.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gpFooter;
      Group gpFooter = ViewBindings.findChildViewById(rootView, id);
      if (gpFooter == null) {
        break missingId;
      }

      id = R.id.tv_no_search_wanted_result;
      TextView tvNoSearchWantedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchWantedResult == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a FrameLayout
      // therefore passes the id checks and then fails with ClassCastException.
      return new FragSearchBaseListBinding((FrameLayout) rootView, bg, clContent, gpFooter,
          tvNoSearchWantedResult, tvSuggestion);
    }
    // Turns the id into its resource name for the message, for example the name of tv_suggestion
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

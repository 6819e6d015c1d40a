/*
 * Ties the horizontal-guide layout to typed references: the root ConstraintLayout plus two nested
 * bindings, one per guide view it holds. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves guide1 and then guide2, wrapping each found view in its own binding
 * class. Callers that already hold the view can call bind directly. A missing child ends binding
 * with a NullPointerException that names that id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutHorizontalGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutVideoGuideBinding guide1;

  @NonNull
  public final PlayerLayoutGuide2Binding guide2;

  private PlayerLayoutHorizontalGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVideoGuideBinding guide1, @NonNull PlayerLayoutGuide2Binding guide2) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.guide2 = guide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutHorizontalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutHorizontalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Attaching is
    // done separately below, so the returned root is the inflated view rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.player_layout_horizontal_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutHorizontalGuideBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
      View guide1;
      id = R.id.guide1;
      guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }
      LayoutVideoGuideBinding binding_guide1 = LayoutVideoGuideBinding.bind(guide1);

      id = R.id.guide2;
      View guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }
      PlayerLayoutGuide2Binding binding_guide2 = PlayerLayoutGuide2Binding.bind(guide2);

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type raises
      // ClassCastException rather than the missing-view error.
      return new PlayerLayoutHorizontalGuideBinding((ConstraintLayout) rootView, binding_guide1,
          binding_guide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

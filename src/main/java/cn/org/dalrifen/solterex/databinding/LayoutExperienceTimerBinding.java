/*
 * Holds typed references to the timer layout's root frame and its image and rounded text children,
 * so callers can use them without doing their own view lookups. Both inflate overloads build the
 * tree from R.layout.layout_experience_timer and pass it to bind. Bind is also the direct entry
 * point for a view that already exists. It resolves each child by ID and fails with an exception
 * rather than returning a partly filled holder.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class LayoutExperienceTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout flExperience;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final RoundTextView tvExperience;

  private LayoutExperienceTimerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flExperience, @NonNull ImageView ivExperience,
      @NonNull RoundTextView tvExperience) {
    this.rootView = rootView;
    this.flExperience = flExperience;
    this.ivExperience = ivExperience;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExperienceTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExperienceTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // separately below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_experience_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExperienceTimerBinding bind(@NonNull View rootView) {
    // Child lookups search only below the root, so the root frame is taken by casting. A root that
    // is not a FrameLayout throws ClassCastException here, before any ID is checked.
    FrameLayout flExperience = (FrameLayout) rootView;

    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the first child not
      // found. Children after that one are never checked.
      id = R.id.ivExperience;
      ImageView ivExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      RoundTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      return new LayoutExperienceTimerBinding((FrameLayout) rootView, flExperience, ivExperience,
          tvExperience);
    }
    // For example, if ivExperience is found but tvExperience is not, id still holds
    // R.id.tvExperience. The message then ends with that ID's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

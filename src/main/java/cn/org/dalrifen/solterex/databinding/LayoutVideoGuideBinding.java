/*
 * Binds the video guide layout, whose ConstraintLayout root also serves as clGuide, together with
 * two image views found by id. The inflate overloads hand the freshly inflated root to bind. bind
 * casts the root, looks up each image, and throws a NullPointerException naming the resource of
 * the first id not found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutVideoGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ImageView guide1iv1;

  @NonNull
  public final ImageView guide1iv2;

  private LayoutVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuide, @NonNull ImageView guide1iv1,
      @NonNull ImageView guide1iv2) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.guide1iv1 = guide1iv1;
    this.guide1iv2 = guide1iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after a detached inflate, so bind sees the layout root; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when both images exist.
      ConstraintLayout clGuide = (ConstraintLayout) rootView;

      id = R.id.guide1iv1;
      ImageView guide1iv1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1iv1 == null) {
        break missingId;
      }

      id = R.id.guide1iv2;
      ImageView guide1iv2 = ViewBindings.findChildViewById(rootView, id);
      if (guide1iv2 == null) {
        break missingId;
      }

      return new LayoutVideoGuideBinding((ConstraintLayout) rootView, clGuide, guide1iv1,
          guide1iv2);
    }
    // Reached only through a break. id then holds the failed lookup, e.g. R.id.guide1iv2 if
    // guide1iv1 was found, and getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

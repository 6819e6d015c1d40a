/*
 * Binds the views of the activity_guide_summary layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up six required children by id in
 * a fixed order and throws at the first one it cannot find; if all six are found, it wraps the
 * root and the children in a new instance. Callers then reach each child through a public final
 * field and the LinearLayout root through getRoot.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityGuideSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvReadGuide;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field holds a
   * non-null view for the life of the object.
   */
  private ActivityGuideSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull ConstraintLayout clSuccess,
      @NonNull FrameLayout flSummary, @NonNull ProgressBar pbDownloading,
      @NonNull TextView tvCollect, @NonNull TextView tvReadGuide) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.clSuccess = clSuccess;
    this.flSummary = flSummary;
    this.pbDownloading = pbDownloading;
    this.tvCollect = tvCollect;
    this.tvReadGuide = tvReadGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the layout_*
    // attributes on the layout's root element are not applied until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes attachToRoot as false even when attachToParent is true, so parent only supplies
    // LayoutParams here. Attaching with attachToRoot true would make inflate return parent instead
    // of the layout root, and bind would then search the wrong tree. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btvTitle;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.flSummary;
      FrameLayout flSummary = ViewBindings.findChildViewById(rootView, id);
      if (flSummary == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvReadGuide;
      TextView tvReadGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvReadGuide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityGuideSummaryBinding((LinearLayout) rootView, btvTitle, clSuccess,
          flSummary, pbDownloading, tvCollect, tvReadGuide);
    }
    // id still holds the id whose lookup returned null. getResourceName renders it as
    // package:id/name, so a missing clSuccess gives a message ending in id/clSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

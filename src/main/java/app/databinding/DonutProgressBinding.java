/*
 * Binds a ConstraintLayout-rooted layout that holds a DonutProgress, an icon, two texts and two
 * divider views. inflate creates the tree and passes its root to bind. bind looks up the five
 * children by id and throws an exception naming the first one that is missing. The root is stored
 * twice, as root and as container, because bind fills container by casting the root view itself
 * rather than by looking it up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DonutProgress;

public final class DonutProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The same object as root. bind fills it by casting rootView, not by an id lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as the app's DonutProgress view, so callers reach its own methods without a cast.
   */
  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A plain View, so only generic View operations such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public DonutProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull DonutProgress progress,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.root = root;
    this.container = container;
    this.progress = progress;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DonutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, which bind
    // needs. Attaching to parent follows only on request and then needs a non-null parent.
    View root = inflater.inflate(2131493068, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonutProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress;
      DonutProgress progress = ViewFinder.findRequiredViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findRequiredViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // Field names and ids differ here: titleText is read from R.id.donutTitleText, and likewise
      // for the subtitle and both dividers. Renaming an id in the layout means changing it here
      // too.
      id = R.id.donutTitleText;
      TextView titleText = ViewFinder.findRequiredViewById(rootView, R.id.donutTitleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.donutSubtitleText;
      TextView subtitleText = ViewFinder.findRequiredViewById(rootView, R.id.donutSubtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.donutDividerTop;
      View dividerTop = ViewFinder.findRequiredViewById(rootView, R.id.donutDividerTop);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.donutDividerBottom;
      View dividerBottom = ViewFinder.findRequiredViewById(rootView, R.id.donutDividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held in container.
      return new DonutProgressBinding((ConstraintLayout) rootView, container, progress, icon,
          titleText, subtitleText, dividerTop, dividerBottom);
    }
    // id holds the id assigned just before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

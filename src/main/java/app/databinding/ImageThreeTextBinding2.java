/*
 * Binds a ConstraintLayout row with an icon and three text views. inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves icon_view,
 * item_title_view, med_view and status_view in that order and builds the binding only if none is
 * null. Otherwise it throws a NullPointerException naming the id that failed.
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

/** ImageThreeTextBinding2 bindings for {@code image_three_text_2}. */
public final class ImageThreeTextBinding2 implements ViewBinding {
  /**
   * Root view, cast from the argument to bind; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code icon_view}. */
  @NonNull public final ImageView iconView;

  /** {@code item_title_view}. */
  @NonNull public final TextView titleView;

  /** {@code med_view}. */
  @NonNull public final TextView subtitleView;

  /** {@code status_view}. */
  @NonNull public final TextView timeView;

  public ImageThreeTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageThreeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent given here only shapes layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_three_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageThreeTextBinding2 bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is the failing one whenever the block is
    // exited early.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewFinder.findRequiredView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView titleView = ViewFinder.findRequiredView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.med_view;
      TextView subtitleView = ViewFinder.findRequiredView(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView timeView = ViewFinder.findRequiredView(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ImageThreeTextBinding2((ConstraintLayout) rootView, iconView, titleView,
          subtitleView, timeView);
    }
    // Example: when med_view yields null, id equals R.id.med_view and the status_view lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

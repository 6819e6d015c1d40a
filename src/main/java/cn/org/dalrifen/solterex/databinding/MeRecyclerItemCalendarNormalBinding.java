/*
 * Connects the me_recycler_item_calendar_normal layout to typed fields: two text views for the
 * award and the day, and an overlay view, under a ConstraintLayout root. inflate leads to bind,
 * which finds the three children by ID. bind constructs the holder only when all three are
 * present. If one is missing, it throws a NullPointerException with the first missing ID's
 * resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * 签到日历正常TapsBinding
 */
public final class MeRecyclerItemCalendarNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDay;

  /**
   * Declared as a plain View, so the layout may use any view class under R.id.viewMask without a
   * cast failing.
   */
  @NonNull
  public final View viewMask;

  private MeRecyclerItemCalendarNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAward, @NonNull TextView tvDay, @NonNull View viewMask) {
    this.rootView = rootView;
    this.tvAward = tvAward;
    this.tvDay = tvDay;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRecyclerItemCalendarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRecyclerItemCalendarNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_recycler_item_calendar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRecyclerItemCalendarNormalBinding bind(@NonNull View rootView) {

    int id;
    // A null result from any lookup breaks here and skips the constructor, leaving id set to the
    // ID that failed; e.g. if tvDay is absent, the message names R.id.tvDay.
    missingId:
    {
      id = R.id.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new MeRecyclerItemCalendarNormalBinding((ConstraintLayout) rootView, tvAward, tvDay,
          viewMask);
    }
    // Converts the numeric ID still held in id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

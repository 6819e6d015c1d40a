/*
 * Binds a rating and comment form: an EditText for input, a MaterialRatingBar, four text labels
 * and two divider views. Inflation loads the layout, optionally attaches it, then hands the root
 * to bind. bind finds all eight children by ID in a fixed order and returns a binding only when
 * none are missing; otherwise it throws with the missing ID's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `rating_comment` layout.
 */
public final class RatingCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  /**
   * The layout element with this ID must be a MaterialRatingBar, since the generic lookup result
   * is cast to that type in bind.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final View bottomDivider;

  /**
   * No validation happens here; a caller that constructs the binding directly takes on the
   * non-null contract that bind otherwise enforces.
   */
  public RatingCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentInput, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView countView,
      @NonNull View divider, @NonNull TextView hintView, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.divider = divider;
    this.hintView = hintView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below is what attaches the view
    // when asked.
    View root = inflater.inflate(R.layout.rating_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource IDs mix naming styles, such as comment_input, tv_count and tvHint, so field names
      // differ from resource names. The error message uses the resource name, not the field name.
      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new RatingCommentBinding((ConstraintLayout) rootView, commentInput, ratingBar,
          titleView, subtitleView, countView, divider, hintView, bottomDivider);
    }
    // The message carries the full resource name; a missing divider, for example, yields text
    // ending in a name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

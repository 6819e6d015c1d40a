/*
 * Binds a ConstraintLayout root holding four text views and a divider view. The inflate overloads
 * load the layout, optionally add it to a parent, and pass the root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when every lookup returns non-null. The
 * first null lookup jumps out of the labeled block and is reported by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;

/** FourTextBinding3 bindings for {@code four_text_3}. */
public final class FourTextBinding3 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /** {@code left_primary_text}. */
  @NonNull public final TextView firstTextView;

  /** {@code left_secondary_text}. */
  @NonNull public final TextView secondTextView;

  /** {@code right_primary_text}. */
  @NonNull public final TextView thirdTextView;

  /** {@code right_secondary_text}. */
  @NonNull public final TextView fourthTextView;

  /** {@code text_divider}. */
  @NonNull public final View dividerView;

  public FourTextBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView is called separately below, so
    // attachToParent true only works with a non-null parent. A given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.four_text_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding3 bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.left_primary_text;
      TextView firstTextView = ViewFinder.findRequiredView(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.left_secondary_text;
      TextView secondTextView = ViewFinder.findRequiredView(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.right_primary_text;
      TextView thirdTextView = ViewFinder.findRequiredView(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.right_secondary_text;
      TextView fourthTextView = ViewFinder.findRequiredView(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.text_divider;
      View dividerView = ViewFinder.findRequiredView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // supplied view is not a ConstraintLayout.
      return new FourTextBinding3((ConstraintLayout) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, dividerView);
    }
    // Example: if left_primary_text resolves but left_secondary_text yields null, id still holds
    // R.id.left_secondary_text, so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

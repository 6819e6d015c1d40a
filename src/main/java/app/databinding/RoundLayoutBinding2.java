/*
 * Binds the round_layout_2 layout: a ConstraintLayout root with a RoundLineaLayout, two
 * RoundTextViews and a plain label. inflate creates the view tree unattached, optionally adds it
 * to the parent, and delegates to bind. bind finds the four children by ID in order and throws on
 * the first one missing.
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
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundLayoutBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView firstRoundText;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundLineaLayout roundLayout;

  @NonNull
  public final RoundTextView secondRoundText;

  /**
   * Arguments arrive in lookup order (layout, first text, second text, label), while the fields
   * are declared alphabetically; match them by name when calling this directly.
   */
  public RoundLayoutBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RoundLineaLayout roundLayout, @NonNull RoundTextView firstRoundText,
      @NonNull RoundTextView secondRoundText, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstRoundText = firstRoundText;
    this.label = label;
    this.roundLayout = roundLayout;
    this.secondRoundText = secondRoundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root. Attachment, when wanted, happens through
    // addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.round_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundLayoutBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so with round_layout missing the error names it even if
      // later IDs are absent too.
      id = R.id.round_layout;
      RoundLineaLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.first_round_text;
      RoundTextView firstRoundText = ViewBindings.findChildViewById(rootView, id);
      if (firstRoundText == null) {
        break missingId;
      }

      id = R.id.second_round_text;
      RoundTextView secondRoundText = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // All four children were found; the root is cast to ConstraintLayout, which throws if the
      // layout's root is another type.
      return new RoundLayoutBinding2((ConstraintLayout) rootView, roundLayout, firstRoundText,
          secondRoundText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the player_layout_buy layout, a ConstraintLayout root holding a buy text view and a
 * rewatch text view, to typed fields. The inflate overloads create the layout and pass it to bind.
 * bind takes the root as clPlayerBuy, then looks up the two text views by ID in order and throws a
 * NullPointerException naming the first missing one. root and clPlayerBuy refer to the same view.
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

public final class PlayerLayoutBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; the root view itself fills this field, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout clPlayerBuy;

  @NonNull
  public final TextView tvPlayerBuy;

  @NonNull
  public final TextView tvPlayerRewatch;

  private PlayerLayoutBuyBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clPlayerBuy, @NonNull TextView tvPlayerBuy,
      @NonNull TextView tvPlayerRewatch) {
    this.root = root;
    this.clPlayerBuy = clPlayerBuy;
    this.tvPlayerBuy = tvPlayerBuy;
    this.tvPlayerRewatch = tvPlayerRewatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerLayoutBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.player_layout_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because it is this view. id is not yet assigned,
      // but this cast cannot lead to the error path, so id is always set by the time that path
      // runs.
      ConstraintLayout clPlayerBuy = (ConstraintLayout) rootView;

      id = R.id.tvPlayerBuy;
      TextView tvPlayerBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBuy == null) {
        break missingId;
      }

      id = R.id.tvPlayerRewatch;
      TextView tvPlayerRewatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRewatch == null) {
        break missingId;
      }

      // Example: if tvPlayerRewatch is missing, id holds R.id.tvPlayerRewatch and this line is
      // skipped.
      return new PlayerLayoutBuyBinding((ConstraintLayout) rootView, clPlayerBuy, tvPlayerBuy,
          tvPlayerRewatch);
    }
    // Builds the message from the resource name of the ID stored just before the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the card layout's four text views and to the root that contains them,
 * so callers need not look them up again. Both inflate paths build the layout's view tree and pass
 * it to bind. bind finds each required child by id and builds the holder only when all four are
 * present; otherwise it throws with the resource name of the first id not found.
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

import app.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      // Each step stores the id before the lookup, so after a break, id still holds the view that
      // was not found. For example, if tvDate exists but the name view does not, the later two ids
      // are never searched.
      TextView tvDate = ViewFinder.findView(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This lookup uses a literal id rather than an R field, so the layout must give the name
      // view exactly this value for bind to find it.
      id = 2131298018;
      TextView tvName = ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewFinder.findView(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = 2131298083;
      TextView tvType = ViewFinder.findView(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new CardBinding((ConstraintLayout) rootView, tvDate, tvName, tvState, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return CardBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving the view unattached, so the returned view is the layout's own root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a RelativeLayout root containing an ImageView icon and two DSTextView texts, all required.
 * inflate creates the tree and, when asked, adds it to the parent before bind resolves the three
 * children in order: icon, primary text, secondary text. bind returns a binding only when all
 * three are present and otherwise throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class RelativeInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DSTextView primaryText;

  @NonNull
  public final DSTextView secondaryText;

  public RelativeInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull DSTextView primaryText, @NonNull DSTextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root; the parent's layout params still apply
    // to it.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131297540;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298142;
      // The assignment casts the found view to DSTextView, so a plain view under this id throws
      // ClassCastException.
      DSTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131298243;
      DSTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; the three children are passed in lookup order.
      return new RelativeInfoBinding((RelativeLayout) rootView, icon, primaryText, secondaryText);
    }
    // For example, if only the secondary text is absent, id was last set to its value before the
    // break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_united_string layout, a ConstraintLayout root holding a title and a subtitle
 * TextView. inflate builds the view and passes its root to bind. bind looks up both children and
 * throws, naming the first one that is absent, so an instance returned by bind always holds both
 * views.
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

public final class DualTextBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root; bind casts rootView once for each of the two fields.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DualTextBinding3(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootAlias,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DualTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately below so that
    // bind gets the item's own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_united_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding3 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // Taken from the root itself, so this step never reports a missing ID; a root of another
      // type throws ClassCastException here, before any child lookup.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;
      // Checked before titleText, so if both are missing the error names subtitleText.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        id = R.id.subtitleText;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      return new DualTextBinding3((ConstraintLayout) rootView, rootAlias, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

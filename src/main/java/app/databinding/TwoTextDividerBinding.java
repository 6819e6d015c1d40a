/*
 * Binds two_text_divider, a ConstraintLayout root holding a label text, a reminder text and a
 * divider view. inflate creates the layout detached, attaches it when asked and calls bind. bind
 * finds the three children in order and throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLable;

  @NonNull
  public final TextView dateRemind;

  /**
   * Kept as a plain View, so the divider can be any view type in the layout.
   */
  @NonNull
  public final View divider;

  public TwoTextDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLable,
      @NonNull TextView dateRemind, @NonNull View divider) {
    this.rootView = rootView;
    this.dateLable = dateLable;
    this.dateRemind = dateRemind;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view for bind.
    View root = inflater.inflate(R.layout.two_text_divider, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, in the order date_lable, date_remind, divider, so a break
      // leaves it naming the first missing view.
      id = R.id.date_lable;
      TextView dateLable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLable == null) {
        break missingId;
      }

      id = R.id.date_remind;
      TextView dateRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRemind == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied here, so any view type with the divider ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type throws ClassCastException.
      return new TwoTextDividerBinding((ConstraintLayout) rootView, dateLable, dateRemind, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

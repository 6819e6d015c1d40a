/*
 * Gives typed access to the four TextViews of the four_text_item layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each label and value by id in a fixed order. It either returns a binding holding all four or
 * throws on the first one that is absent. Nothing is cached between calls, so every bind does
 * fresh lookups.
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

public final class FourTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitleLabel;

  @NonNull
  public final TextView textValueLabel;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textTitleValue;

  /**
   * Takes the views as given with no null or type checks; bind is the path that finds and
   * validates them.
   */
  public FourTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitleLabel, @NonNull TextView textValueLabel,
      @NonNull TextView textValue, @NonNull TextView textTitleValue) {
    this.rootView = rootView;
    this.textTitleLabel = textTitleLabel;
    this.textValueLabel = textValueLabel;
    this.textValue = textValue;
    this.textTitleValue = textTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.four_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order textTitleLabel, textValueLabel, textValue, textTitleValue. For
      // example, if both textValue and textTitleValue are absent, the error names textValue,
      // because it is checked first.
      id = R.id.textTitleLabel;
      TextView textTitleLabel = ViewBindings.findChildViewById(rootView, R.id.textTitleLabel);
      if (textTitleLabel == null) {
        break missingId;
      }

      id = R.id.textValueLabel;
      TextView textValueLabel = ViewBindings.findChildViewById(rootView, R.id.textValueLabel);
      if (textValueLabel == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, R.id.textValue);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.textTitleValue;
      TextView textTitleValue = ViewBindings.findChildViewById(rootView, R.id.textTitleValue);
      if (textTitleValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all four lookups have succeeded.
      return new FourTextItemBinding((ConstraintLayout) rootView, textTitleLabel, textValueLabel,
          textValue, textTitleValue);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

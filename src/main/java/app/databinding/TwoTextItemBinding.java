/*
 * Binds the two_text_item layout: a ConstraintLayout root with a title and a value TextView. The
 * inflate overloads build the tree and call bind. bind finds the title first and the value second,
 * and either returns the binding or throws naming the first id missing.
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

public final class TwoTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * Filled from R.id.textDetail, not an id named textValue.
   */
  @NonNull
  public final TextView textValue;

  public TwoTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.two_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // The title is checked first, so if both views are absent the error names textTitle.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDetail;
      TextView textValue = ViewBindings.findChildViewById(rootView, R.id.textDetail);
      if (textValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException once both lookups succeed.
      return new TwoTextItemBinding((ConstraintLayout) rootView, textTitle, textValue);
    }
    // If only the value view is absent, the message ends with a resource name of the form
    // package:id/textDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.labels_panel under a ConstraintLayout root: two
 * ConstraintLayout Group helpers, a LabelsView, four TextViews and three divider Views. inflate
 * creates the tree and delegates to bind. bind resolves each child by id in declaration order and
 * builds the binding only if all ten are present; otherwise it throws a NullPointerException
 * naming the first missing id. After construction the fields never change, and getRoot returns the
 * root that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.LabelsView;

public final class LabelsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper view, so bind finds it by id like the other children, and
   * it must exist under R.id.groupPrimary.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  /**
   * The view under R.id.labels must be this app's LabelsView. Any other class makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The constructor only assigns its arguments; the non-null checks happen in bind.
   */
  public LabelsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPrimary,
      @NonNull Group groupSecondary, @NonNull LabelsView labels, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.labels = labels;
    this.label1 = label1;
    this.label2 = label2;
    this.value1 = value1;
    this.value2 = value2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only provides LayoutParams; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.labels_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelsPanelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup jumps straight to the throw after this block, so later ids are not checked
    // once one is missing.
    missingId: {
      id = R.id.groupPrimary;
      Group groupPrimary = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.groupSecondary;
      Group groupSecondary = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten child lookups succeed.
      return new LabelsPanelBinding((ConstraintLayout) rootView, groupPrimary, groupSecondary,
          labels, label1, label2, value1, value2, divider1, divider2, divider3);
    }
    // For example, if only value2 is missing, id is R.id.value2 here, and the exception text ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

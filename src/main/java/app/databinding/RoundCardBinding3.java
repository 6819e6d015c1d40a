/*
 * Binds the round_card layout, whose root is a RoundConstraintLayout. The root holds a
 * MaxLineFlexboxLayout, an image, four text labels and a RoundTextView action button. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id and returns a
 * binding only when all seven are found, otherwise throwing with the resource name of the first
 * missing one. Several fields use app-specific view classes, so the layout must declare those
 * exact types at these ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.MaxLineFlexboxLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundCardBinding3 implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final MaxLineFlexboxLayout flexLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * Takes already-resolved views. bind is the path that checks each one exists before calling this
   * constructor.
   */
  public RoundCardBinding3(@NonNull RoundConstraintLayout rootView,
      @NonNull MaxLineFlexboxLayout flexLayout, @NonNull ImageView icon, @NonNull TextView label1,
      @NonNull RoundTextView actionButton, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.icon = icon;
    this.label1 = label1;
    this.actionButton = actionButton;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params from it.
    // Attaching is left to addView when requested.
    View root = inflater.inflate(R.layout.round_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding3 bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups go flexLayout, icon, label_1, action_button, label_2, label_3, label_4. For
      // example, a layout lacking only label_3 produces a message naming label_3.
      id = R.id.flexLayout;
      // The lookup's generic result is checked at this assignment. A view found under flexLayout
      // that is not a MaxLineFlexboxLayout raises ClassCastException, not the missing-view
      // exception.
      MaxLineFlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.action_button;
      // As with flexLayout, the view at action_button must be a RoundTextView. A plain TextView
      // there fails this assignment with ClassCastException.
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The root has to be a RoundConstraintLayout, the same type getRoot declares.
      return new RoundCardBinding3((RoundConstraintLayout) rootView, flexLayout, icon, label1,
          actionButton, label2, label3, label4);
    }
    // id holds the failed lookup's value here, because every break leaves the block right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

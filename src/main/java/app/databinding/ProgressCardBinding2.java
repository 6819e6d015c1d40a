/*
 * Inflates or wraps a progress card whose root is a RoundFrameLayout. The card holds a progress
 * bar, an inner RoundConstraintLayout, four text labels and two rounded text buttons. The inflate
 * overloads end in bind, which resolves the children via ViewFinder.findView in a fixed order and
 * throws a NullPointerException naming the first id that is not found. The root is exposed twice,
 * as frameRoot and frameContainer, and getRoot returns frameRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public final class ProgressCardBinding2 implements ViewBinding {
  @NonNull
  public final RoundFrameLayout frameRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundConstraintLayout cardLayout;

  /**
   * This is the same view as frameRoot; no separate id is looked up for it.
   */
  @NonNull
  public final RoundFrameLayout frameContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final RoundTextView buttonOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final RoundTextView buttonTwo;

  @NonNull
  public final TextView labelFour;

  /**
   * Several arguments share a type: two RoundFrameLayouts, two RoundTextViews and four TextViews.
   * Swapping arguments of the same type compiles silently. bind passes the one root view for both
   * frameRoot and frameContainer.
   */
  public ProgressCardBinding2(@NonNull RoundFrameLayout frameRoot,
      @NonNull ProgressBar progressBar, @NonNull RoundConstraintLayout cardLayout,
      @NonNull RoundFrameLayout frameContainer, @NonNull TextView labelOne,
      @NonNull RoundTextView buttonOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull RoundTextView buttonTwo, @NonNull TextView labelFour) {
    this.frameRoot = frameRoot;
    this.progressBar = progressBar;
    this.cardLayout = cardLayout;
    this.frameContainer = frameContainer;
    this.labelOne = labelOne;
    this.buttonOne = buttonOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.buttonTwo = buttonTwo;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return frameRoot;
  }

  @NonNull
  public static ProgressCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(2131493288, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding2 bind(@NonNull View rootView) {
    // The first child that cannot be found is reported by its id.
    int id;
    // Each break leaves id at the lookup that failed. For instance, a layout lacking
    // progress_button_one passes progressBar, card_layout and progress_label_one, then reports
    // progress_button_one.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RoundConstraintLayout cardLayout = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing progressBar or card_layout is reported
      // before a wrongly typed root can raise ClassCastException, while a missing later child is
      // reported only after this cast succeeds.
      RoundFrameLayout frameContainer = (RoundFrameLayout) rootView;

      id = R.id.progress_label_one;
      TextView labelOne = (TextView) ViewFinder.findView(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.progress_button_one;
      // The result is cast to RoundTextView, so a plain TextView at this id throws
      // ClassCastException.
      RoundTextView buttonOne = (RoundTextView) ViewFinder.findView(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.progress_label_two;
      TextView labelTwo = (TextView) ViewFinder.findView(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.progress_label_three;
      TextView labelThree = (TextView) ViewFinder.findView(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.progress_button_two;
      RoundTextView buttonTwo = (RoundTextView) ViewFinder.findView(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.progress_label_four;
      TextView labelFour = (TextView) ViewFinder.findView(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      return new ProgressCardBinding2(frameContainer, progressBar, cardLayout, frameContainer,
          labelOne, buttonOne, labelTwo, labelThree, buttonTwo, labelFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

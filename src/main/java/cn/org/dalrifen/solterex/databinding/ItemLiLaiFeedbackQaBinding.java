/*
 * Binds the feedback question item layout, rooted at a LinearLayout, to typed references for a
 * question text view, a RadioGroup and two RadioButtons. The buttons and the group are each found
 * by their own id anywhere below the root. bind checks each of them separately and does not check
 * that the buttons sit inside the group.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemLiLaiFeedbackQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The constructor is private, so instances only come from bind, which passes only located views.
   */
  private ItemLiLaiFeedbackQaBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup rgAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgAnswer = rgAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiLaiFeedbackQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiLaiFeedbackQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_li_lai_feedback_qa, parent, false);
    // parent must be non-null whenever attachToParent is true, since only this branch uses it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiLaiFeedbackQaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // rb1 is checked before rb2 and rgAnswer, so a layout missing several of these reports rb1
      // first.
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, R.id.rb1);
      if (rb1 == null) {
        id = R.id.rb1;
        break missingId;
      }
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, R.id.rb2);
      if (rb2 == null) {
        id = R.id.rb2;
        break missingId;
      }
      RadioGroup rgAnswer = ViewBindings.findChildViewById(rootView, R.id.rgAnswer);
      if (rgAnswer == null) {
        id = R.id.rgAnswer;
        break missingId;
      }
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
      if (tvQuestion == null) {
        id = R.id.tvQuestion;
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even though all four children were found.
      return new ItemLiLaiFeedbackQaBinding((LinearLayout) rootView, rb1, rb2, rgAnswer,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

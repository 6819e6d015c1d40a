/*
 * Binds the question list item layout, rooted at a RoundConstraintLayout, to typed references for
 * two image views, two text views and a RoundTextView. Callers use inflate to create and
 * optionally attach the row, or bind to wrap a view they inflated themselves; both paths produce
 * the same kind of object. The public fields are final, so a binding keeps pointing at the views
 * found when it was made.
 */
package cn.org.dalrifen.solterex.databinding;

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
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemKsbdQuestionFunListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final RoundTextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemKsbdQuestionFunListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull TextView tvBrief,
      @NonNull RoundTextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvBrief = tvBrief;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKsbdQuestionFunListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which is the only combination in which parent
    // may be null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKsbdQuestionFunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs because it casts that view to RoundConstraintLayout.
    View root = inflater.inflate(R.layout.item_ksbd_question_fun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKsbdQuestionFunListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. Each failure jumps out of the labelled block with its id,
      // skipping the remaining lookups and the constructor.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }
      TextView tvBrief = ViewBindings.findChildViewById(rootView, R.id.tvBrief);
      if (tvBrief == null) {
        id = R.id.tvBrief;
        break missingId;
      }
      RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new ItemKsbdQuestionFunListBinding((RoundConstraintLayout) rootView, ivArrow, ivIcon,
          tvBrief, tvLabel, tvTitle);
    }
    // This point is only reached by a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three text views and two dividers under a ConstraintLayout root from
 * R.layout.triple_text_divider. bind resolves the five children by id, stopping at and naming the
 * first one absent. The inflate overloads create the tree and pass its root to bind. The fields
 * are numbered but the ids are not: firstText, secondText and thirdText come from R.id.title,
 * R.id.content and R.id.detail.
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

public final class TripleTextDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Both dividers are held as plain View, so they accept any view type found under their ids.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  public TripleTextDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go title, content, detail, firstDivider, secondDivider. If detail is absent, id holds
   * R.id.detail when the block ends, so the message names detail and neither divider is looked up.
   */
  @NonNull
  public static TripleTextDividerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.content);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.detail);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, R.id.firstDivider);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.secondDivider);
      if (secondDivider == null) {
        break missingId;
      }

      // Every child is present at this point, but a root that is not a ConstraintLayout still
      // fails with ClassCastException.
      return new TripleTextDividerBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, firstDivider, secondDivider);
    }
    // The message gives the resource name, not the field name, so a missing firstText shows up
    // under the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TripleTextDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than parent. Attaching
    // is the separate step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.triple_text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

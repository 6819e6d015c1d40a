/*
 * Holds three text views and one divider under a ConstraintLayout root from
 * R.layout.triple_text_divider_single. bind looks up the four children by their single_ prefixed
 * ids and throws on the first one missing. inflate creates the tree, attaches it if asked and
 * delegates to bind.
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

public final class TripleTextDividerSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * firstText, secondText and thirdText are bound from R.id.single_title, R.id.single_content and
   * R.id.single_detail.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * A plain View, so any view type under R.id.single_divider is accepted.
   */
  @NonNull
  public final View divider;

  public TripleTextDividerSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is single_title, single_content, single_detail, single_divider. A missing
   * single_content stops the search there, and the message names that id even if single_detail is
   * missing too.
   */
  @NonNull
  public static TripleTextDividerSingleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.single_title;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.single_title);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.single_content;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.single_content);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.single_detail;
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.single_detail);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.single_divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.single_divider);
      if (divider == null) {
        break missingId;
      }

      return new TripleTextDividerSingleBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, divider);
    }
    // The numeric id left from the failed step becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TripleTextDividerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextDividerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params to the root here. With the one-argument inflate it is null
    // and nothing is attached.
    View root = inflater.inflate(R.layout.triple_text_divider_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

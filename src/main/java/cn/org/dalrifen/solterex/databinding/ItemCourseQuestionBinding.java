/*
 * Wraps the inflated item_course_question layout and holds direct references to its four text
 * views, so callers do not repeat id lookups. Both inflate overloads end in bind, which looks up
 * each child by id and builds the immutable holder. bind can also wrap a view tree that was
 * inflated elsewhere. The root must be a RoundConstraintLayout and all four child ids must be
 * present, or bind throws.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemCourseQuestionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the concrete layout type so callers
   * need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final RoundTextView tvLabel;

  @NonNull
  public final RoundTextView tvLearn;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseQuestionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvBrief, @NonNull RoundTextView tvLabel, @NonNull RoundTextView tvLearn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBrief = tvBrief;
    this.tvLabel = tvLabel;
    this.tvLearn = tvLearn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the layout root and
    // not the parent. A given parent only supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_course_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so the first null breaks out with id naming
    // exactly that view, and the views after it are not searched.
    missingId: {
      id = R.id.tvBrief;
      // The lookup is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      RoundTextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout, even when all four
      // children were found.
      return new ItemCourseQuestionBinding((RoundConstraintLayout) rootView, tvBrief, tvLabel,
          tvLearn, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

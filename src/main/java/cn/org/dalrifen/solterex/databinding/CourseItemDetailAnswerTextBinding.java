/*
 * Gives typed access to the course_item_detail_answer_text layout, two TextViews inside a
 * ConstraintLayout root. Each inflate path ends in bind, which must find tvAnswer and then
 * tvTextAnswerNum before the private constructor runs. Neither field is ever null on a binding
 * that was returned.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class CourseItemDetailAnswerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTextAnswerNum;

  private CourseItemDetailAnswerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnswer, @NonNull TextView tvTextAnswerNum) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvTextAnswerNum = tvTextAnswerNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Adding to it happens next and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.course_item_detail_answer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailAnswerTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are ordered; if tvAnswer is missing, the break happens before tvTextAnswerNum is
    // searched and the message names tvAnswer.
    missingId: {
      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvTextAnswerNum;
      TextView tvTextAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAnswerNum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException at this cast.
      return new CourseItemDetailAnswerTextBinding((ConstraintLayout) rootView, tvAnswer,
          tvTextAnswerNum);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

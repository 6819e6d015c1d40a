/*
 * Binds the course_item_detail_qa layout: a ConstraintLayout root with a MyRecyclerView and two
 * TextViews, all required. bind locates each child by id and stops at the first missing one with
 * an exception naming it; otherwise it builds the binding. inflate creates the layout and routes
 * it through bind.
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
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

public final class CourseItemDetailQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MyRecyclerView rvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNum;

  private CourseItemDetailQaBinding(@NonNull ConstraintLayout root,
      @NonNull MyRecyclerView rvAnswer, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionNum) {
    this.root = root;
    this.rvAnswer = rvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind, while parent supplies layout params.
    // Attaching happens separately when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_detail_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAnswer;
      // The assignment casts the result to MyRecyclerView, so a view of another class under
      // rvAnswer throws ClassCastException before the null check is reached.
      MyRecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNum;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      return new CourseItemDetailQaBinding((ConstraintLayout) rootView, rvAnswer, tvQuestion,
          tvQuestionNum);
    }
    // This line is reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

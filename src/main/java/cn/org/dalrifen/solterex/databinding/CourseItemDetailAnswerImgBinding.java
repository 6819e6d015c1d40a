/*
 * Gives typed access to the course_item_detail_answer_img layout: an ImageView and a TextView
 * under a ConstraintLayout root. Every inflation path goes through bind. bind checks both children
 * in turn before building the binding and throws NullPointerException if either is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailAnswerImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final TextView tvImgAnswerNum;

  private CourseItemDetailAnswerImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull TextView tvImgAnswerNum) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.tvImgAnswerNum = tvImgAnswerNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailAnswerImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailAnswerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the optional addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.course_item_detail_answer_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailAnswerImgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // with ivAnswer present and tvImgAnswerNum absent, the error reports tvImgAnswerNum.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.tvImgAnswerNum;
      TextView tvImgAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgAnswerNum == null) {
        break missingId;
      }

      return new CourseItemDetailAnswerImgBinding((ConstraintLayout) rootView, ivAnswer,
          tvImgAnswerNum);
    }
    // getResourceName renders the ID as package:type/entry, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

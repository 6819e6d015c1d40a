/*
 * Binds activity_exam_web, whose only bound view is the root ConstraintLayout itself, so bind does
 * no child lookups.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ActivityExamWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and clExamRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clExamRoot;

  private ActivityExamWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExamRoot) {
    this.rootView = rootView;
    this.clExamRoot = clExamRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamWebBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView before the casts; without this
    // check a null would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ConstraintLayout clExamRoot = (ConstraintLayout) rootView;

    return new ActivityExamWebBinding((ConstraintLayout) rootView, clExamRoot);
  }
}

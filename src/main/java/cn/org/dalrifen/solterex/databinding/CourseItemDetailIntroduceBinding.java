/*
 * Wraps the course_item_detail_introduce layout, whose root is itself a DWebView, so this binding
 * does no child lookups. Both inflate overloads hand the root to bind. bind casts the root and
 * stores that one object as both rootView and dwvCourseIntroduce.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

import wendu.dsbridge.DWebView;

public final class CourseItemDetailIntroduceBinding implements ViewBinding {
  @NonNull
  private final DWebView rootView;

  @NonNull
  public final DWebView dwvCourseIntroduce;

  private CourseItemDetailIntroduceBinding(@NonNull DWebView rootView,
      @NonNull DWebView dwvCourseIntroduce) {
    this.rootView = rootView;
    this.dwvCourseIntroduce = dwvCourseIntroduce;
  }

  @Override
  @NonNull
  public DWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the optional addView attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.course_item_detail_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailIntroduceBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to DWebView; any other root class raises ClassCastException here.
    DWebView dwvCourseIntroduce = (DWebView) rootView;

    return new CourseItemDetailIntroduceBinding((DWebView) rootView, dwvCourseIntroduce);
  }
}

/*
 * Wraps the course_item_detail_lecturer layout, whose root is itself a RecyclerView, so the
 * binding exposes that one view twice: as the root and as rvLecturer. Callers either call inflate,
 * which builds the layout and hands it to bind, or pass an existing view straight to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailLecturerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView rvLecturer;

  private CourseItemDetailLecturerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView rvLecturer) {
    this.root = root;
    this.rvLecturer = rvLecturer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailLecturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailLecturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and
    // parent only supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.course_item_detail_lecturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailLecturerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the lecturer list.
    RecyclerView rvLecturer = (RecyclerView) rootView;

    return new CourseItemDetailLecturerBinding((RecyclerView) rootView, rvLecturer);
  }
}

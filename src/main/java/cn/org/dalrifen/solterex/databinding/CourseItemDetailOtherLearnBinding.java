/*
 * Binds the course_item_detail_other_learn layout, which is a single TextView root with no child
 * views to look up, so bind only checks for null and casts. The inflate overloads create that
 * TextView and pass it to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailOtherLearnBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private CourseItemDetailOtherLearnBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailOtherLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailOtherLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_detail_other_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailOtherLearnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. bind does no id lookup, so any
    // TextView root is accepted.
    return new CourseItemDetailOtherLearnBinding((TextView) rootView);
  }
}

/*
 * Wraps the item_search_all_course layout, a ConstraintLayout with a course cover image and three
 * text views, in typed final fields. Both inflate overloads end up inflating that layout and
 * passing the root to bind. bind can also be used on an existing root. It looks up the four
 * children by id in order and builds the binding from them, throwing a NullPointerException that
 * names the first id it cannot find.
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

public final class ItemSearchAllCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseLearnNum;

  @NonNull
  public final TextView tvCourseMaster;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemSearchAllCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseCover, @NonNull TextView tvCourseLearnNum,
      @NonNull TextView tvCourseMaster, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseLearnNum = tvCourseLearnNum;
    this.tvCourseMaster = tvCourseMaster;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters for that container without
    // adding it. The addView below does the attaching, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if ivCourseCover and tvCourseLearnNum are found but tvCourseMaster is not, id is
    // R.id.tvCourseMaster at the break. tvCourseTitle is skipped, and the message names
    // tvCourseMaster.
    missingId: {
      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCourseLearnNum;
      TextView tvCourseLearnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLearnNum == null) {
        break missingId;
      }

      id = R.id.tvCourseMaster;
      TextView tvCourseMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMaster == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type; any other root throws a ClassCastException.
      return new ItemSearchAllCourseBinding((ConstraintLayout) rootView, ivCourseCover,
          tvCourseLearnNum, tvCourseMaster, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

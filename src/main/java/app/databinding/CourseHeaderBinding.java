/*
 * Exposes the header layout's five text views and two line views as fields of one object rooted at
 * a RoundConstraintLayout. inflate builds the view tree with no parent, and inflateWithAttach can
 * add it to a parent. Both hand the tree to bind, which walks seven ids in a fixed order and
 * either builds the holder or throws with the name of the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class CourseHeaderBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final TextView courseHeaderTitle;

  @NonNull
  public final TextView courseHeaderTitleTag;

  @NonNull
  public final TextView courseHeaderTitleTime;

  @NonNull
  public final TextView courseHeaderTitleTip;

  @NonNull
  public final TextView courseHeaderTitleTotal;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewLineTopEnd;

  public CourseHeaderBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView courseHeaderTitle, @NonNull TextView courseHeaderTitleTag,
      @NonNull TextView courseHeaderTitleTime, @NonNull TextView courseHeaderTitleTip,
      @NonNull TextView courseHeaderTitleTotal, @NonNull View viewLineTop,
      @NonNull View viewLineTopEnd) {
    this.rootView = rootView;
    this.courseHeaderTitle = courseHeaderTitle;
    this.courseHeaderTitleTag = courseHeaderTitleTag;
    this.courseHeaderTitleTime = courseHeaderTitleTime;
    this.courseHeaderTitleTip = courseHeaderTitleTip;
    this.courseHeaderTitleTotal = courseHeaderTitleTotal;
    this.viewLineTop = viewLineTop;
    this.viewLineTopEnd = viewLineTopEnd;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before the lookup, so after a break the variable names the missing view.
    // For example, if the title exists but the tag view is absent, the lookups stop there and the
    // remaining five ids are never searched.
    missingId: {
      id = R.id.course_header_title;
      TextView courseHeaderTitle = ViewFinder.findView(rootView, id);
      if (courseHeaderTitle == null) {
        break missingId;
      }

      id = R.id.course_header_title_tag;
      TextView courseHeaderTitleTag = ViewFinder.findView(rootView, id);
      if (courseHeaderTitleTag == null) {
        break missingId;
      }

      id = R.id.course_header_title_time;
      TextView courseHeaderTitleTime = ViewFinder.findView(rootView, id);
      if (courseHeaderTitleTime == null) {
        break missingId;
      }

      id = R.id.course_header_title_tip;
      TextView courseHeaderTitleTip = ViewFinder.findView(rootView, id);
      if (courseHeaderTitleTip == null) {
        break missingId;
      }

      // This id is a literal rather than an R field, so the layout must assign exactly this value
      // to the total text view for the lookup to succeed.
      id = 2131298083;
      TextView courseHeaderTitleTotal = ViewFinder.findView(rootView, id);
      if (courseHeaderTitleTotal == null) {
        break missingId;
      }

      // The two line views are held as plain View, so any view type under these ids is accepted.
      id = R.id.view_line_top;
      View viewLineTop = ViewFinder.findView(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.view_line_top_end;
      View viewLineTopEnd = ViewFinder.findView(rootView, id);
      if (viewLineTopEnd == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RoundConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new CourseHeaderBinding((RoundConstraintLayout) rootView, courseHeaderTitle,
          courseHeaderTitleTag, courseHeaderTitleTime, courseHeaderTitleTip, courseHeaderTitleTotal,
          viewLineTop, viewLineTopEnd);
    }
    // Only reachable after a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return CourseHeaderBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static CourseHeaderBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params derived from
    // the parent while keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.course_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }
}

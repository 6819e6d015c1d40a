/*
 * Binds the activity_exam_subject_select layout: a ConstraintLayout root holding a FrameLayout
 * container, a title bar, a RoundTextView save control and two plain Views. Either inflate
 * overload inflates the layout and passes the root to bind, and bind may also be called on a root
 * that is already inflated. bind checks the five IDs in field order and throws
 * NullPointerException naming the first one absent, so a binding that is returned never holds a
 * null field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActivityExamSubjectSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with ID flContain must be a FrameLayout or a subclass; any
   * other type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * vBottomBg and vLine are bound as plain View, so only base View methods, such as visibility and
   * background, are available without casting.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vLine;

  private ActivityExamSubjectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContain, @NonNull BaseTitleView layoutTitleBar,
      @NonNull RoundTextView tvSave, @NonNull View vBottomBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.layoutTitleBar = layoutTitleBar;
    this.tvSave = tvSave;
    this.vBottomBg = vBottomBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamSubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the layout params come from the parent but keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.activity_exam_subject_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamSubjectSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      BaseTitleView layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, matching getRoot's return type.
      return new ActivityExamSubjectSelectBinding((ConstraintLayout) rootView, flContain,
          layoutTitleBar, tvSave, vBottomBg, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

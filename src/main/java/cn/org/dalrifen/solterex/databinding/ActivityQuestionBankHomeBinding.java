/*
 * Binds the activity_question_bank_home layout. Either inflate overload creates the view tree from
 * that layout and passes its root to bind. bind finds eight child views by ID in a fixed order and
 * gives them, with the root, to the private constructor. The resulting object holds direct
 * references to a title bar, a tab container, four text views, a rounded text view and a frame
 * container, so callers reach them without further lookups. If any of them is missing, bind throws
 * instead of returning a partial binding.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActivityQuestionBankHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  /**
   * This field is declared as the app's RoundTextView, so the view found under R.id.tvSubjectType
   * must be that class or a subclass. A view of another type fails with ClassCastException at the
   * assignment in bind, because the generic lookup result is cast there.
   */
  @NonNull
  public final RoundTextView tvSubjectType;

  private ActivityQuestionBankHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContain, @NonNull BaseTitleView layoutTitleBar,
      @NonNull LinearLayout llTab, @NonNull TextView tvBuy, @NonNull TextView tvCourse,
      @NonNull TextView tvQuestion, @NonNull TextView tvRight, @NonNull RoundTextView tvSubjectType) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.layoutTitleBar = layoutTitleBar;
    this.llTab = llTab;
    this.tvBuy = tvBuy;
    this.tvCourse = tvCourse;
    this.tvQuestion = tvQuestion;
    this.tvRight = tvRight;
    this.tvSubjectType = tvSubjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload. With a null parent and no attach, the root gets no layout params from a
   * parent, and the caller decides where to add it.
   */
  @NonNull
  public static ActivityQuestionBankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_bank_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBankHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. For example, if tvBuy is missing, id still
    // holds R.id.tvBuy when control breaks out. The message then names tvBuy, and tvCourse through
    // tvSubjectType are never checked.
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

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSubjectType;
      RoundTextView tvSubjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectType == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order. Adding a view means
      // inserting it at the same position in the field list, the constructor and this call.
      return new ActivityQuestionBankHomeBinding((ConstraintLayout) rootView, flContain,
          layoutTitleBar, llTab, tvBuy, tvCourse, tvQuestion, tvRight, tvSubjectType);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed. That name is
    // what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

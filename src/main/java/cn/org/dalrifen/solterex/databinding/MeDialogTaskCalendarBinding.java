/*
 * Connects the me_dialog_task_calendar layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds five child views by ID and wraps them with the root in an
 * immutable holder. The constructor is private, so every instance comes through bind. Callers
 * reach the root through getRoot and the children through the public final fields. If any child is
 * absent, the lookup stops at the first gap and throws a NullPointerException naming that ID, so
 * removing or renaming one of these IDs in the layout fails at bind time.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.R;

/**
 * 签到日历弹框Binding。
 */
public final class MeDialogTaskCalendarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; a layout with
   * another root class would throw ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ImageView tvNextMonth;

  @NonNull
  public final ImageView tvPreMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpCalendar;

  private MeDialogTaskCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMonth, @NonNull ImageView tvNextMonth,
      @NonNull ImageView tvPreMonth, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvPreMonth = tvPreMonth;
    this.tvTitle = tvTitle;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDialogTaskCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDialogTaskCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take the root's layout params from
    // parent; attaching is left to the explicit addView below, so the view is added only once.
    View root = inflater.inflate(R.layout.me_dialog_task_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDialogTaskCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block keeps id at the last ID tried; e.g. if tvPreMonth is not
    // found, id still equals R.id.tvPreMonth and the exception names it.
    missingId: {
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNextMonth;
      ImageView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tvPreMonth;
      ImageView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpCalendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      return new MeDialogTaskCalendarBinding((ConstraintLayout) rootView, tvMonth, tvNextMonth,
          tvPreMonth, tvTitle, vpCalendar);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the data-binding holder for the course_all_note layout, with eleven typed child views
 * fixed at construction. The class is abstract, so instances come from the library calls in the
 * inflate and bind methods, which resolve the concrete binding for this layout id. Each inflate
 * overload funnels into ViewDataBinding.inflateInternal, and each bind overload into
 * ViewDataBinding.bind. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.CourseAllNoteRoot;
import cn.org.dalrifen.solterex.view.customview.PageStateLayout;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;
import cn.org.dalrifen.solterex.R;

public abstract class CourseAllNoteBinding extends ViewDataBinding {
  @NonNull
  public final CourseAllNoteRoot content;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final PageStateLayout listState;

  @NonNull
  public final ShSwitchView switchAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vEditDivider;

  @NonNull
  public final View vListDivider;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields it tracks for
   * change notification. The view arguments are stored as given, without null checks.
   */
  public CourseAllNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseAllNoteRoot content, ImageView ivEdit, PageStateLayout listState,
      ShSwitchView switchAll, TextView tvSelectAll, TextView tvSelectCount, TextView tvTitle,
      TextView tvLabel, View vDivider, View vEditDivider, View vListDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivEdit = ivEdit;
    this.listState = listState;
    this.switchAll = switchAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.tvLabel = tvLabel;
    this.vDivider = vDivider;
    this.vEditDivider = vEditDivider;
    this.vListDivider = vListDivider;
  }

  @NonNull
  public static CourseAllNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the (inflater, component) form with the default component, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component from DataBindingUtil filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root according to attachToRoot and returns the
    // binding the library creates for the resulting view tree.
    return ViewDataBinding.<CourseAllNoteBinding>inflateInternal(inflater, app.R.layout.course_all_note, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root carries no parent-derived layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<CourseAllNoteBinding>inflateInternal(inflater, app.R.layout.course_all_note, null, false, component);
  }

  public static CourseAllNoteBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated two-argument bind.
    return CourseAllNoteBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseAllNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id from the given view, and
    // its result is narrowed to this type by the cast.
    return (CourseAllNoteBinding)bind(component, view, app.R.layout.course_all_note);
  }
}

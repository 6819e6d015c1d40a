package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

/**
 * Data binding base for course_dialog_play_setting; instances come from the generated Impl through
 * the inflate and bind helpers below.
 */
public abstract class CourseDialogPlaySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final RoundFrameLayout rflBg;
  @NonNull
  public final ShSwitchView ssvToggle;
  @NonNull
  public final TextView v1;
  @NonNull
  public final TextView v2;
  @NonNull
  public final TextView v3;
  @NonNull
  public final View v4;

  /** 
   * Inflates a view hierarchy from the specified {@link LayoutInflater}
   * with {@code root}'s {@code LayoutParams}, using {@link DataBindingUtil}'s default component.
   * 
   * @param inflater The inflater to use to inflate the child view.
   * @param root The root of the view hierarchy.
   * @param attachToRoot Whether the root should receive the inflated child view as a child
   *                     of its view hierarchy.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the included layout.
   */
  @NonNull
  public static CourseDialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** 
   * Inflates a view hierarchy from the specified {@link LayoutInflater}
   * with {@code root}'s {@code LayoutParams}.
   * 
   * @param inflater The inflater to use to inflate the child view.
   * @param root The root of the view hierarchy.
   * @param attachToRoot Whether the root should receive the inflated child view as a child
   *                     of its view hierarchy.
   * @param component The component to use for binding.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the included layout.
   */
  @Deprecated
  @NonNull
  public static CourseDialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together; the layout must be a data binding layout or no
    // binding of this type is produced.
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_dialog_play_setting, root, attachToRoot, component);
  }

  /** 
   * Inflates a view hierarchy from the specified {@link LayoutInflater}
   * using {@link DataBindingUtil}'s default component.
   * @param inflater The inflater to use to inflate the child view.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the included layout.
   */
  @NonNull
  public static CourseDialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** 
   * Inflates a view hierarchy from the specified {@link LayoutInflater}.
   * @param inflater The inflater to use to inflate the child view.
   * @param component The component to use for binding.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the included layout.
   */
  @Deprecated
  @NonNull
  public static CourseDialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_dialog_play_setting, null, false, component);
  }

  /** 
   * Bind an inflated view to {@link CourseDialogPlaySettingBinding}
   * using {@link DataBindingUtil}'s default component.
   * @param view The view to be bound.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the inflated layout.
   */
  public static CourseDialogPlaySettingBinding bind(@NonNull View view) {
    // Returns null-unannotated because ViewDataBinding.bind can yield a binding for a different
    // layout id check path; callers should expect the view to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** 
   * Bind an inflated view to {@link CourseDialogPlaySettingBinding}
   * using the given component.
   * @param view The view to be bound.
   * @param component The component to use for binding.
   * @return The new instance of {@link CourseDialogPlaySettingBinding} for the inflated layout.
   */
  @Deprecated
  public static CourseDialogPlaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding is built; the cast assumes the view was
    // inflated from course_dialog_play_setting.
    return (CourseDialogPlaySettingBinding)ViewDataBinding.bind(component, view, R.layout.course_dialog_play_setting);
  }

  /**
   * localFieldCount is the number of observable fields this binding watches; subclasses pass the
   * tracked count.
   */
  protected CourseDialogPlaySettingBinding(Object data, View root_, int localFieldCount,
      ImageView ivClose, RoundFrameLayout rflBg, ShSwitchView ssvToggle, TextView v1, TextView v2,
      TextView v3, View v4) {
    super(data, root_, localFieldCount);
    this.ivClose = ivClose;
    this.rflBg = rflBg;
    this.ssvToggle = ssvToggle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }
}

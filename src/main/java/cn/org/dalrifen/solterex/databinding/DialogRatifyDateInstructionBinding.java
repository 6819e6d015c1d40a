/*
 * Declares the static entry points for the dialog_ratify_date_instruction data-binding layout.
 * Each entry point delegates to ViewDataBinding and casts the result to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so all of them end in the
 * deprecated bind or inflate variant that takes a component. The class is abstract; concrete work
 * such as flag tracking and binding execution is left to the subclass.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public abstract class DialogRatifyDateInstructionBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and count of observed local fields to ViewDataBinding; the
   * subclass passes 0.
   */
  protected DialogRatifyDateInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogRatifyDateInstructionBinding bind(@NonNull View view) {
    // Uses the default binding component rather than a caller-supplied one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRatifyDateInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatifyDateInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the layout id to pick the binding class, then casts that result to this type.
    return (DialogRatifyDateInstructionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ratify_date_instruction);
  }

  @Deprecated
  @NonNull
  public static DialogRatifyDateInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step, honouring root and attachToRoot as given.
    return (DialogRatifyDateInstructionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ratify_date_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatifyDateInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatifyDateInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, so the view is inflated detached.
    return (DialogRatifyDateInstructionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ratify_date_instruction, null, false, component);
  }
}

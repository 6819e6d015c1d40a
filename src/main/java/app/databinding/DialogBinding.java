/*
 * Declares the data-binding base for a dialog layout with an action button, two images and a title
 * text. Every inflate and bind call goes through ViewDataBinding with the same fixed layout
 * resource. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one explicitly, and each result is cast to
 * DialogBinding.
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

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView titleText;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding. The
   * views are assigned in a different order from the parameters, so callers must pass imageFirst,
   * imageSecond, actionButton, titleText in that order.
   */
  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull RoundTextView actionButton, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, matching the one-argument overload that calls it.
    return (DialogBinding)ViewDataBinding.inflateInternal(inflater, 2131493121, null, false, component);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogBinding)ViewDataBinding.inflateInternal(inflater, 2131493121, root, attachToRoot, component);
  }

  public static DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBinding)ViewDataBinding.bind(component, view, 2131493121);
  }
}

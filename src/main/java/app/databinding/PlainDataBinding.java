/*
 * Abstract data binding type for one layout resource, given by the same literal id in every entry
 * point. Its static bind and inflate overloads delegate to ViewDataBinding and cast the result to
 * this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The deprecated overloads let the caller supply the binding component explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlainDataBinding extends ViewDataBinding {

  /**
   * Passes all three values to ViewDataBinding unchanged.
   */
  public PlainDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static PlainDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (PlainDataBinding)ViewDataBinding.bind(component, view, 2131493129);
  }

  public static PlainDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachment choices go straight to inflateInternal. The result is cast like
    // bind's.
    return (PlainDataBinding)ViewDataBinding.inflateInternal(inflater, 2131493129, root, attachToRoot, component);
  }

  @NonNull
  public static PlainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return (PlainDataBinding)ViewDataBinding.inflateInternal(inflater, 2131493129, null, false, component);
  }

  @NonNull
  public static PlainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the data-binding class for a layout holding a BaseTitleView, a FrameLayout container
 * and a title TextView. The class is abstract; ViewDataBinding's inflateInternal and static bind
 * return the instance for this layout ID. Every inflate and bind overload funnels into
 * ViewDataBinding with the same layout ID. The ones without a component argument fill in
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * _bindingComponent, _root and _localFieldCount go to the ViewDataBinding constructor unchanged;
   * the three view references are only stored.
   */
  public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, FrameLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with a null parent and false, so the
    // result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal through attachToRoot
    // rather than a manual addView.
    return ViewDataBinding.inflateInternal(inflater, 2131493563, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493563, null, false, component);
  }

  public static ToolbarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout ID, hence the cast.
    // It throws ClassCastException if that binding is not a ToolbarBinding2.
    return (ToolbarBinding2)bind(component, view, 2131493563);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding class for a layout with a frame layout and an image view.
 */
public abstract class FrameImageBinding extends ViewDataBinding {

  /**
   * The frame layout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The image view.
   */
  @NonNull
  public final ImageView icon;

  /**
   * @param _bindingComponent The binding component.
   * @param _root The root view.
   * @param _localFieldCount The local field count.
   * @param container The frame layout.
   * @param icon The image view.
   */
  public FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon) {
    // The superclass keeps the root view and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default binding component.
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the view bindings, attaching is left to the data binding library, which uses the same
    // layout id throughout.
    return inflateWithObject(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameImageBinding inflateWithObject(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout id maps to this binding class; another id yields a
    // different class and a ClassCastException.
    return (FrameImageBinding) ViewDataBinding.inflateInternal(inflater, 2131493553, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FrameImageBinding inflateWithObject(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FrameImageBinding) ViewDataBinding.inflateInternal(inflater, 2131493553, null, false, _bindingComponent);
  }

  public static FrameImageBinding bind(@NonNull View view) {
    return bindWithObject(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameImageBinding bindWithObject(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds an already inflated view; it must come from the same layout id as in the inflate
    // calls, or the cast fails.
    return (FrameImageBinding) ViewDataBinding.bind(_bindingComponent, view, 2131493553);
  }
}

/*
 * Declares the abstract data-binding class for a layout with a FrameLayout, an ImageView, a
 * TextView and a plain View, built on ViewDataBinding instead of the ViewBinding pattern. Its
 * inflate and bind methods never call the constructor; they pass the layout id and a binding
 * component to ViewDataBinding, which produces the concrete instance. Overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(), and the ones taking a component
 * are marked deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * The super constructor receives the component, the root and the count of observed local fields
   * before the four views are stored.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView image, TextView text, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.image = image;
    this.text = text;
    this.view = view;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, parent and attach flag go straight to the inflater through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding that data binding creates for that layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131493077, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493077, null, false, component);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data-binding lookup for this layout id producing an ImageTextBinding
    // subclass.
    return (ImageTextBinding)ViewDataBinding.bind(component, view, 2131493077);
  }
}

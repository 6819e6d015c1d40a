/*
 * Declares the data-binding holder for a layout with two ImageViews and a title TextView. The
 * class is abstract; its inflate and bind helpers return the instance that the data-binding
 * library creates for the fixed layout id. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take an
 * explicit component. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ImagePairDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  public ImagePairDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView titleText) {
    // _localFieldCount tells the base class how many observable local fields to track. The view
    // fields are assigned only after the base constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ImagePairDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePairDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePairDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates through the data-binding library, so the returned object is the
    // binding for this layout. It is attached to parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, 2131493106, parent, attachToParent, component);
  }

  @Deprecated
  public static ImagePairDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type before it is
    // returned.
    return (ImagePairDataBinding)ViewDataBinding.bind(component, view, 2131493106);
  }

  @Deprecated
  @NonNull
  public static ImagePairDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493106, null, false, component);
  }

  public static ImagePairDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

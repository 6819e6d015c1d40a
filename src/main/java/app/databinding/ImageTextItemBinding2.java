/*
 * Abstract data-binding base for the image_text_item layout, holding two ImageViews and two
 * TextViews. Its static inflate and bind methods delegate to ViewDataBinding, which creates the
 * binding for the layout id; the result is cast to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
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
import cn.org.dalrifen.solterex.R;

public abstract class ImageTextItemBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ImageTextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView primaryText, TextView secondaryText) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; it is
    // handed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes here, attaching is done by inflateInternal itself through
    // attachToParent.
    return (ImageTextItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.image_text_item, parent, attachToParent, component);
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageTextItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.image_text_item, null, false, component);
  }

  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextItemBinding2 bind(@NonNull View rootView, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.image_text_item is a subclass of this
    // class.
    return (ImageTextItemBinding2) ViewDataBinding.bind(component, rootView, R.layout.image_text_item);
  }
}

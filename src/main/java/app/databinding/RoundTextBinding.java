package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * Abstract binding for R.layout.round_text, built on the data-binding base class ViewDataBinding rather than
 * on ViewBinding. Instances come from ViewDataBinding.inflateInternal and ViewDataBinding.bind, which pick the concrete subclass for this
 * layout.
 */
public abstract class RoundTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView roundText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  public RoundTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout frame, ImageView image, RoundTextView roundText,
      TextView titleText, TextView subtitleText,ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frame = frame;
    this.image = image;
    this.roundText = roundText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  /**
   * Uses the component that DataBindingUtil.getDefaultComponent() returns, so every non-deprecated entry point shares the same
   * default component.
   */
  @NonNull
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate and attach are delegated to ViewDataBinding.inflateInternal, so attachToRoot is handled there rather than
   * by an explicit addView as in the view-binding classes.
   */
  @NonNull
  @Deprecated
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RoundTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.round_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RoundTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.round_text, null, false, component);
  }

  public static RoundTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view. The view must come from R.layout.round_text, since the layout
   * id is passed to ViewDataBinding.bind for the lookup.
   */
  @Deprecated
  public static RoundTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoundTextBinding)ViewDataBinding.bind(component, view, R.layout.round_text);
  }
}

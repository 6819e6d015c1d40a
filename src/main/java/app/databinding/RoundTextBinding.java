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
import androidx.databinding.g_2;
import androidx.databinding.r_2;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * Abstract binding for R.layout.round_text, built on the data-binding base class r_2 rather than
 * on ViewBinding. Instances come from r_2.l0 and r_2.s, which pick the concrete subclass for this
 * layout.
 */
public abstract class RoundTextBinding extends r_2 {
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
   * Uses the component that g_2.i() returns, so every non-deprecated entry point shares the same
   * default component.
   */
  @NonNull
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, g_2.i());
  }

  @NonNull
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.i());
  }

  /**
   * Both inflate and attach are delegated to r_2.l0, so attachToRoot is handled there rather than
   * by an explicit addView as in the view-binding classes.
   */
  @NonNull
  @Deprecated
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RoundTextBinding) r_2.l0(inflater, R.layout.round_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RoundTextBinding) r_2.l0(inflater, R.layout.round_text, null, false, component);
  }

  public static RoundTextBinding bind(@NonNull View view) {
    return bind(view, g_2.i());
  }

  /**
   * Binds an already inflated view. The view must come from R.layout.round_text, since the layout
   * id is passed to r_2.s for the lookup.
   */
  @Deprecated
  public static RoundTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoundTextBinding)r_2.s(component, view, R.layout.round_text);
  }
}

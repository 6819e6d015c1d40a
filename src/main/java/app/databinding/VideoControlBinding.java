/*
 * Binds four control views of the video_control layout, which inflate adds directly into a
 * caller's parent; that parent then serves as the binding's root. bind looks the controls up in a
 * fixed order (common, touch, horizontal screen, portrait) and throws with the resource name of
 * the first one it cannot find. The constructor takes them in that same order, which differs from
 * the field declaration order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.control.ControlCommonView;
import cn.org.dalrifen.solterex.engine.video.control.ControlHorizontalScreenView;
import cn.org.dalrifen.solterex.engine.video.control.ControlPortraitView;
import cn.org.dalrifen.solterex.engine.video.control.ControlTouchView;

public final class VideoControlBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, without a cast; after inflate it is the parent passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ControlCommonView commonControl;

  @NonNull
  public final ControlHorizontalScreenView horizontalScreenControl;

  @NonNull
  public final ControlPortraitView portraitControl;

  @NonNull
  public final ControlTouchView touchControl;

  public VideoControlBinding(@NonNull View rootView, @NonNull ControlCommonView commonControl,
      @NonNull ControlTouchView touchControl,
      @NonNull ControlHorizontalScreenView horizontalScreenControl,
      @NonNull ControlPortraitView portraitControl) {
    this.rootView = rootView;
    this.commonControl = commonControl;
    this.touchControl = touchControl;
    this.horizontalScreenControl = horizontalScreenControl;
    this.portraitControl = portraitControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_control;
      // Each cast requires the found view to be the named control class or a subclass; a wrong
      // type throws ClassCastException instead of the missing-view exception.
      ControlCommonView commonControl = (ControlCommonView) ViewBindings.findChildViewById(rootView, id);
      if (commonControl == null) {
        break missingId;
      }

      id = R.id.touch_control;
      ControlTouchView touchControl = (ControlTouchView) ViewBindings.findChildViewById(rootView, id);
      if (touchControl == null) {
        break missingId;
      }

      id = R.id.horizontal_screen_control;
      ControlHorizontalScreenView horizontalScreenControl =
          (ControlHorizontalScreenView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScreenControl == null) {
        break missingId;
      }

      id = R.id.portrait_control;
      ControlPortraitView portraitControl = (ControlPortraitView) ViewBindings.findChildViewById(rootView, id);
      if (portraitControl == null) {
        break missingId;
      }

      return new VideoControlBinding(rootView, commonControl, touchControl,
          horizontalScreenControl, portraitControl);
    }
    // For example, if only portrait_control is absent, three lookups succeed and id is
    // R.id.portrait_control when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating, because the layout is inflated into parent and bind then
    // reads parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_control, parent);
    // bind searches all of parent, not only the newly inflated views, so parent must not already
    // contain other views with these ids.
    return bind(parent);
  }
}

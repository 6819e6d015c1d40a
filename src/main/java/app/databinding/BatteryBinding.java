/*
 * Binds the battery layout, a ConstraintLayout that holds a BatteryView, a divider text and a
 * signal-strength text. inflate creates the layout detached, attaches it only on request and
 * passes the root to bind. bind checks the three children in order and throws with the first
 * missing ID. The root is stored twice, as rootView and as batteryContainer, so both fields refer
 * to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BatteryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatteryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatteryView battery;

  @NonNull
  public final ConstraintLayout batteryContainer;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView signalStrength;

  public BatteryBinding(@NonNull ConstraintLayout rootView, @NonNull BatteryView battery,
      @NonNull ConstraintLayout batteryContainer, @NonNull TextView divider,
      @NonNull TextView signalStrength) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryContainer = batteryContainer;
    this.divider = divider;
    this.signalStrength = signalStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes sure bind receives the layout's own root rather than the parent;
    // attaching is done afterwards by addView, and only when asked.
    View root = inflater.inflate(R.layout.battery, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if the battery view is found but the divider
    // is not, id holds signal_divider when control reaches the exception below.
    missingId: {
      id = R.id.battery;
      BatteryView battery = (BatteryView) ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // The root layout itself is the battery container.
      ConstraintLayout batteryContainer = (ConstraintLayout) rootView;

      // The view with ID signal_divider is stored in the field named divider.
      id = R.id.signal_divider;
      TextView divider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.signal_strength;
      TextView signalStrength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      // Both this cast and the batteryContainer cast assume the root is a ConstraintLayout; any
      // other type throws ClassCastException.
      return new BatteryBinding((ConstraintLayout) rootView, battery, batteryContainer, divider,
          signalStrength);
    }
    // Only a break reaches this point, and id then names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

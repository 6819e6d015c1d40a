/*
 * Binds the mobile-network mask layout, which is inflated into a supplied parent that becomes its
 * root. bind looks up live, which is wrapped by its own layout's binding class, and then the plain
 * text view tvDes, failing on the first of the two that is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutControlMobileMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoursePlayerLayoutNotWifiHintBinding live;

  @NonNull
  public final TextView tvDes;

  private PlayerLayoutControlMobileMaskBinding(@NonNull View rootView,
      @NonNull CoursePlayerLayoutNotWifiHintBinding live, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.live = live;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlMobileMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so bind searches parent rather than a separate inflated root.
    inflater.inflate(R.layout.player_layout_control_mobile_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutControlMobileMaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.live;
      View live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }
      // live is wrapped before tvDes is searched, so a layout missing both reports live.
      CoursePlayerLayoutNotWifiHintBinding binding_live = CoursePlayerLayoutNotWifiHintBinding.bind(live);

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new PlayerLayoutControlMobileMaskBinding(rootView, binding_live, tvDes);
    }
    // id holds R.id.live or R.id.tvDes, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

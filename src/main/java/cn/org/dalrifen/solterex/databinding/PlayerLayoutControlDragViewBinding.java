/*
 * Binds the drag overlay, which adds its layout into a caller-supplied parent that then acts as
 * the root. bind wraps two children, horizontal and vertical, each through the binding class of
 * its own layout, and names the first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutControlDragViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutCenterDragTimeBinding horizontal;

  @NonNull
  public final VideoVbProgressLayoutBinding vertical;

  private PlayerLayoutControlDragViewBinding(@NonNull View rootView,
      @NonNull LayoutCenterDragTimeBinding horizontal,
      @NonNull VideoVbProgressLayoutBinding vertical) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, hence the explicit null test.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind searches parent rather than a separately inflated
    // view.
    inflater.inflate(R.layout.player_layout_control_drag_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutControlDragViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.horizontal;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }
      // horizontal is resolved before vertical, so if both are missing the message names
      // horizontal.
      LayoutCenterDragTimeBinding binding_horizontal = LayoutCenterDragTimeBinding.bind(horizontal);

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }
      VideoVbProgressLayoutBinding binding_vertical = VideoVbProgressLayoutBinding.bind(vertical);

      return new PlayerLayoutControlDragViewBinding(rootView, binding_horizontal, binding_vertical);
    }
    // id holds whichever of the two ids was being looked up when the search broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

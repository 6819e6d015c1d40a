/*
 * Gives typed access to the player control layout, whose four control views are inflated straight
 * into a container the caller supplies. inflate requires that container, adds the layout's content
 * to it, and then binds the container itself. As a result, getRoot returns the caller's ViewGroup
 * rather than a newly created view. bind looks up the common, drag, horizontal and portrait views
 * in that order and throws a NullPointerException naming the first absent id.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class PlayerLayoutVideoControlViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whichever container was bound, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ControlCommonView common;

  @NonNull
  public final ControlTouchView drag;

  @NonNull
  public final ControlHorizontalScreenView horizontal;

  @NonNull
  public final ControlPortraitView portrait;

  private PlayerLayoutVideoControlViewBinding(@NonNull View rootView,
      @NonNull ControlCommonView common, @NonNull ControlTouchView drag,
      @NonNull ControlHorizontalScreenView horizontal, @NonNull ControlPortraitView portrait) {
    this.rootView = rootView;
    this.common = common;
    this.drag = drag;
    this.horizontal = horizontal;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is added to parent, and parent then becomes the binding's root, so a null parent
    // is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent. Its return value is not kept
    // because parent is bound directly on the next line.
    inflater.inflate(R.layout.player_layout_video_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutVideoControlViewBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.common;
      ControlCommonView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.drag;
      ControlTouchView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.horizontal;
      ControlHorizontalScreenView horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.portrait;
      ControlPortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // rootView is not cast, so any View whose children carry all four ids can be bound.
      return new PlayerLayoutVideoControlViewBinding(rootView, common, drag, horizontal, portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the landscape control layer, which is added straight into a given parent that then serves
 * as the root. bind finds five children: control, controlLive and status are wrapped by the
 * binding classes of their own layouts, while ivLock and the vsGuide stub are kept as plain views.
 * Lookups run in field order and the first absent id is reported by its resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutControlHorizontalScreenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutVideoWrappControlHorizontalBinding control;

  @NonNull
  public final LayoutLiveControlHorizontalBinding controlLive;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final CoursePlayerFullScreenStatusBinding status;

  /**
   * Holds the stub as found at bind time, not any content it is later inflated into.
   */
  @NonNull
  public final ViewStub vsGuide;

  private PlayerLayoutControlHorizontalScreenViewBinding(@NonNull View rootView,
      @NonNull LayoutVideoWrappControlHorizontalBinding control,
      @NonNull LayoutLiveControlHorizontalBinding controlLive, @NonNull ImageView ivLock,
      @NonNull CoursePlayerFullScreenStatusBinding status, @NonNull ViewStub vsGuide) {
    this.rootView = rootView;
    this.control = control;
    this.controlLive = controlLive;
    this.ivLock = ivLock;
    this.status = status;
    this.vsGuide = vsGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlHorizontalScreenViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's content becomes children of parent, which bind then searches.
    inflater.inflate(R.layout.player_layout_control_horizontal_screen_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutControlHorizontalScreenViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.control;
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      // The horizontal control is wrapped first; controlLive is only looked up once this succeeds.
      LayoutVideoWrappControlHorizontalBinding binding_control = LayoutVideoWrappControlHorizontalBinding.bind(control);

      id = R.id.controlLive;
      View controlLive = ViewBindings.findChildViewById(rootView, id);
      if (controlLive == null) {
        break missingId;
      }
      LayoutLiveControlHorizontalBinding binding_controlLive = LayoutLiveControlHorizontalBinding.bind(controlLive);

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      CoursePlayerFullScreenStatusBinding binding_status = CoursePlayerFullScreenStatusBinding.bind(status);

      id = R.id.vsGuide;
      // The lookup is typed as ViewStub, so it expects the stub to still be in place rather than
      // replaced by its inflated content.
      ViewStub vsGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsGuide == null) {
        break missingId;
      }

      return new PlayerLayoutControlHorizontalScreenViewBinding(rootView, binding_control,
          binding_controlLive, ivLock, binding_status, vsGuide);
    }
    // Example: with only iv_lock absent, control and controlLive are bound first and the message
    // then ends in :id/iv_lock rather than the field name ivLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

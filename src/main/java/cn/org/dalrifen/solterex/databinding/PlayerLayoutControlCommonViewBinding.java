/*
 * Gives typed access to the common player control overlay. inflate adds the layout's views
 * straight into the given parent, and bind then treats that parent as the root and looks up ten
 * required children by id. Eight of the children are wrapped by the binding classes of their own
 * layouts, whose bind is called on the found view; mask and pbPlayingBottom are kept as plain
 * views. Lookups run in field order and stop at the first absent id, which is named in the
 * exception, so a built instance has every final field non-null.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.control.ControlMobileMask;

public final class PlayerLayoutControlCommonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerLayoutBuyBinding buy;

  @NonNull
  public final LayoutVideoPlayPauseBinding centerPlay;

  @NonNull
  public final CourseLayoutSubjectVideoLoadingBinding loading;

  /**
   * Typed as the custom control class, so a view of another class under this id fails with a
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ControlMobileMask mask;

  @NonNull
  public final ProgressBar pbPlayingBottom;

  @NonNull
  public final CoursePlayerLayoutNoNetHintBinding refresh;

  @NonNull
  public final LayoutRetryPlayBinding retry;

  @NonNull
  public final CoursePlayerLayoutRouteBinding route;

  @NonNull
  public final PlayerLayoutShareLockBinding shareLock;

  @NonNull
  public final PlayerLayoutStayOnlineBinding stayOnline;

  private PlayerLayoutControlCommonViewBinding(@NonNull View rootView,
      @NonNull PlayerLayoutBuyBinding buy, @NonNull LayoutVideoPlayPauseBinding centerPlay,
      @NonNull CourseLayoutSubjectVideoLoadingBinding loading, @NonNull ControlMobileMask mask,
      @NonNull ProgressBar pbPlayingBottom, @NonNull CoursePlayerLayoutNoNetHintBinding refresh,
      @NonNull LayoutRetryPlayBinding retry, @NonNull CoursePlayerLayoutRouteBinding route,
      @NonNull PlayerLayoutShareLockBinding shareLock,
      @NonNull PlayerLayoutStayOnlineBinding stayOnline) {
    this.rootView = rootView;
    this.buy = buy;
    this.centerPlay = centerPlay;
    this.loading = loading;
    this.mask = mask;
    this.pbPlayingBottom = pbPlayingBottom;
    this.refresh = refresh;
    this.retry = retry;
    this.route = route;
    this.shareLock = shareLock;
    this.stayOnline = stayOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this test gives a named exception before the
    // inflater is asked to attach to nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is handed
    // parent rather than the inflated result.
    inflater.inflate(R.layout.player_layout_control_common_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutControlCommonViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.buy;
      View buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }
      // The found child goes to its own binding class, so the field holds that wrapper rather than
      // the raw view; the same applies to the other nested children below.
      PlayerLayoutBuyBinding binding_buy = PlayerLayoutBuyBinding.bind(buy);

      id = R.id.centerPlay;
      View centerPlay = ViewBindings.findChildViewById(rootView, id);
      if (centerPlay == null) {
        break missingId;
      }
      LayoutVideoPlayPauseBinding binding_centerPlay = LayoutVideoPlayPauseBinding.bind(centerPlay);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      CourseLayoutSubjectVideoLoadingBinding binding_loading = CourseLayoutSubjectVideoLoadingBinding.bind(loading);

      id = R.id.mask;
      // No wrapper here: the found view itself is stored.
      ControlMobileMask mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pbPlayingBottom;
      ProgressBar pbPlayingBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayingBottom == null) {
        break missingId;
      }

      id = R.id.refresh;
      View refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      CoursePlayerLayoutNoNetHintBinding binding_refresh = CoursePlayerLayoutNoNetHintBinding.bind(refresh);

      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      LayoutRetryPlayBinding binding_retry = LayoutRetryPlayBinding.bind(retry);

      id = R.id.route;
      View route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }
      CoursePlayerLayoutRouteBinding binding_route = CoursePlayerLayoutRouteBinding.bind(route);

      id = R.id.share_lock;
      View shareLock = ViewBindings.findChildViewById(rootView, id);
      if (shareLock == null) {
        break missingId;
      }
      PlayerLayoutShareLockBinding binding_shareLock = PlayerLayoutShareLockBinding.bind(shareLock);

      id = R.id.stay_online;
      View stayOnline = ViewBindings.findChildViewById(rootView, id);
      if (stayOnline == null) {
        break missingId;
      }
      PlayerLayoutStayOnlineBinding binding_stayOnline = PlayerLayoutStayOnlineBinding.bind(stayOnline);

      return new PlayerLayoutControlCommonViewBinding(rootView, binding_buy, binding_centerPlay,
          binding_loading, mask, pbPlayingBottom, binding_refresh, binding_retry, binding_route,
          binding_shareLock, binding_stayOnline);
    }
    // Example: if every child is present except route, id still holds R.id.route here and the
    // message ends with the resource name in package:id/route form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

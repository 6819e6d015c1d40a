/*
 * Lets a web page select an image only once external storage permissions are held. If both are
 * held, selectImage runs at once with the bridge callback. Otherwise a pending request that keeps
 * the callback is stored, and the system is asked under code 13. The activity must forward its
 * permission results here. On a grant, the pending request calls selectImage. On a denial, the
 * rationale check picks onPermissionNeverAsk or onPermissionDeniedExternal. The pending request is
 * cleared in either case.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseWebViewActivityPermissionsDispatcher {
  private static final int REQUEST_SELECTIMAGE = 13;

  private static final String[] PERMISSION_SELECTIMAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * This slot is static and holds one request, so a second request made before the first result
   * arrives replaces the first callback.
   */
  private static GrantableRequest PENDING_SELECTIMAGE;

  private BaseWebViewActivityPermissionsDispatcher() {
  }

  static void selectImageWithPermissionCheck(@NonNull BaseWebViewActivity target, CallBackFunction callBackFunction) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTIMAGE)) {
      target.selectImage(callBackFunction);
    } else {
      PENDING_SELECTIMAGE = new BaseWebViewActivitySelectImagePermissionRequest(target, callBackFunction);
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTIMAGE, REQUEST_SELECTIMAGE);
    }
  }

  static void onRequestPermissionsResult(@NonNull BaseWebViewActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTIMAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SELECTIMAGE != null) {
            PENDING_SELECTIMAGE.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTIMAGE)) {
            target.onPermissionNeverAsk();
          } else {
            target.onPermissionDeniedExternal();
          }

        }
        // Cleared on every outcome for this code, so a later result cannot replay an old callback.
        PENDING_SELECTIMAGE = null;
        break;
      default:
        break;
    }
  }

  private static final class BaseWebViewActivitySelectImagePermissionRequest implements GrantableRequest {
    /**
     * Weak so the static pending slot does not keep a destroyed activity alive; each method does
     * nothing once the activity has been collected.
     */
    private final WeakReference<BaseWebViewActivity> weakTarget;

    private final CallBackFunction callBackFunction;

    private BaseWebViewActivitySelectImagePermissionRequest(@NonNull BaseWebViewActivity target, CallBackFunction callBackFunction) {
      this.weakTarget = new WeakReference<BaseWebViewActivity>(target);
      this.callBackFunction = callBackFunction;
    }

    @Override
    public void proceed() {
      BaseWebViewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTIMAGE, REQUEST_SELECTIMAGE);
    }

    @Override
    public void cancel() {
      BaseWebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDeniedExternal();
    }

    @Override
    public void grant() {
      BaseWebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.selectImage(callBackFunction);
    }
  }
}

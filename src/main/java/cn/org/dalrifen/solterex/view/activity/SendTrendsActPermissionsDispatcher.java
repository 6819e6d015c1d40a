/*
 * Checks the camera permission before showing the image-source dialog, asks for it under code 7
 * when missing, and sends the answer to showImageSourceDialog or onCameraPermissionDenied.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendTrendsActPermissionsDispatcher {

  private static final int REQUEST_CAMERA_PERMISSION = 7;

  private static final String[] CAMERA_PERMISSIONS = new String[] {"android.permission.CAMERA"};

  private SendTrendsActPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(SendTrendsAct target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
      target.showImageSourceDialog();
    } else {
      ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
    }
  }

  /**
   * Only request code 7 is handled; every requested permission must be granted for the dialog to
   * open.
   */
  static void onRequestPermissionsResult(SendTrendsAct target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERA_PERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showImageSourceDialog();
        } else {
          target.onCameraPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}

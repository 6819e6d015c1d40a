/*
 * Runs UploadPPTActivity.openCamera only when the camera permission is held. startCameraWithCheck
 * calls it at once or requests the permission with code 11. onRequestPermissionsResult then either
 * opens the camera or calls onCameraPermissionDenied.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UploadPPTActivityPermissionsDispatcher {
  private static final String[] CAMERA_PERMISSIONS = new String[] {
    "android.permission.CAMERA"
  };

  private static final int CAMERA_REQUEST_CODE = 11;

  private UploadPPTActivityPermissionsDispatcher() {
  }

  static void startCameraWithCheck(UploadPPTActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
    }
  }

  static void onRequestPermissionsResult(UploadPPTActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case CAMERA_REQUEST_CODE:
      // A result for any other request code is ignored, so unrelated permission requests pass
      // through unchanged.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openCamera();
      } else {
        target.onCameraPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
}

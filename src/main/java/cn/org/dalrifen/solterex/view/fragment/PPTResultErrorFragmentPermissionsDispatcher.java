/*
 * Runs the re-upload action of PPTResultErrorFragment once camera permission is held. It runs
 * either at once, or after the system permission dialog answers with the request code stored here.
 */
package cn.org.dalrifen.solterex.view.fragment;

import permissions.dispatcher.PermissionUtils;

final class PPTResultErrorFragmentPermissionsDispatcher {
  /**
   * Must match between requestPermissions and onPermissionResult; results carrying any other code
   * fall to the default branch and are ignored.
   */
  private static final int CAMERA_REQUEST_CODE = 4;

  private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

  private PPTResultErrorFragmentPermissionsDispatcher() {
  }

  static void showCameraWithCheck(PPTResultErrorFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
      target.onReUploadClicked();
    } else {
      target.requestPermissions(CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
    }
  }

  static void onPermissionResult(PPTResultErrorFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case CAMERA_REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onReUploadClicked();
        } else {
          target.onCameraPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}

/*
 * Runs PPTResultSuccessFragment's re-upload action once camera permission is held. It runs
 * directly when permission is already granted, or after the system request returns with this
 * class's code.
 */
package cn.org.dalrifen.solterex.view.fragment;

import permissions.dispatcher.PermissionUtils;

final class PPTResultSuccessFragmentPermissionsDispatcher {
  /**
   * Request code shared by the permission request and the result check; a result with any other
   * code falls to the default branch and does nothing.
   */
  private static final int CAMERA_REQUEST_CODE = 5;

  private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

  private PPTResultSuccessFragmentPermissionsDispatcher() {
  }

  static void showReUploadWithCheck(PPTResultSuccessFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
      target.onReUploadClicked();
    } else {
      target.requestPermissions(CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
    }
  }

  static void onPermissionResult(PPTResultSuccessFragment target, int requestCode,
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

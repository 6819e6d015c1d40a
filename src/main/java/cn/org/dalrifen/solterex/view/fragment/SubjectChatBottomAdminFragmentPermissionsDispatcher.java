/*
 * Checks runtime permissions before the fragment's camera and recording actions. When the
 * permission is already held, the action runs at once. Otherwise the request goes out with its own
 * request code, and onPermissionsResult uses that code to run the action or the matching denial
 * method.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

final class SubjectChatBottomAdminFragmentPermissionsDispatcher {
  /**
   * Request codes 9 and 10 differ so that each permission result can be routed back to the action
   * that asked.
   */
  private static final int REQUEST_SHOWCAMERA = 9;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTRECORD = 10;

  private static final String[] PERMISSION_STARTRECORD = new String[] {"android.permission.RECORD_AUDIO"};

  private SubjectChatBottomAdminFragmentPermissionsDispatcher() {
  }

  static void showCameraWithCheck(SubjectChatBottomAdminFragment target) {
    Context context = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(context, PERMISSION_SHOWCAMERA)) {
      target.onAddCameraClicked();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void startRecordWithCheck(SubjectChatBottomAdminFragment target) {
    Context context = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(context, PERMISSION_STARTRECORD)) {
      target.startVoiceRecord();
    } else {
      target.requestPermissions(PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
    }
  }

  /**
   * Grant results are checked as a whole; a failed check calls the fragment's denial method, which
   * shows a toast.
   */
  static void onPermissionsResult(SubjectChatBottomAdminFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onAddCameraClicked();
        } else {
          target.onCameraPermissionDenied();
        }
      break;
      case REQUEST_STARTRECORD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startVoiceRecord();
        } else {
          target.onRecordPermissionDenied();
        }
      break;
      default:
      break;
    }
  }
}

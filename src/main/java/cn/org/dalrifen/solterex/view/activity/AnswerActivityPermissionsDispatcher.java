/*
 * Checks RECORD_AUDIO before AnswerActivity.startRecording runs. startRecordWithPermissionCheck
 * calls it at once when the permission is held, or asks the system. onRecordPermissionResult then
 * calls either startRecording or onRecordPermissionDenied.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.Manifest;
import android.content.Context;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AnswerActivityPermissionsDispatcher {

  private static final int REQUEST_RECORD_AUDIO = 0;

  private static final String[] RECORD_AUDIO_PERMISSIONS =
      new String[] { Manifest.permission.RECORD_AUDIO };

  private AnswerActivityPermissionsDispatcher() {
  }

  static void startRecordWithPermissionCheck(AnswerActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context) target, RECORD_AUDIO_PERMISSIONS)) {
      target.startRecording();
    } else {
      ActivityCompat.requestPermissions(target, RECORD_AUDIO_PERMISSIONS, REQUEST_RECORD_AUDIO);
    }
  }

  /**
   * Results for any request code other than REQUEST_RECORD_AUDIO are ignored.
   */
  static void onRecordPermissionResult(AnswerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECORD_AUDIO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startRecording();
        } else {
          target.onRecordPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}

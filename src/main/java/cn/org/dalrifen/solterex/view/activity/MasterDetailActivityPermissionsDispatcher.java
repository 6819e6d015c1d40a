/*
 * Checks storage read and write permissions before the master-detail activity goes on. If both are
 * already held, onStoragePermissionGranted runs at once. Otherwise the system is asked under
 * request code 21, and the activity must forward its onRequestPermissionsResult here so the
 * outcome reaches the granted, never-ask or denied callback.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MasterDetailActivityPermissionsDispatcher {
  private static final int REQUEST_STORAGE = 21;

  private static final String[] PERMISSION_STORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private MasterDetailActivityPermissionsDispatcher() {
  }

  static void requestPermissionsWithCheck(@NonNull MasterDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE)) {
      target.onStoragePermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
    }
  }

  /**
   * Other request codes fall through untouched, so every result can be forwarded here.
   */
  static void onRequestPermissionsResult(@NonNull MasterDetailActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onStoragePermissionGranted();
        } else {
          // No rationale after a denial means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
            target.onPermissionNeverAsk();
          } else {
            target.onPermissionDeniedExternal();
          }

        }
        break;
      default:
        break;
    }
  }
}

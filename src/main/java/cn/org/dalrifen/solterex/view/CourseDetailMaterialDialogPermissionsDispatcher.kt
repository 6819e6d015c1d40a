/*
 * Runs downloadImage on CourseDetailMaterialDialog only once both external storage permissions are
 * held. Otherwise it asks for them under request code 16 and routes the answer to the dialog's
 * grant, denial or never-ask handler.
 */
@file:JvmName("CourseDetailMaterialDialogPermissionsDispatcher")

package cn.org.dalrifen.solterex.view

import android.Manifest
import permissions.dispatcher.PermissionUtils

internal fun CourseDetailMaterialDialog.downloadImageWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *DownloadImageWithPermissionCheckPermission)) {
    downloadImage()
  } else {
    requestPermissions(DownloadImageWithPermissionCheckPermission, DownloadImageWithPermissionCheckRequestCode)
  }
}

private const val DownloadImageWithPermissionCheckRequestCode = 16
private val DownloadImageWithPermissionCheckPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

internal fun CourseDetailMaterialDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    DownloadImageWithPermissionCheckRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        downloadImage()
      } else {
        // A denial with no rationale to show means the user chose not to be asked again, so the
        // explanatory toast is shown; other request codes fall through untouched.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *DownloadImageWithPermissionCheckPermission)) {
          onPermissionNeverAsk()
        } else {
          onPermissionDeniedExternal()
        }
      }
    }
  }
}

/*
 * Runs the activity's hasSd once read-external-storage permission is held, and otherwise requests
 * it under code 27. The activity must forward its permission result here, which calls hasSd on a
 * grant, neverAskSd on a denial with no rationale to show, and deniedSd on any other denial.
 */
package cn.org.dalrifen.solterex.ugc.video

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_SD_CARD = 27

private val PERMISSIONS_SD = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ShowAlbumVideoActivity.hasSdWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS_SD)) {
        (this).hasSd()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS_SD, REQUEST_CODE_SD_CARD)
    }
}

fun ShowAlbumVideoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE_SD_CARD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                (this).hasSd()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS_SD)) {
                    (this).neverAskSd()
                } else {
                    (this).deniedSd()
                }
            }
            return
        }
        else -> {
        }
    }
}

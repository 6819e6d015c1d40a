/*
 * Runs the storage-read permission flow for PublishVideoActivity. hasSdWithPermissionCheck calls
 * hasSd at once if the permission is held, otherwise it requests it with code 26. The activity
 * must forward results to onRequestPermissionsResult, which routes to hasSd, neverAskSd or
 * deniedSd.
 */
@file:JvmName("PublishVideoActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.ugc.video.publish

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_SD = 26

private val PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun PublishVideoActivity.hasSdWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        hasSd()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_SD)
    }
}

fun PublishVideoActivity.onRequestPermissionsResult(requestCode:Int, grantResults:IntArray) {
    when (requestCode) {
        REQUEST_CODE_SD ->{
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                hasSd()
            } else {
                // A denial without a rationale to show means the user chose not to be asked again,
                // so neverAskSd runs instead of deniedSd.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                    neverAskSd()
                } else {
                    deniedSd()
                }
            }
        }
    }
}

/*
 * Guards CreateSubjectActivity's onChooseIcon behind the storage write and read permissions. It
 * runs at once when both are held; otherwise they are requested under code 19. The forwarded
 * result either runs it or reports the denial through one of two handlers.
 */
@file:JvmName("CreateSubjectActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.activity

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONCHOOSEICON = 19

private val PERMISSION_ONCHOOSEICON = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun CreateSubjectActivity.onChooseIconWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONCHOOSEICON)) {
        onChooseIcon()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONCHOOSEICON, REQUEST_ONCHOOSEICON)
    }
}

fun CreateSubjectActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCHOOSEICON -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onChooseIcon()
        } else {

            // When Android would show no rationale after a denial, onPermissionNeverAsk runs; if a
            // rationale can still be shown, onPermissionDeniedExternal runs instead.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONCHOOSEICON)) {
                onPermissionNeverAsk()
            } else {
                onPermissionDeniedExternal()
            }
        }
    }
}

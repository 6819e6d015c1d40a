/*
 * Guards CreateStudioActivity's onChooseIcon behind the storage read and write permissions. It is
 * called directly when both are held; otherwise they are requested under code 18. The activity
 * must forward its permission result here so a grant can run it.
 */
@file:JvmName("CreateStudioActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.activity

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONCHOOSEICON = 18

private val PERMISSION_ONCHOOSEICON = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun CreateStudioActivity.onChooseIconWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONCHOOSEICON)) {
        onChooseIcon()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONCHOOSEICON, REQUEST_ONCHOOSEICON)
    }
}

fun CreateStudioActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCHOOSEICON -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onChooseIcon()
        } else {
            // Every denial, whether or not a rationale could be shown, goes to
            // onPermissionDeniedExternal, because this dispatcher has no never-ask branch.
            onPermissionDeniedExternal()
        }
    }
}

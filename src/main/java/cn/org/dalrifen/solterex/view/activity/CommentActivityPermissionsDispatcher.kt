/*
 * Guards CommentActivity's add-picture action behind the external storage write and read
 * permissions. If both are held, onAddPicClicked runs at once; otherwise they are requested under
 * code 14. The activity's own permission result must be forwarded to onRequestPermissionsResult,
 * which then runs the action or one of two denial handlers.
 */
@file:JvmName("CommentActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.activity

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONADDPICCLICKED_TRUE = 14

private val PERMISSION_ONADDPICCLICKED_TRUE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun CommentActivity.onAddPicClickedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONADDPICCLICKED_TRUE)) {
        onAddPicClicked()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONADDPICCLICKED_TRUE, REQUEST_ONADDPICCLICKED_TRUE)
    }
}

fun CommentActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONADDPICCLICKED_TRUE -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onAddPicClicked()
        } else {
            // A denial with no rationale to show goes to onPermissionNeverAsk; otherwise
            // onPermissionDeniedExternal runs.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONADDPICCLICKED_TRUE)) {
                onPermissionNeverAsk()
            } else {
                onPermissionDeniedExternal()
            }
        }
    }
}

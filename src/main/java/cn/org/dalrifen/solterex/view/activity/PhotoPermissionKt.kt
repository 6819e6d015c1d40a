/*
 * Top-level helpers that ask for the camera permission for PhotoPickActivity and send the outcome
 * to its openCamera, onCameraNeverAskAgain or onCameraDenied callbacks.
 */
package cn.org.dalrifen.solterex.view.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// 处理摄像头权限的辅助函数
@JvmField
val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
/**
 * The request code passed to requestPermissions; handleCameraPermissionResult ignores results with
 * any other code.
 */
const val CAMERA_REQUEST_CODE = 8

internal fun handleCameraPermissionResult(activity: PhotoPickActivity, requestCode: Int, grantResults: IntArray) {
    if (requestCode == CAMERA_REQUEST_CODE) {
        // A grant opens the camera. A denial with no rationale to show counts as never ask again,
        // and any other denial as a plain denial.
        when {
            PermissionUtils.verifyPermissions(*grantResults) -> activity.openCamera()
            !PermissionUtils.shouldShowRequestPermissionRationale(activity, *CAMERA_PERMISSIONS) -> activity.onCameraNeverAskAgain()
            else -> activity.onCameraDenied()
        }
    }
}

internal fun requestCameraPermission(activity: PhotoPickActivity) {
    // When the permission is already held, the camera opens at once and no permission result
    // follows.
    if (PermissionUtils.hasSelfPermissions(activity, *CAMERA_PERMISSIONS)) {
        activity.openCamera()
    } else {
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE)
    }
}

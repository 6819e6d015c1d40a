/*
 * Asks for the camera permission for ImageSelectorActivity before calling startCameraWrapper, and
 * sends the permission result to the matching handler. REQUEST_CAMERA ties the request to its
 * result.
 */
@file:JvmName("ImageSelectorActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.customview.wximgpicker.view

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CAMERA = 20

private val PERMISSIONS_CAMERA = arrayOf("android.permission.CAMERA")

fun ImageSelectorActivity.startCameraWrapperWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS_CAMERA)) {
        startCameraWrapper()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, REQUEST_CAMERA)
    }
}

/**
 * Other request codes are ignored. If the permission is denied and no rationale should be shown,
 * the case counts as never-ask and goes to onPermissionNeverAsk. Any other denial goes to
 * onPermissionDeniedExternal.
 */
fun ImageSelectorActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCameraWrapper()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *PERMISSIONS_CAMERA)) {
                    onPermissionNeverAsk()
                } else {
                    onPermissionDeniedExternal()
                }
            }
        }
    }
}

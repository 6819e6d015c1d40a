package imagepicker

import android.Manifest
import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import permission.PermissionChecker

/**
 * Handles the camera permission result for ImageSelectorActivity.
 */
fun ImageSelectorActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        // After a denial, rationale true means the user can still be asked again. False means
        // "don't ask again" was chosen.
        REQUEST_CODE_CAMERA -> if (PermissionChecker.allGranted(*grantResults)) {
            startCameraWrapper()
        } else if (PermissionChecker.shouldShowRationale(this, *CAMERA_PERMISSIONS)) {
            onPermissionDeniedExternal()
        } else {
            onPermissionNeverAsk()
        }
    }
}

/**
 * Opens the camera, requesting the camera permission first if it is not granted yet.
 */
fun ImageSelectorActivity.requestCameraPermission() {
    // Check if we already have the camera permission
    if (PermissionChecker.hasPermissions(this, *CAMERA_PERMISSIONS)) {
        startCameraWrapper()
    } else {
        ActivityCompat.requestPermissions(
            this,
            CAMERA_PERMISSIONS,
            REQUEST_CODE_CAMERA
        )
    }
}

/**
 * Results with any other request code are ignored by onRequestPermissionsResult.
 */
private const val REQUEST_CODE_CAMERA = 0x7

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

/*
 * Gates saving the current preview image behind the external storage read and write permissions.
 * When both are already granted it saves at once; otherwise it asks for them with a fixed request
 * code. The activity must forward its permission results to onRequestPermissionsResult, which
 * saves the image on a full grant. On denial it picks the never-ask or the plain-denied handler.
 */
@file:JvmName("PreviewActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.module.photoview

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Links the request to its result; any other request code is ignored by the result handler.
 */
private const val DOWNLOAD_REQUEST_CODE = 24

private val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun PreviewActivity.downloadImageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        saveCurrentImage()
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, DOWNLOAD_REQUEST_CODE)
    }
}

fun PreviewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        DOWNLOAD_REQUEST_CODE -> {
            // Saving goes ahead only when every requested permission was granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                saveCurrentImage()
            } else {
                // When no rationale should be shown after a denial, the user has chosen not to be
                // asked again, so the never-ask handler runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *STORAGE_PERMISSIONS
                    )
                ) {
                    onPermissionNeverAsk()
                } else {
                    onPermissionDeniedExternal()
                }
            }
        }
        else -> {
        }
    }
}

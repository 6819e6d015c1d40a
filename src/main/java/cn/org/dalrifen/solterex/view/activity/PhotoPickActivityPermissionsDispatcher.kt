/*
 * Runs PhotoPickActivity's startCameraWrapper only once CAMERA is granted: the first extension
 * starts it at once or requests the permission with code 23, and the second, fed by the activity's
 * permission callback, resumes on that code and ignores any other.
 */
@file:JvmName("PhotoPickActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.activity

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

fun PhotoPickActivity.startCameraWrapperWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        startCameraWrapper()
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, cameraRequestCode)
    }
}

private const val cameraRequestCode = 23

private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun PhotoPickActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		cameraRequestCode -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				startCameraWrapper()
			} else {
				// A denial with no rationale left to show is treated as never-ask; otherwise the
				// plain denial callback runs.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
					permissionCameraNeverAsk()
				} else {
					onCameraPermissionDenied()
				}
			}
		}
	}
}

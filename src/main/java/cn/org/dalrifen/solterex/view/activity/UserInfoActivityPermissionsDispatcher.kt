/*
 * Runs UserInfoActivity's onChangeHeaderIcon only once READ_EXTERNAL_STORAGE is granted: the first
 * extension calls it at once or requests the permission with code 30, and the second, fed by the
 * activity's permission callback, resumes on that code and ignores any other.
 */
@file:JvmName("UserInfoActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.activity

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

fun UserInfoActivity.onChangeHeaderIconWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
		onChangeHeaderIcon()
	} else {
		ActivityCompat.requestPermissions(this, storagePermissions, headerIconRequestCode)
	}
}


private const val headerIconRequestCode = 30

private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun UserInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		headerIconRequestCode -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				onChangeHeaderIcon()
			} else {
				// A denial with no rationale left to show counts as never-ask; otherwise the
				// denial callback runs.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
					onPermissionNeverAsk()
				} else {
					onPermissionDeniedCameraOrStorage()
				}

			}
		}
	}
}

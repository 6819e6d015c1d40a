/*
 * Gates OpenRemindActivity's image download behind storage permissions. It downloads at once if
 * both are held; otherwise it stores a pending request and asks the system. The activity must
 * forward its permission result here, which grants the pending request, routes a denial, and then
 * clears it.
 */
@file:JvmName("OpenRemindActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.course.detail

import androidx.core.app.ActivityCompat

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE")

internal const val requestCode = 22

/**
 * Top-level, so one slot is shared by every activity instance; a second call before a result
 * arrives replaces the first URL.
 */
private var pendingRequest: GrantableRequest? = null

fun OpenRemindActivity.downloadImageWithPermissionCheck(url: String) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        downloadImage(url)
    } else {
        pendingRequest = OpenRemindActivityDownloadImagePermissionRequest(this, url)
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun OpenRemindActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        // Qualified because the parameter named requestCode shadows the top-level constant.
        cn.org.dalrifen.solterex.course.detail.requestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                // After a denial, no rationale is to be shown when "don't ask again" was chosen,
                // so that case goes to onPermissionNeverAsk.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *permissions)) {
                    onPermissionNeverAsk()
                } else {
                    onPermissionDeniedExternal()
                }
            }
            // Cleared on every outcome so a later result cannot replay an old URL.
            pendingRequest = null
        }
        else -> {
        }
    }
}

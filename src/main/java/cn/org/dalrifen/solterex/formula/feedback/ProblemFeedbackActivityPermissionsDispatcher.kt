/*
 * Opens the album only once storage read permission is held. The check-and-request extension
 * either calls skipToAlbum at once or saves a pending request and asks the system. The result
 * handler, which the activity must forward its results to, then grants that request or reports a
 * denial, and clears it either way. The pending request lives in a single file-level slot, so only
 * one request can wait at a time.
 */
@file:JvmName("ProblemFeedbackActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.formula.feedback

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val readAlbumRequestCode = 25

internal val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
private var pendingRequest: GrantableRequest? = null

fun ProblemFeedbackActivity.skipToAlbumWithPermissionCheck(index: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        skipToAlbum(index)
    } else {
        // Keeps the index so the album opens for the same slot once permission arrives.
        pendingRequest = ProblemFeedbackActivitySkipToAlbumPermissionRequest(this, index)
        ActivityCompat.requestPermissions(this, permissions, readAlbumRequestCode)
    }
}

fun ProblemFeedbackActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        readAlbumRequestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                // When there is no rationale to show after a denial, the code treats it as a
                // never-ask-again choice.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    onReadAlbumNeverAsk()
                } else {
                    onReadAlbumDenied()
                }
            }
            // Cleared on every path of this request code, so a later result cannot replay an old
            // request.
            pendingRequest = null
            return
        }
        else -> {
        }
    }
}

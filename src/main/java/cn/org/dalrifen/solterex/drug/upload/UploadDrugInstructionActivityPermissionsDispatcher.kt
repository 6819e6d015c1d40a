/*
 * Runs skipToAlbum on UploadDrugInstructionActivity only once read-external-storage access is
 * held. skipToAlbumWithPermissionCheck either calls it at once or saves a pending request and asks
 * the system. The activity must pass results to onRequestPermissionsResult, which grants, reports
 * never-ask or reports denial, then clears the pending request.
 */
@file:JvmName("UploadDrugInstructionActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.drug.upload

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SKIP_TO_ALBUM = 29

internal val PERMISSION_SKIP_TO_ALBUM: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun UploadDrugInstructionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SKIP_TO_ALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingSkipToAlbum?.grant()
            } else {
                // A false rationale after denial means the user chose not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SKIP_TO_ALBUM)) {
                    onReadAlbumNeverAsk()
                } else {
                    onReadAlbumDenied()
                }
            }
            pendingSkipToAlbum = null
        }
    }
}


/**
 * This is a single file-level slot, so a second request made before the result arrives replaces
 * the first.
 */
private var pendingSkipToAlbum: GrantableRequest? = null

fun UploadDrugInstructionActivity.skipToAlbumWithPermissionCheck(albumType: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SKIP_TO_ALBUM)) {
        skipToAlbum(albumType)
    } else {
        pendingSkipToAlbum = UploadDrugInstructionActivitySkipToAlbumPermissionRequest(this, albumType)
        ActivityCompat.requestPermissions(this, PERMISSION_SKIP_TO_ALBUM, REQUEST_SKIP_TO_ALBUM)
    }
}

/*
 * Gates starting a live session on the camera and microphone permissions: when both are held it
 * starts at once, otherwise it stores a pending request and asks the system, and the activity's
 * result callback completes that request.
 */
package cn.org.dalrifen.solterex.agora.living

import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE = 0;

/**
 * Top-level, so one pending request exists for the whole process; it is cleared after each
 * matching result.
 */
private var pendingRequest: GrantableRequest? = null;

internal val PERMISSIONS:Array<String> = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO
)

fun AgoraLivingActivity.initLivingWithPermissionCheck(sys: AgoraLiveSysData) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        startLive(sys)
    } else {
        pendingRequest = AgoraLivingActivityInitLivingPermissionRequest(this, sys)
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE)
    }
}

fun AgoraLivingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        } else {
            // After a denial, a false rationale check leads to the settings dialog; otherwise the
            // activity is told the start was denied.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                showPermissionSettingDialog()
            } else {
                onStartLiveDenied()
            }
        }
        pendingRequest = null
    }
}

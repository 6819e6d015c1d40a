/*
 * Gates the start of a live session on camera and microphone permission.
 * startLivingWithPermissions starts the session at once, or stores a PermissionCallback and asks
 * the system. The activity must forward its result to onRequestPermissionsResult, which grants the
 * stored callback or routes the denial. The pending request is shared object state, so a new
 * request replaces any earlier one still stored.
 */
package app.agora.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

object AgoraPermissions {
    const val REQUEST_CODE = 0

    private val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    @JvmStatic
    fun getPermissions(): Array<String> = PERMISSIONS

    private var pendingRequest: GrantableRequest? = null

    @JvmStatic
    fun startLivingWithPermissions(
        activity: AgoraLivingActivity,
        sysData: AgoraLiveSysData
    ) {
        // Start right away when all permissions are already held
        if (PermissionUtils.hasSelfPermissions(activity, *PERMISSIONS)) {
            activity.startLive(sysData)
        } else {
            // Kept so the asynchronous result can finish this exact start with the same session
            // data.
            pendingRequest = PermissionCallback(activity, sysData)
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        activity: AgoraLivingActivity,
        requestCode: Int,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                // After a denial, no rationale to show means the system will not show the dialog
                // again, so the user is sent to settings instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, *PERMISSIONS)) {
                    activity.showPermissionSettingDialog()
                } else {
                    activity.onStartLiveDenied()
                }
            }
            // Cleared after every outcome for this code so a later result cannot grant a stale
            // request.
            pendingRequest = null
        }
    }
}

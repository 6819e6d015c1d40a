package app.agora.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import ng.a_2
import ng.c_2

object AgoraPermissions {
    const val REQUEST_CODE = 0

    private val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    @JvmStatic
    fun getPermissions(): Array<String> = PERMISSIONS

    /**
     * Holds the callback of the one request in flight; a new request replaces an older one, and
     * any result with REQUEST_CODE clears it.
     */
    private var pendingRequest: a_2? = null

    @JvmStatic
    fun startLivingWithPermissions(
        activity: AgoraLivingActivity,
        sysData: AgoraLiveSysData
    ) {
        // Start right away when all permissions are already held
        if (c_2.b(activity, *PERMISSIONS)) {
            activity.startLive(sysData)
        } else {
            // The callback is stored before the request is sent so the result handler can find it.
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
            if (c_2.f(*grantResults)) {
                pendingRequest?.b()
            } else {
                // Any denial without a stored callback still reaches the activity through one of
                // these two calls.
                if (!c_2.d(activity, *PERMISSIONS)) {
                    activity.onCameraNeverAskAgain()
                } else {
                    activity.onCameraPermissionDenied()
                }
            }
            // Cleared after every matching result, granted or not, so a later result cannot start
            // the session twice.
            pendingRequest = null
        }
    }
}

/*
 * Carries the activity and session data of a deferred live start; AgoraPermissions stores it and
 * calls grant once permissions are held. Each method does nothing when the activity is already
 * gone.
 */
package app.agora.permission

import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class PermissionCallback internal constructor(
    target: AgoraLivingActivity,
    private val sysData: AgoraLiveSysData
) : GrantableRequest {

    /**
     * Weak so a stored request does not keep a finished activity alive.
     */
    private val activityRef: WeakReference<AgoraLivingActivity> = WeakReference(target)

    // Requests the permissions again
    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, AgoraPermissions.getPermissions(), AgoraPermissions.REQUEST_CODE)
    }

    // Permissions granted: start the live session
    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.startLive(sysData)
    }

    /**
     * Reports the refusal to the activity instead of starting.
     */
    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onStartLiveDenied()
    }
}

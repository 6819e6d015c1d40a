package app.agora.permission

import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import ng.a_2
import java.lang.ref.WeakReference

class PermissionCallback internal constructor(
    target: AgoraLivingActivity,
    private val sysData: AgoraLiveSysData
) : a_2 {

    /**
     * A weak reference lets a pending permission request not keep a finished activity alive; every
     * callback returns silently once it is gone.
     */
    private val activityRef: WeakReference<AgoraLivingActivity> = WeakReference(target)

    // Requests the permissions again
    override fun a() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, AgoraPermissions.getPermissions(), AgoraPermissions.REQUEST_CODE)
    }

    // Permissions granted: start the live session
    override fun b() {
        val activity = activityRef.get() ?: return
        activity.startLive(sysData)
    }

    /**
     * Reports the request as denied to the activity, if still alive.
     */
    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onCameraPermissionDenied()
    }
}

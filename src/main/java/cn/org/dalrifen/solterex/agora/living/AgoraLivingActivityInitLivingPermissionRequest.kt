/*
 * Holds a pending camera and microphone request for an AgoraLivingActivity through a weak
 * reference: grant starts the live session with the stored data, cancel reports denial, and
 * proceed asks again.
 */
package cn.org.dalrifen.solterex.agora.living

import androidx.core.app.ActivityCompat
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class AgoraLivingActivityInitLivingPermissionRequest(target: AgoraLivingActivity, sys: AgoraLiveSysData) : GrantableRequest {
    private val targetRef = WeakReference<AgoraLivingActivity>(target)
    private val sysData = sys

    override fun cancel() {
        // Each action does nothing once the activity has been collected.
        val target = targetRef.get() ?: return
        target.onStartLiveDenied()
    }

    override fun grant() {
        val target = targetRef.get() ?: return
        target.startLive(sysData)
    }

    override fun proceed() {
        val target = targetRef.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSIONS, 0)
    }

}

/*
 * Holds a pending image download while storage permission is requested, and replays or abandons it
 * once the result arrives.
 */
package cn.org.dalrifen.solterex.course.detail

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class OpenRemindActivityDownloadImagePermissionRequest(
    target: OpenRemindActivity,
    private val url: String
) : GrantableRequest {
    /**
     * Held weakly so a stored request does not keep a finished activity alive; each callback
     * silently does nothing once the activity is gone.
     */
    private val weakTarget: WeakReference<OpenRemindActivity> = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.also {
            // Uses the top-level permissions array and request code, so the result returns through
            // the same dispatcher branch.
            ActivityCompat.requestPermissions(it, permissions, requestCode)
        }
    }

    override fun grant() {
        weakTarget.get()?.also {
            it.downloadImage(url)
        }
    }

    override fun cancel() {
        weakTarget.get()?.also {
            it.onPermissionDeniedExternal()
        }
    }
}

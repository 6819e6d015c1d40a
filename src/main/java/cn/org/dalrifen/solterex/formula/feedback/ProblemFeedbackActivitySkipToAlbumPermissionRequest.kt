/*
 * Holds a deferred album request for the feedback activity. It keeps the activity only through a
 * weak reference, so a waiting request does not keep the activity alive. Each callback does
 * nothing once the activity is gone.
 */
package cn.org.dalrifen.solterex.formula.feedback

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class ProblemFeedbackActivitySkipToAlbumPermissionRequest (target: ProblemFeedbackActivity, index:Int) :
    GrantableRequest {
    private val weakTarget: WeakReference<ProblemFeedbackActivity> = WeakReference(target)
    private val index = index

    /**
     * Asks again with the same request code, so the answer reaches the dispatcher's result
     * handler.
     */
    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, permissions, readAlbumRequestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onReadAlbumDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.skipToAlbum(index)
    }

}

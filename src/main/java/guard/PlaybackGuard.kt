/*
 * Keeps at most one pending check in the shared checker field. guard releases any earlier check
 * before creating its own, and the field is cleared again when a check ends by readiness or
 * cancel; isActive reports on that field. The callback may run synchronously inside guard, when
 * the libraries are ready already or turn up during checkSo, or later from the checker's dialog,
 * so callers cannot rely on either timing. check, register and unregister are aliases or wrappers
 * of guard and release.
 */
package guard

import android.app.Activity
import cn.org.dalrifen.solterex.so.NorreVexChecker
import cn.org.dalrifen.solterex.so.impl.NorreVexConfigTx

/**
 * Holds the video player back until the player's native libraries (the Tencent so files, loaded
 * dynamically, see [NorreVexConfigTx]) are on the device. A page asks once with [guard] (or
 * [register]); when the files are there it is allowed at once, otherwise [NorreVexChecker] shows
 * its download dialog and the page is allowed when the files are ready, or denied when the user
 * cancels. [release] drops a pending check together with its dialog.
 */
object PlaybackGuard {

    interface GuardCallback {
        fun onAllowed()

        fun onDenied()
    }

    private var checker: NorreVexChecker? = null

    /** Whether the player's libraries are ready, so a player may be created now. */
    fun isAllowed(): Boolean = NorreVexConfigTx.soBean().isReady

    /** Whether a check is pending (its download dialog is up). */
    fun isActive(): Boolean = checker != null

    fun guard(activity: Activity?, callback: GuardCallback) {
        if (isAllowed()) {
            callback.onAllowed()
            return
        }
        // Without a page there is no dialog to download from, so playback is denied.
        if (activity == null || activity.isFinishing) {
            callback.onDenied()
            return
        }
        // Drops a check that another caller left pending, so only one dialog is tied to the field.
        release()
        val check = NorreVexChecker(activity, NorreVexConfigTx, object : NorreVexChecker.Callback {
            override fun onSoReady(soDir: String) {
                // Cleared before the callback runs, so a callback that calls guard again starts
                // from an empty field.
                checker = null
                callback.onAllowed()
            }

            override fun onCancel() {
                checker = null
                callback.onDenied()
            }
        })
        checker = check
        // checkSo answers true when the files appeared meanwhile; then no dialog was shown.
        if (check.checkSo()) {
            checker = null
            callback.onAllowed()
        }
    }

    /** Same as [guard]. */
    fun check(activity: Activity?, callback: GuardCallback) {
        guard(activity, callback)
    }

    /** Same as [guard] for a caller that only acts when allowed. */
    fun register(activity: Activity?, block: () -> Unit) {
        guard(activity, object : GuardCallback {
            override fun onAllowed() {
                block()
            }

            override fun onDenied() {
            }
        })
    }

    fun release() {
        checker?.clear()
        checker = null
    }

    fun unregister() {
        release()
    }
}

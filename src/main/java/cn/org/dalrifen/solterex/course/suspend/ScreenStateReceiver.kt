/*
 * Turns two system screen broadcasts into one Boolean callback: the owner registers this receiver
 * and sets the callback, and each broadcast is mapped and passed on at once.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for [Intent.ACTION_SCREEN_OFF] and [Intent.ACTION_USER_PRESENT]; tells its owner
 * false when the screen goes off and true when the user unlocks it again (null for any other
 * action), so the small window can pause and resume.
 */
class ScreenStateReceiver : BroadcastReceiver() {

    /**
     * Only one listener is held. A later setOnScreenChanged replaces it, and broadcasts that
     * arrive before any callback is set are dropped.
     */
    private var onScreenChanged: ((Boolean?) -> Unit)? = null

    fun setOnScreenChanged(callback: (Boolean?) -> Unit) {
        onScreenChanged = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val isScreenOn = when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> false
            Intent.ACTION_USER_PRESENT -> true
            else -> null
        }
        onScreenChanged?.invoke(isScreenOn)
    }
}

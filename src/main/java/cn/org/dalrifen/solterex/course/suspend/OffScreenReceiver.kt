package cn.org.dalrifen.solterex.course.suspend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for [Intent.ACTION_SCREEN_OFF]; tells its owner that the screen went off, so playback
 * can pause and the small window is not opened.
 */
class OffScreenReceiver : BroadcastReceiver() {

    private var callback: (() -> Unit)? = null
    private var screenOffCallback: ((Intent) -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun setScreenOffCallback(callback: (Intent) -> Unit) {
        this.screenOffCallback = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != Intent.ACTION_SCREEN_OFF) {
            return
        }
        callback?.invoke()
        screenOffCallback?.invoke(intent)
    }
}

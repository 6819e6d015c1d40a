/*
 * Holds process-wide start-up state in one object. The first init call fixes startTime, and the
 * activity variant of init runs initIfMainProcess once consent exists. setup sets isStarted and
 * logs the time elapsed since startTime. The consent work is guarded by an AtomicBoolean, so two
 * first screens that race cannot both run it.
 */
package startup

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the app's start: the process start, the first screen that may run the work held back
 * until privacy consent, and the home screen that ends the start.
 */
object StartupHelper {
    private const val TAG = "StartupHelper"

    private var startTime = 0L
    private val privacyTasksDone = AtomicBoolean(false)

    /** True once the home screen has finished its start-up work. */
    @JvmStatic
    @Volatile
    var isStarted = false
        private set

    /** Marks the start of the process; called first thing in every process. */
    @JvmStatic
    fun init() {
        // Zero means unset, so every later call keeps the first timestamp.
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Called by the first screens (home, login): once the user has agreed to the privacy policy,
     * runs the start-up work that waits for consent, at most once per process.
     */
    @JvmStatic
    internal fun init(activity: Activity, helper: AppInitHelper) {
        init()
        // compareAndSet is reached only after consent; before it, the flag stays false, so a later
        // screen can still run the work.
        if (PrivacyManager.isAgreed && privacyTasksDone.compareAndSet(false, true)) {
            helper.initIfMainProcess()
        }
    }

    /** Called when the home screen loads its data: the start is over. */
    @JvmStatic
    fun setup(activity: Activity) {
        // Only the first call logs; later home loads find isStarted already true and stay silent.
        if (!isStarted) {
            isStarted = true
            Log.i(TAG, "start-up finished in ${SystemClock.elapsedRealtime() - startTime} ms (${activity.javaClass.simpleName})")
        }
    }
}

/*
 * As Application.ActivityLifecycleCallbacks, it records the data URL and class name of each
 * activity when it resumes, into static fields that any code can read. It clears them when that
 * same activity class is destroyed while finishing. The created callback only logs, and the other
 * callbacks do nothing. Resume always writes last, so the values follow the most recently resumed
 * screen.
 */
package config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Follows the screens as they come and go and keeps the URL (intent data) that opened the screen
 * now in front, so the link a page was opened from can be read while it is shown.
 */
class UrlLifecycleCallbacks(private val context: Context) : Application.ActivityLifecycleCallbacks {

    /**
     * Logs only when the intent carries a data URI. Nothing is stored here, because resume sets
     * the fields.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.intent?.dataString?.let {
            Log.d(TAG, "${activity.javaClass.simpleName} opened with $it")
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Both fields are overwritten on every resume. Coming back to a screen restores its URL, and a
     * screen opened without data sets currentUrl to null.
     */
    override fun onActivityResumed(activity: Activity) {
        currentUrl = activity.intent?.dataString
        currentPage = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity's class is the recorded one and it is finishing.
        // A recreation for a configuration change (not finishing) keeps the values, and so does
        // destroying a screen of another class behind the front one.
        if (currentPage == activity.javaClass.name && activity.isFinishing) {
            currentPage = null
            currentUrl = null
        }
    }

    companion object {
        private const val TAG = "UrlLifecycle"

        /** The data URL of the screen in front, null when it was opened without one. */
        @JvmStatic
        var currentUrl: String? = null
            private set

        /** The class name of the screen in front. */
        @JvmStatic
        var currentPage: String? = null
            private set
    }
}

/*
 * A null message is logged as the text null instead of being passed on.
 */
package logging

import android.util.Log

/** Debug log lines under one tag. */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }
}

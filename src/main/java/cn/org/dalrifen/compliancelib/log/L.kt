/*
 * Writes debug lines under one fixed tag.
 */
package cn.org.dalrifen.compliancelib.log

import android.util.Log

/** Log lines of the compliance library (privacy-sensitive API calls and their cache), under one tag. */
object L {
    private const val TAG = "Compliance"

    fun d(msg: String?) {
        // A null message is logged as the text null.
        Log.d(TAG, msg ?: "null")
    }
}

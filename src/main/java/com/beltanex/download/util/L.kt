/*
 * Every call logs under the fixed tag Download. @JvmStatic lets Java call L.d(...) without
 * INSTANCE, and e passes the throwable along for its stack trace.
 */
package com.beltanex.download.util

import android.util.Log

/** Log lines of the download module, under one tag. */
object L {
    private const val TAG = "Download"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun e(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}

/*
 * Implements Logger by passing each level to the matching android.util.Log call with the same tag
 * and message.
 */
package jalmevel

import android.util.Log

class AndroidLogger : Logger {
    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /**
     * msg and error may be null and are passed to Log.e unchanged.
     */
    override fun error(tag: String, msg: String?, error: Throwable?) {
        Log.e(tag, msg, error)
    }
}

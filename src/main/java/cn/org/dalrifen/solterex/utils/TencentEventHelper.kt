/*
 * Writes each player event code with all its Bundle values on one tagged log line.
 */
package cn.org.dalrifen.solterex.utils

import android.os.Bundle

/**
 * Log of the Tencent player SDK's play events: each event code with the values of its Bundle
 * (description, error text, progress ...) goes to the log, so a playback problem can be traced.
 * The players skip the frequent progress event (2005) before calling it.
 */
object TencentEventHelper {
    const val TAG = "TXPlayEvent"

    @JvmStatic
    fun logEvent(event: Int, param: Bundle?) {
        // A null Bundle gives an empty value list, so event 3 with no Bundle logs "event 3: ".
        // Keys k=5 and j=x would log as "event 3: k=5, j=x" in the Bundle's key order.
        val values = param?.keySet()?.joinToString(", ") { key -> "$key=${param.get(key)}" }.orEmpty()
        LogUtils.logTaggedMessage(TAG, "event $event: $values")
    }
}

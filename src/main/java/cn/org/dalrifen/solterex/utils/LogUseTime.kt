/*
 * Times code in milliseconds of SystemClock.elapsedRealtime and logs the span, tagged with the
 * thread name and a label, only while TestTypeHelper.debugFlag is set. start2 takes a stamp, or -1
 * when the flag is off, and end2 subtracts that stamp from a fresh reading and logs it. showTime
 * wraps a block between the two.
 */
package cn.org.dalrifen.solterex.utils

import android.os.SystemClock
import android.util.Log

import kotlin.jvm.JvmStatic

class LogUseTime {
    companion object {
        const val TAG = "LogUseTime"

        private var time: Long = 0

        /**
         * Each read takes a new clock reading, so this is the current time, not a stored start.
         */
        val start: Long
            get() {
                return SystemClock.elapsedRealtime()
            }

        private fun getThreadName(): String {
            return Thread.currentThread().name
        }

        private fun buildMessage(name: String, use: Long): String {
            return "任务耗时_${getThreadName()} [$name]：$use "
        }

        /**
         * The start parameter holds a duration here: 150 logs at error level, while 100 or less
         * logs at info.
         */
        private fun logElapsed(start: Long, name: String) {
            val msg = buildMessage(name, use = start)
            if (start > 100) {
                Log.e(TAG, msg)
            } else {
                Log.i(TAG, msg)
            }
        }

        @JvmStatic
        fun showTime(mask: String, handler: () -> Unit) {
            val s = this.start2(mask)

            // If the handler throws, end2 is skipped and nothing is logged.
            handler()

            end2(s, mask)
        }

        @JvmStatic
        fun start2(msg: String): Long {
            if (TestTypeHelper.debugFlag) {
                return start
            } else {
                return -1
            }
        }

        @JvmStatic
        fun start(msg: String) {
            if (TestTypeHelper.debugFlag) {
                start2(msg)
            }
        }

        @JvmStatic
        fun end2(startTime: Long, msg: String) {
            if (TestTypeHelper.debugFlag) {
                val end = start
                val use = end - startTime

                logElapsed(use, msg)
            }
        }

        /**
         * Ignores debugFlag; a start of 1000 read at 1250 gives 250, which getDurationText shows
         * as [250ms].
         */
        fun getDuration(startTime: Long): Long {
            val end = start

            return end - startTime
        }

        fun getDurationText(startTime: Long): String {
            return "[" + getDuration(startTime) + "ms]"
        }

        @JvmStatic
        fun end(msg: String) {
        }

    }
}

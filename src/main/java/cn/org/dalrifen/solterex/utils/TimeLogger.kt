/*
 * Timing helpers in a companion object. now reads SystemClock.elapsedRealtime, which includes deep
 * sleep, and elapsedSince and formatElapsed measure from a start value taken from it. logTiming
 * builds a message with the calling thread's name and logs it under TAG at error level above 100
 * ms and info level otherwise. measure runs the given block once between getElapsed and
 * logElapsed.
 */
package cn.org.dalrifen.solterex.utils

import android.os.SystemClock
import android.util.Log

class TimeLogger {
    companion object {
        const val TAG = "LogUseTime"
        var startTime = 0L

        /**
         * 获取计时起点，当前固定返回 -1
         */
        @JvmStatic
        fun getElapsed(msg: String): Long {
            return -1
        }

        /**
         * 记录任务耗时，当前为空实现
         * @param startTime Long
         * @param msg String
         */
        @JvmStatic
        fun logElapsed(startTime: Long, msg: String) {
        }

        /**
         * 获取开机以来经过的时间（包含设备休眠时间）使用 SystemClock.elapsedRealtime
         */
        fun now():Long {
            //不受系统时钟修改影响
            return SystemClock.elapsedRealtime()
        }

        fun logTiming(elapsedMs: Long, message: String) {
            val msg = buildTimingMessage(message, elapsedMs)
            // 若耗时较长则用错误级别便于搜索
            if (elapsedMs > 100) {
                Log.e(TAG, msg)
            } else {
                Log.i(TAG, msg)
            }
        }

        /**
         * The start must come from now(); e.g. now 5000 and start 4200 gives 800.
         */
        internal fun elapsedSince(startMs: Long): Long = now() - startMs

        internal fun buildTimingMessage(message: String, elapsedMs: Long): String {
            val thread = currentThreadName()
            // The thread name is read here, so it is the thread that calls logTiming, not the one
            // that took the start time.
            return "任务耗时_$thread [$message]：$elapsedMs "
        }

      private  fun currentThreadName(): String = Thread.currentThread().name
        /**
         * E.g. a start taken 250 ms earlier yields "[250ms]".
         */
        fun formatElapsed(startMs: Long): String = "[${elapsedSince(startMs)}ms]"

        /**
         * 测量某一代码块的执行时间
         */
        @JvmStatic
        fun measure(mask: String, handler: () -> Unit) {
            val startTime = getElapsed(mask)
            // The block runs synchronously; if it throws, the exception propagates and logElapsed
            // is skipped.
            handler.invoke()
            logElapsed(startTime, mask)
        }

        /**
         * 记录标记信息，当前为空实现
         * @param msg String 标签
         */
        @JvmStatic
        fun logMarker(msg: String) {
        }

        /**
         * 记录当前耗时，当前为空实现
         * @param msg String
         */
        @JvmStatic
        fun logSection(msg: String) {
        }
    }

}

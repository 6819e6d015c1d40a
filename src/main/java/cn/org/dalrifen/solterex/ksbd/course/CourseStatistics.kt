/*
 * Sends analytics events for the course screen and measures watch time across play and pause
 * toggles. Watch time builds up in shared object state: onPlaybackToggled closes the running
 * segment into totalPlayTime and opens a new one unless paused. reportPlayDuration sends the total
 * in whole seconds and resets both counters. The enter and exit events use the same title string.
 */
package cn.org.dalrifen.solterex.ksbd.course

import analytics.EventTracker
import android.os.SystemClock
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

internal object CourseStatistics {

    /**
     * Elapsed-realtime start of the running segment; 0 means no segment is running.
     */
    private var segmentStartTime: Long = 0L
    private var totalPlayTime: Long = 0L

    private fun buildEventParams(param: KsbdCourseDetailParam): MutableMap<String, Any?> {
        val paramMap: MutableMap<String, Any?> = mutableMapOf()
        paramMap["app_name"] = param.appName
        paramMap[AppTextUtils.getStringById(R.string.title_kind)] = param.vnName
        paramMap[AppTextUtils.getStringById(R.string.title_module)] = param.moduleName
        return paramMap
    }

    private fun now(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun reportPlayDuration(param: KsbdCourseDetailParam, name: String?) {
        // Time in a segment that is still running is not counted, and the reset below discards it.
        if (totalPlayTime == 0L) {
            return
        }
        // Integer division drops the remainder: 2,500 ms is reported as 2 seconds, and 999 ms
        // still sends an event with 0.
        val seconds = totalPlayTime / 1000
        totalPlayTime = 0L
        segmentStartTime = 0L
        val executionTag = AppTextUtils.getStringById(R.string.title_study_computer_time)
        val paramMap = buildEventParams(param)
        paramMap[AppTextUtils.getStringById(R.string.label_chapter_name)] = name
        paramMap[AppTextUtils.getStringById(R.string.label_study_computer_time)] = seconds
        EventTracker.sendConvertedEvent(executionTag, paramMap)
    }

    fun reportCourseEnter(param: KsbdCourseDetailParam) {
        val entryName = AppTextUtils.getStringById(R.string.title_course_module)
        val paramMap = buildEventParams(param)
        EventTracker.forwardEventWithProps(entryName, paramMap)
    }

    fun reportCourseExit() {
        val eventTitle = AppTextUtils.getStringById(R.string.title_course_module)
        EventTracker.queryValue(eventTitle)
    }

    fun onPlaybackToggled(paused: Boolean) {
        val currentTime = now()
        val startTime = segmentStartTime
        // A pause after a pause adds nothing, because the start is 0. Example: play starts at
        // 10,000 ms and pauses at 25,000 ms, adding 15,000 ms.
        if (startTime > 0) {
            totalPlayTime += currentTime - startTime
        }
        segmentStartTime = if (paused) 0L else currentTime
    }
}

/*
 * Keeps one watch span open at a time. onStart opens it, and a pause, completion, error or release
 * closes it through stopAndReport, which uploads the span in whole seconds. startTime is the only
 * state, and -1 marks that no span is open. The reporter is optional: with null nothing reaches
 * the ad monitor, but durations are still uploaded.
 */
package report

import android.os.SystemClock
import app.model.DurationReport
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import course.CoursePlayerCallback
import tracking.TimedEventReporter

/**
 * Hears a live room (or its replay) playing in the small window: it sends the watch time of the
 * subject as a play duration each time playback stops, and drives the live's third-party ad
 * monitor while the room plays.
 *
 * @param playType the duration type sent with the watch time (3 live, 4 replay, as the small
 * window passes it)
 * @param reportType how the ad monitor reports: 1 once when playback starts, any other value on
 * the monitor's timer while playing
 */
class LiveProgressListener(
    private val subjectId: Long,
    private val playType: Int,
    private val reporter: TimedEventReporter?,
    private val reportType: Int?
) : CoursePlayerCallback {
    /** elapsedRealtime when playback started; -1 while not playing. */
    private var startTime = -1L

    override fun onStart() {
        // Keeps the earliest start when onStart fires again without a stop in between, so the span
        // is not cut short.
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime()
        }
        // A null reportType is not 1, so it takes the timer branch.
        if (reportType == 1) {
            reporter?.reportEvent()
        } else {
            reporter?.startTimer()
        }
    }

    override fun onProgress(progress: Int, total: Int) {
    }

    override fun onPause() {
        stopAndReport()
    }

    override fun onComplete() {
        stopAndReport()
    }

    override fun onError(errorCode: Int, reason: Int) {
        stopAndReport()
    }

    override fun release() {
        stopAndReport()
    }

    private fun stopAndReport() {
        // The timer is stopped even when no span is open, so a repeated stop only stops the timer
        // again.
        reporter?.stopTimer()
        val start = startTime
        if (start < 0) return
        // Cleared before the upload, so a later stop cannot report the same span twice.
        startTime = -1L
        // Integer division truncates: 2,900 ms gives 2 seconds and 999 ms gives 0.
        val seconds = (SystemClock.elapsedRealtime() - start) / 1000
        // Less than a second of watching is not worth a record.
        if (seconds <= 0) return
        ShareStatsReporter.uploadRecord(DurationReport(playType, subjectId, seconds, DurationReport.DURATION_TYPE_PLAY))
    }
}

/*
 * Measures watch time and a play session for a live playback, keyed by liveId and sourceType.
 * onStart opens an interval once and starts the optional SimplyBrandLiLai tracker. onPause and
 * onComplete send the interval through StatisticsCommandHelper and then stop the tracker, except
 * that onPause keeps it running when SmallPlayBean.Live reports playId as already reported.
 * watchStartTime and playing carry the state between these calls.
 */
package cn.org.dalrifen.solterex.course.suspend.statistics;

import cn.org.dalrifen.solterex.analytics.simplybrand.SimplyBrandLiLai;
import cn.org.dalrifen.solterex.course.detail.CourseDetailStatistics;
import cn.org.dalrifen.solterex.course.suspend.SmallPlayBean;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;

import org.jetbrains.annotations.Nullable;

public final class SmallWindowPlayLiveStatistics implements ISmallWindowPlayStatistics {
    private final long liveId;
    private final int sourceType;
    @Nullable
    private final SimplyBrandLiLai simplyBrand;
    @Nullable
    private final Integer playId;
    /**
     * Open interval start, or -1 when none is open; the constructor's -1 lets the first onStart
     * through.
     */
    private long watchStartTime;
    private boolean playing;

    @Override
    public void onStart() {
        // 设置防止重复调用
        if (this.watchStartTime != -1L) {
            return;
        }

        watchStartTime = CourseDetailStatistics.Companion.getCurrentTime();
        this.startPlaying();
    }

    @Override
    public void onPause() {
        this.reportWatchTime();
        this.stopPlayingUnlessReported(true);
    }

    @Override
    public void onComplete() {
        this.reportWatchTime();
        this.stopPlayingUnlessReported(false);
    }

    @Override
    public void onError(int errorCode, int errorRetry) {
        // Errors stop the tracker but send nothing and keep watchStartTime, so a later onPause or
        // onComplete still reports from the original start.
        this.stopPlayingUnlessReported(false);
    }

    @Override
    public void onPlaying(int position, int duration) {
        ISmallWindowPlayStatistics.DefaultImpls.onPlaying(this, position, duration);
    }

    private final void startPlaying() {
        if (this.playing) {
            return;
        } else {
            this.playing = true;
            SimplyBrandLiLai simplyBrand = this.simplyBrand;
            if (simplyBrand != null) {
               simplyBrand.start();
            }
        }
    }


    @Override
    public void release() {
        // Stops whether or not playing is set, and sends no watch time.
        this.stopPlaying();
    }

    private final void stopPlaying() {
        this.playing = false;
        SimplyBrandLiLai simplyBrand = this.simplyBrand;
        if (simplyBrand != null) {
           simplyBrand.stop();
        }
    }

    private final void reportWatchTime() {
        if (this.watchStartTime == -1L) {
            return;
        }

        long endTime = CourseDetailStatistics.Companion.getCurrentTime();
        StatisticsCommandHelper.staticsWatchTime(this.watchStartTime, endTime, this.sourceType, this.liveId);
        // Reset so a repeat pause reports nothing: onStart at 1000 and onPause at 5000 send (1000,
        // 5000); a second onPause then returns early.
        this.watchStartTime = -1L;
    }

    private final void stopPlayingUnlessReported(boolean ignoreIfReport) {
        // Only onPause passes true, so a play-reported playId leaves the tracker running across
        // the pause.
        if (ignoreIfReport && SmallPlayBean.Live.Companion.isPlayReport(this.playId)) {
            return;
        }
        if (!this.playing) {
            return;
        }
        this.stopPlaying();
    }

    public SmallWindowPlayLiveStatistics(long liveId, int sourceType, @Nullable SimplyBrandLiLai simplyBrand, @Nullable Integer playId) {
        this.liveId = liveId;
        this.sourceType = sourceType;
        this.simplyBrand = simplyBrand;
        this.playId = playId;
        this.watchStartTime = -1L;
    }
}

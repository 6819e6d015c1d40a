/*
 * Counts down for a given length at one-second ticks and pushes the remaining time, split into
 * days, hours, minutes and seconds, into a weakly held SubjectCountDownView. At the end a
 * registered listener is called; only when none is set does the view show its start label.
 */
package cn.org.dalrifen.solterex.engine.task.timer;

import android.os.CountDownTimer;

import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import java.lang.ref.WeakReference;

/**
 * 选题倒计时管理
 */
public class WatcherCountDownTimer extends CountDownTimer {

    private WeakReference<SubjectCountDownView> viewRef;

    public interface OnFinishListener{
        void onFinish();
    }
    private WatcherCountDownTimer.OnFinishListener onFinishListener;

    /**
     * @param millisInFuture    总共时长
     * @param subjectCountDownView 视图
     */
    public WatcherCountDownTimer(long millisInFuture, SubjectCountDownView subjectCountDownView) {
        super(millisInFuture, 1000);
        viewRef = new WeakReference<>(subjectCountDownView);
    }

    @Override
    public void onFinish() {
        SubjectCountDownView subjectCountDownView = viewRef.get();

        // The listener and showStartLabel are exclusive: setting a listener takes over the finish
        // handling entirely.
        if(onFinishListener!=null){
            onFinishListener.onFinish();
        }else if (subjectCountDownView != null) {
            subjectCountDownView.showStartLabel();
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {
        SubjectCountDownView subjectCountDownView = viewRef.get();
        if (subjectCountDownView != null) {
            // Example: 90,061,000 ms gives 90,061 s, which splits into 1 day, 1 hour, 1 minute and
            // 1 second.
            int second = (int) (millisUntilFinished / 1000);
            int day = second / 60 / 60 / 24;
            second -= day * 60 * 60 * 24;
            int hour = second / 60 / 60;
            second -= hour * 60 * 60;
            int minute = second / 60;
            second -= minute * 60;
            subjectCountDownView.setCountdownText(day, hour, minute, second);
        }
    }

    public void setOnFinishListener(WatcherCountDownTimer.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}

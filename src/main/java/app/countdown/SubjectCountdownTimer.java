/*
 * Adapts Android's CountDownTimer to a countdown view with one-second ticks. Each tick splits the
 * remaining time into days, hours, minutes and seconds and pushes them to the view. At the end it
 * notifies a registered listener or, when none is set, the view. The view is held through a
 * WeakReference, so once it is collected, view updates are skipped.
 */
package app.countdown;

import android.os.CountDownTimer;

import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import java.lang.ref.WeakReference;

public class SubjectCountdownTimer extends CountDownTimer {
    public WeakReference<SubjectCountDownView> viewRef;
    public OnFinishListener listener;

    public SubjectCountdownTimer(long millisInFuture, SubjectCountDownView view) {
        super(millisInFuture, 1000);
        viewRef = new WeakReference<>(view);
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SubjectCountDownView view = viewRef.get();
        if (view != null) {
            // Integer division drops partial seconds; for example, 90061999 ms gives 90061 s,
            // which is 1 day, 1 hour, 1 minute and 1 second.
            int totalSecond = (int) (millisUntilFinished / 1000);
            int day = totalSecond / (24 * 60 * 60);
            int hour = (totalSecond - day * 3600 * 24) / (60 * 60);
            int minute = (totalSecond - day * 3600 * 24 - hour * 3600) / 60;
            int second = totalSecond - day * 3600 * 24 - hour * 3600 - minute * 60;
            view.updateTime(day, hour, minute, second);
        }
    }

    @Override
    public void onFinish() {
        SubjectCountDownView view = viewRef.get();
        // A set listener takes precedence, and the view's own finish callback is then not called.
        if (listener != null) {
            listener.onFinish();
        } else {
            if (view != null) {
                view.onCountDownFinish();
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}

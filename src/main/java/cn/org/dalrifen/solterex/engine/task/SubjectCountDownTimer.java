/*
 * One timer class with two targets. The first constructor drives a start button and the second a
 * SubjectCountDownView; the unused target is a weak reference to null, so its branch is skipped.
 * Each one-second tick turns the remaining milliseconds into whole seconds. The button shows
 * minutes and seconds and stays disabled, while the view receives days, hours, minutes and
 * seconds. On finish, the button is enabled with R.string.start_subject and the view shows its
 * start label.
 */
package cn.org.dalrifen.solterex.engine.task;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

/**
 * 直播课开始前的倒计时：在开始按钮上显示剩余的“分:秒”，结束时按钮可点并显示“开始直播”；
 * 或在 SubjectCountDownView 上显示天/时/分/秒，结束时显示开始标签。
 */
public class SubjectCountDownTimer extends CountDownTimer {

    private final WeakReference<TextView> buttonRef;
    private final WeakReference<SubjectCountDownView> countDownViewRef;

    public SubjectCountDownTimer(long millisInFuture, TextView startButton) {
        super(millisInFuture, 1000);
        buttonRef = new WeakReference<>(startButton);
        countDownViewRef = new WeakReference<>(null);
    }

    public SubjectCountDownTimer(long millisInFuture, SubjectCountDownView countDownView) {
        super(millisInFuture, 1000);
        buttonRef = new WeakReference<>(null);
        countDownViewRef = new WeakReference<>(countDownView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int second = (int) (millisUntilFinished / 1000);
        TextView button = buttonRef.get();
        if (button != null) {
            // Disabled again on every tick, so the button cannot stay enabled while the countdown
            // runs.
            button.setEnabled(false);
            // Minutes are not capped at 59, e.g. 3725 s shows as 62:05.
            button.setText(String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60));
        }
        SubjectCountDownView countDownView = countDownViewRef.get();
        if (countDownView != null) {
            // Splits the remainder, e.g. 90061 s is 1 day, 1 hour, 1 minute and 1 second.
            int day = second / 60 / 60 / 24;
            second -= day * 60 * 60 * 24;
            int hour = second / 60 / 60;
            second -= hour * 60 * 60;
            int minute = second / 60;
            second -= minute * 60;
            countDownView.setCountdownText(day, hour, minute, second);
        }
    }

    @Override
    public void onFinish() {
        TextView button = buttonRef.get();
        if (button != null) {
            button.setEnabled(true);
            button.setText(button.getContext().getString(R.string.start_subject));
        }
        SubjectCountDownView countDownView = countDownViewRef.get();
        if (countDownView != null) {
            countDownView.showStartLabel();
        }
    }
}

/*
 * Counts down 60 seconds in one-second ticks on a text label, showing the seconds left through
 * R.string.code_countdown. When done, it re-enables the label with the get-code text.
 */
package cn.org.dalrifen.solterex.engine.task;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.SoftReference;

import cn.org.dalrifen.solterex.R;

/**
 * 获取验证码后的60秒倒计时。
 * The label may also serve as the "forgot password" link: its R.id.isCodeMode tag tells whether it
 * currently shows the code button, and only then is its text and enabled state changed. The
 * R.id.isCountdown tag is cleared when the countdown ends.
 */
public class CodeCountDownTimer extends CountDownTimer {

    /**
     * Held softly. Once the reference is cleared, every callback does nothing.
     */
    private final SoftReference<TextView> viewRef;

    public CodeCountDownTimer(TextView view) {
        super(60000, 1000);
        viewRef = new SoftReference<>(view);
    }

    /**
     * A label without the tag counts as being in code mode, so a plain label behaves as a code
     * button.
     */
    private static boolean isCodeMode(TextView view) {
        Object mode = view.getTag(R.id.isCodeMode);
        return mode == null || (boolean) mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView view = viewRef.get();
        if (view != null && isCodeMode(view)) {
            // Whole seconds left by integer division, so 59999 ms shows 59.
            view.setText(view.getContext().getString(R.string.code_countdown, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        TextView view = viewRef.get();
        if (view != null) {
            // Cleared even when the label is no longer in code mode, so the countdown flag never
            // stays set after the end.
            view.setTag(R.id.isCountdown, false);
            if (isCodeMode(view)) {
                view.setEnabled(true);
                view.setText(view.getContext().getString(R.string.get_identifying_code));
            }
        }
    }
}

/*
 * Drives a 60-second countdown on a TextView at one-second ticks, showing the seconds left through
 * a format string and restoring the original label on finish. The view is held through a
 * SoftReference, so every callback first checks that the view is still reachable and does nothing
 * otherwise.
 */
package cn.org.dalrifen.solterex.engine.task.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.org.dalrifen.solterex.R;

import java.lang.ref.SoftReference;

/**
 * 注册界面60秒倒计时
 *
 */

public class RegisterCountDonwTimer extends CountDownTimer {

    private SoftReference<TextView> viewRef;

    /**
     * A value of 0 means no colour was given, and the view's current colour is left alone; the
     * one-argument constructor leaves both at 0.
     */
    private int tickTextColorRes;
    private int finishTextColorRes;


    public RegisterCountDonwTimer(TextView view) {
        super(60000, 1000);
        viewRef = new SoftReference<>(view);
    }

    @Override
    public void onFinish() {
        TextView view = viewRef.get();
        if (view != null) {
            // onFinish re-enables the view, while onTick never changes the enabled state.
            view.setEnabled(true);
            view.setText(view.getContext().getString(R.string.get_identifying_code));

            //设置finish状态的textColotRes
            if (finishTextColorRes != 0) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), finishTextColorRes));
            }

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView view = viewRef.get();
        if (view != null) {
            // Integer division drops the fraction, so 59,400 ms left shows as 59.
            view.setText(view.getContext().getString(R.string.code_countdown, millisUntilFinished / 1000));

            //设置onTick状态的textColorRes
            if (tickTextColorRes != 0) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), tickTextColorRes));
            }
        }
    }


    /**
     * 构造方法
     *
     * @param view
     * @param tickTextColorRes onTick的状态字体颜色
     * @param finishTextColorRes finish的状态字体颜色
     */
    public RegisterCountDonwTimer(TextView view, @ColorRes int tickTextColorRes, @ColorRes int finishTextColorRes) {
        super(60000, 1000);
        viewRef = new SoftReference<>(view);

        this.tickTextColorRes = tickTextColorRes;
        this.finishTextColorRes = finishTextColorRes;
    }
}

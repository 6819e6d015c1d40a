/*
 * Text view that computes no time itself; it only formats the values callers pass in, or shows one
 * of two fixed labels. The constructor centres the text, sets it to 14sp and switches a black text
 * colour to white.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 课程开始前的倒计时：显示“距开始 X天 HH:MM:SS”；倒计时结束后显示“即将开始”，
 * 课程结束后显示“已结束”。由 SubjectCountdownTimer / WatcherCountDownTimer 每秒刷新。
 */
public class SubjectCountDownView extends AppCompatTextView {

    public SubjectCountDownView(Context context) {
        this(context, null);
    }

    public SubjectCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Only a colour still at black is replaced, so any other colour set in XML or a style is
        // kept.
        if (getCurrentTextColor() == Color.BLACK) {
            setTextColor(Color.WHITE);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void updateTime(int day, int hour, int minute, int second) {
        // Another name for setCountdownText, with the same effect.
        setCountdownText(day, hour, minute, second);
    }

    public void setCountdownText(int day, int hour, int minute, int second) {
        // Each field is zero-padded to two digits, e.g. (2, 5, 7, 9) gives 05:07:09 after the day
        // part; a day of 0 or less leaves the day part out.
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        setText(day > 0 ? "距开始 " + day + "天 " + time : "距开始 " + time);
    }

    /** 倒计时走完。 */
    public void onCountDownFinish() {
        // Finishing shows the same label as showStartLabel; the ended label comes only from
        // showFinished.
        showStartLabel();
    }

    public void showStartLabel() {
        setText("即将开始");
    }

    public void showFinished() {
        setText("已结束");
    }
}

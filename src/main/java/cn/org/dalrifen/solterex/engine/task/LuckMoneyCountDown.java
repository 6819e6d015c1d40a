/*
 * Runs a countdown of the given length in one-second ticks before a red packet can be taken. Each
 * tick writes the remaining whole seconds into the label through
 * StringUtil.addLuckForegroundColor. At the end, the packet view is enabled and the label becomes
 * a bold 27 sp "抢" in a fixed colour. Both views are held weakly, and each is updated only while
 * it is still there.
 */
package cn.org.dalrifen.solterex.engine.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;

/**
 * 红包开抢倒计时：每秒更新剩余秒数，结束时红包可点，文字变为“抢”。
 */
public class LuckMoneyCountDown extends CountDownTimer {

    private final WeakReference<TextView> countDownRef;
    private final WeakReference<View> luckMoneyRef;

    public LuckMoneyCountDown(long millisInFuture, TextView tvCountDown, View luckMoneyView) {
        super(millisInFuture, 1000);
        countDownRef = new WeakReference<>(tvCountDown);
        luckMoneyRef = new WeakReference<>(luckMoneyView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView tvCountDown = countDownRef.get();
        if (tvCountDown != null) {
            // Whole seconds by integer division, e.g. 4500 ms gives 4. The number is passed to the
            // helper both inside the formatted text and on its own.
            int second = (int) (millisUntilFinished / 1000);
            StringUtil.addLuckForegroundColor(tvCountDown,
                    tvCountDown.getContext().getString(R.string.luck_moeny_countdown, second), second);
        }
    }

    @Override
    public void onFinish() {
        View luckMoneyView = luckMoneyRef.get();
        if (luckMoneyView != null) {
            luckMoneyView.setEnabled(true);
        }
        TextView tvCountDown = countDownRef.get();
        if (tvCountDown != null) {
            tvCountDown.setText("抢");
            // The bottom margin changes only when the label's parent uses FrameLayout params.
            // Other parents keep their layout params untouched.
            if (tvCountDown.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvCountDown.getLayoutParams();
                params.bottomMargin = DimenUtils.dp2px(9f);
                tvCountDown.setLayoutParams(params);
            }
            tvCountDown.setTypeface(Typeface.DEFAULT_BOLD);
            tvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
            tvCountDown.setTextColor(Color.parseColor("#A5342B"));
        }
    }
}

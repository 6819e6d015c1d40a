/*
 * Click listener that forwards to onNoFastClick at most once per second, counted from the last
 * accepted click, while reporting every click, dropped or not, to analytics.
 */
package cn.org.dalrifen.solterex.view;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class OnNoFastClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    public abstract void onNoFastClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A negative gap means the clock moved backwards, and the click is accepted. Example:
        // accepted at 5000 ms, 5800 is dropped, 6001 is accepted; the first click always passes
        // because lastClickTime starts at 0.
        if(currentTime - lastClickTime > MIN_CLICK_DELAY_TIME || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime;
            onNoFastClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Counts whole seconds on a java.util.Timer background thread and reports each one to a Handler,
 * so the UI hears about progress on the Handler's own thread. startTimer resets the count and
 * schedules one task that fires at once and then every second. When the count reaches
 * durationSeconds, the task stops the timer itself and posts UPDATE_TIME_END instead of
 * UPDATE_START_SECOND.
 */
package cn.org.dalrifen.solterex.engine.task.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音task
 *
 */
public class RecordTimerTask {

    public static final int UPDATE_START_SECOND = 0;//0
    // 一段时间结束后，更新数据数据
    public static final int UPDATE_TIME_END = 1;//1

    private Timer timer;
    private TimerTask timerTask;

    /**
     * 秒表总时间
     */
    private int durationSeconds;

    /**
     * 当次秒表是第几秒
     */
    private int elapsedSeconds;

    /**
     * handler for update ui
     */
    private Handler handler;


    public RecordTimerTask(Handler handler, int durationSeconds) {
        this.handler = handler;
        this.durationSeconds = durationSeconds;
    }


    /**
     * Posts the message with the second in arg1 and 0 in arg2; with no handler nothing is sent.
     */
    private void sendTimerMessage(int what, int second){
        if(handler!=null){
            Message.obtain(handler, what, second, 0)
                    .sendToTarget();
        }
    }

    public void startTimer() {
        elapsedSeconds=0;
        if (timer == null) {
            timer = new Timer();
        }

        // A second call while the timer is running keeps the existing task, so only the count is
        // reset.
        if (timerTask == null) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    // The first run has zero delay, so second 1 is reported at once rather than
                    // after one second.
                    elapsedSeconds++;

                    // 结束了
                    if(elapsedSeconds == durationSeconds){
                        // Stopping before sending means that a 3-second run gives the handler
                        // START messages for 1 and 2, then one END message with 3.
                        stopTimer();
                        sendTimerMessage(UPDATE_TIME_END,elapsedSeconds);

                    }else {
                        sendTimerMessage(UPDATE_START_SECOND,elapsedSeconds);
                    }
                }

            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}

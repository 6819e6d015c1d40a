/*
 * A java.util.Timer increments a shared counter once per second on the timer thread and posts each
 * value to an Android Handler as a Message. It uses WHAT_TICK for intermediate counts and
 * WHAT_FINISH for the count that equals duration. start() resets count and creates the timer and
 * task only when they are absent, so calling it while running restarts the count without
 * scheduling a second task. stop() cancels and nulls both, so a later start() rebuilds them.
 */
package app.countdown;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

// Counts up once per second and reports every tick to the handler until the duration is reached
public class CountdownTicker {
    public Timer timer;
    public Handler handler;
    public TimerTask task;
    public int count;
    public int duration;
    public final static int WHAT_TICK = 0;
    public final static int WHAT_FINISH = 1;
    public CountdownTicker(Handler handler, int duration) {
        this.handler = handler;
        this.duration = duration;
    }

    /**
     * Does nothing without a handler; otherwise it obtains a pooled Message whose arg1 carries the
     * count and arg2 is 0, for delivery on the handler's thread.
     */
    public final void sendMessage(int what, int arg1) {
        if (handler != null) {
            Message msg = Message.obtain(handler, what, arg1, 0);
            msg.sendToTarget();
        }
    }

    public void start() {
        count = 0;
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The first run happens immediately with delay 0, so the first message carries
                    // 1, not 0.
                    count++;
                    // This is an exact match: duration 3 gives TICK 1, TICK 2, FINISH 3, while a
                    // duration of 0 or below is never reached and ticks go on until stop().
                    if (count == duration) {
                        // Cancelling from inside the task makes this run the last one before the
                        // finish message is posted.
                        stop();
                        sendMessage(WHAT_FINISH, count);
                    } else {
                        sendMessage(WHAT_TICK, count);
                    }
                }
            };
            // start immediately
            timer.schedule(task, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

}

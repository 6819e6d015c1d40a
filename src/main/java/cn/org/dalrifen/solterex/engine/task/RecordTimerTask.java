/*
 * Counts whole seconds on a background Timer and posts each tick to a Handler as a Message whose
 * arg1 is the count. startTimer resets the count and schedules a task that fires at once and then
 * every second. stopTimer cancels and clears both timer objects, so a later startTimer builds
 * fresh ones.
 */
package cn.org.dalrifen.solterex.engine.task;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RecordTimerTask {
	
	public static final int UPDATE_START_SECOND = 0;
	public static final int UPDATE_TIME_END = 1;
	
	private Handler handler;
	private int totalSeconds;
	private int elapsedSeconds;
	private Timer timer;
	private TimerTask timerTask;

	public RecordTimerTask(Handler handler, int totalSeconds) {
		this.handler = handler;
		this.totalSeconds = totalSeconds;
	}

	private void sendTimerMessage(int what, int second) {
        if (handler != null) {
        	Message msg = Message.obtain(handler, what, second, 0);
        	msg.sendToTarget();
        }
	}

	public void startTimer() {
		elapsedSeconds = 0;
		if (timer == null) {
			timer = new Timer();
		}
		
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					elapsedSeconds++;
					// With totalSeconds 3, ticks 1 and 2 send UPDATE_START_SECOND and tick 3 stops
					// the timer and sends UPDATE_TIME_END; a totalSeconds of zero or less is never
					// matched.
					if (elapsedSeconds==totalSeconds) {
						stopTimer();
						sendTimerMessage(UPDATE_TIME_END, elapsedSeconds);
					}else{
						sendTimerMessage(UPDATE_START_SECOND, elapsedSeconds);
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

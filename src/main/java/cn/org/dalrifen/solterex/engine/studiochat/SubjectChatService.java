/*
 * Android service that polls the studio server for new subject messages while it runs. The first
 * start command registers a screen on/off receiver and submits a PollTask, which sleeps on a
 * background thread and sends a loop_subject request. The reply comes back as a BaseStudioNetEvent
 * on the main thread, where it is handed to StudioChatState and the next poll is scheduled.
 * failCount links the two: failures lengthen the next wait, a handled reply resets it.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectChatService extends Service {
    /**
     * responseTag that picks this service's poll replies out of all BaseStudioNetEvents on the
     * bus.
     */
    public static final String TAG_GET_NOTIFY = "TopicChatService_tag_get_notify";

    private static final int NOTIFY_ID = 1001;
    /**
     * Consecutive failed polls; written on the main thread and read by PollTask on the executor
     * thread to choose the wait.
     */
    private int failCount;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Latest submitted poll; being non-null also shows that setup in onStartCommand has already
     * run.
     */
    private Future<?> pollFuture;

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                stopForeground(true);
                LogUtils.i("android.intent.action.SCREEN_ON");
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // Below API 18 the service enters the foreground with an empty Notification; from
                // 18 it also starts SubjectChatInnerService, which does the same under the same
                // NOTIFY_ID and then stops.
                if (Build.VERSION.SDK_INT < 18) {
                    startForeground(NOTIFY_ID, new Notification());
                    LogUtils.i("android.intent.action.SCREEN_OFF");
                } else {
                    Intent innerIntent = new Intent(context, SubjectChatInnerService.class);
                    startService(innerIntent);
                    startForeground(NOTIFY_ID, new Notification());
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.log("SubjectChatService onCreate");
        // EventBus throws if an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands on the same instance skip setup, so the receiver is registered
        // once and only one poll chain runs.
        if (pollFuture == null) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenReceiver, filter);
            schedulePoll();
        }
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveMsgEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_NOTIFY)) {
            switch (event.result) {
                case 0:
                    // A reply that arrived but that StudioChatState rejects still counts as a
                    // failure.
                    if (StudioChatState.getInstance().handleResponse(event.response)) {
                        failCount = 0;
                    } else {
                        failCount++;
                    }
                    break;
                default:
                    failCount++;
                    break;
            }
            // Network errors also arrive as NET_ERROR events, so every reply, good or bad,
            // schedules exactly one next poll and keeps the chain going.
            schedulePoll();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        StudioChatState.getInstance().setActive(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pollFuture != null) {
            // cancel(true) stops a PollTask that has not started yet.
            pollFuture.cancel(true);
        }
        // Poll requests are tagged with this service's toString(), so this cancels one still in
        // flight.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        super.onDestroy();
    }


    private void schedulePoll() {
        pollFuture = executor.submit(new PollTask());
    }

    /**
     * Each poll builds a fresh request from StudioChatState's current ids and update keys;
     * updateKeys goes through Gson and back into a JSONArray so it is sent as an array, not a
     * string.
     */
    private StudioRequest buildLoopRequest() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "loop_subject") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                Gson gson = new Gson();
                //studio room id
                body.put("studioId", StudioChatState.getInstance().getStudioId());
                //studio subject id
                body.put("subjectId", StudioChatState.getInstance().getSubjectId());
                //last msg id
                body.put("advMsgId", StudioChatState.getInstance().getAdvMsgId());
                body.put("nmrMsgId", StudioChatState.getInstance().getNmrMsgId());
                //last update info
                body.put("updateKeys", new JSONArray(gson.toJson(StudioChatState.getInstance().getUpdateKeys())));
            }
        });
        // The poll runs every few seconds, so its requests are not logged.
        request.setLogEnabled(false);
        return request;
    }

    private class PollTask implements Runnable {

        @Override
        public void run() {
            // Wait grows with consecutive failures: up to 10 waits 4 s, 11 to 30 waits 6 s, 31 to
            // 60 waits 10 s, above 60 waits 15 s; e.g. failCount 31 sleeps 10000 ms.
            if (failCount > 60) {
                SystemClock.sleep(15000);
            } else if (failCount > 30) {
                SystemClock.sleep(10000);
            } else if (failCount > 10) {
                SystemClock.sleep(6000);
            } else {
                SystemClock.sleep(4000);
            }
            // tagged with the service so onDestroy can cancel the pending poll
            StudioHttpHelper.getInstance().addRequest(SubjectChatService.this.toString(), TAG_GET_NOTIFY, buildLoopRequest());
        }
    }

    /**
     * Enters the foreground under the outer service's NOTIFY_ID, then stops itself at once;
     * started from the screen-off branch on API 18 and above.
     */
    public static class SubjectChatInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(NOTIFY_ID, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}

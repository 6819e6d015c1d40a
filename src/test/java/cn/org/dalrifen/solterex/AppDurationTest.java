/*
 * Checks the app-duration analytics event by counting events with that name before and after
 * screens stop. It looks in ReportUploader's local table and in the server's logged /api/report
 * bodies. Two screens are set up, so stopping the first is a screen switch and stopping the second
 * leaves the app. idleReports runs both the main looper and the uploader's own looper, so queued
 * work is processed.
 */
package cn.org.dalrifen.solterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.report.ReportEvent;
import app.report.ReportUploader;
import cn.org.dalrifen.solterex.mine.collect.MyCollectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Analytics: leaving the app (last screen stopped) stores one app-duration event for upload; switching screens does not. */
@RunWith(RobolectricTestRunner.class)
public class AppDurationTest {

    @Test
    public void goingToBackgroundQueuesOneDurationEvent() throws Exception {
        // The event name is a string resource, so it matches the app's own lookup.
        String event = RuntimeEnvironment.getApplication().getString(R.string.event_app_duration);
        ActivityController<MyCollectActivity> first = Robolectric.buildActivity(MyCollectActivity.class).setup();
        ActivityController<MyCollectActivity> second = Robolectric.buildActivity(MyCollectActivity.class).setup();
        idleReports();
        int before = stored(event).size();
        first.pause().stop();
        idleReports();
        // One screen is still started, so no event is added.
        assertEquals(before, stored(event).size());

        // the event is queued on the device, or already uploaded to the server's report
        second.pause().stop();
        // Each check idles the loopers again, since the upload can happen on the uploader's thread
        // during the wait.
        Backend.waitFor("the duration event", () -> {
            idleReports();
            return stored(event).size() > before;
        });
        List<String> events = stored(event);
        // Exactly one new event, not one per stopped screen.
        assertEquals(before + 1, events.size());
        JsonObject attrs = JsonParser.parseString(events.get(events.size() - 1)).getAsJsonObject();
        assertTrue(attrs.toString(), attrs.has(RuntimeEnvironment.getApplication().getString(R.string.app_duration)));
    }

    /**
     * The attributes of each duration event queued on the device, or received by the server (merged into its body); an
     * event caught in both places between its upload and its removal from the device counts once (by its event time).
     */
    private static List<String> stored(String name) {
        try {
            // Keyed by event time. Local events go in first, and an uploaded copy is added only if
            // its time is new.
            java.util.Map<Long, String> found = new java.util.LinkedHashMap<>();
            for (ReportEvent e : durationEvents(name)) {
                found.put(e.getEventTime(), e.getEventAttribute());
            }
            for (org.json.JSONObject exchange : Backend.exchanges("/api/report")) {
                org.json.JSONArray list = exchange.getJSONObject("body").optJSONArray("list");
                // A report without a list adds nothing.
                for (int i = 0; list != null && i < list.length(); i++) {
                    org.json.JSONObject e = list.getJSONObject(i);
                    if (name.equals(e.optString("eventName"))) {
                        found.putIfAbsent(e.getJSONObject("body").optLong("eventTime"), e.getJSONObject("body").toString());
                    }
                }
            }
            return new ArrayList<>(found.values());
        } catch (Exception e) {
            // Checked exceptions from the table or the JSON surface as a test failure.
            throw new AssertionError(e);
        }
    }

    private static void idleReports() {
        shadowOf(Looper.getMainLooper()).idle();
        // The uploader's handler has its own looper, which idling the main looper does not run.
        shadowOf(ReportUploader.Companion.getInstance().getUploadHandler().getLooper()).idle();
    }

    private static List<ReportEvent> durationEvents(String name) throws Exception {
        List<ReportEvent> found = new ArrayList<>();
        for (ReportEvent e : ReportUploader.Companion.getInstance().getDao().queryForAll()) {
            if (name.equals(e.getEventName())) {
                found.add(e);
            }
        }
        return found;
    }
}

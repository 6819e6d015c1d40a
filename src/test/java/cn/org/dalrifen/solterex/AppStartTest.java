/*
 * Boots the app from its manifest under Robolectric and checks each start step in order: the
 * Application and AppInitHelper, then the launcher splash, then the home route and MainActivity,
 * then the home's common.init channel call. The second test passes a tab at cold start and reads
 * the recorded channel invocations. It sets the static user's uid around that and restores it
 * afterwards.
 */
package cn.org.dalrifen.solterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.engine.init.AppInitHelper;
import cn.org.dalrifen.solterex.module.splash.SplashActivity2;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application from the manifest runs AppInitHelper, then the launcher and the home open. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationInitsThenLauncherAndHomeOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DSApplication);
        // appContext must be this same Application instance.
        assertSame(app, DSApplication.appContext);
        // initStartupData() ran: the channel is never empty after start-up
        assertFalse(AppInitHelper.Companion.getChannelId().isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity2.class.getName(), launch.getComponent().getClassName());
        // The launch intent is used so the splash gets what a real launch passes.
        Activity splash = Robolectric.buildActivity(SplashActivity2.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the splash is still open rather than finished at once.
        assertFalse(splash.isFinishing());

        assertEquals(MainActivity.class.getName(), Launch.routeTarget("/app/home"));
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getWindow().getDecorView());

        // the home page's Dart side asks for the common values; logged out, each is still set
        MethodChannel.RecordedResult init = MethodChannel.deliver("ysz_lib_channel", "common.init", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The error message, if any, becomes the failure text.
        assertEquals(init.getErrorMessage(), "success", init.getState());
        Map<?, ?> values = (Map<?, ?>) init.getValue();
        // Logged out, uid is 0, the session is empty and a guid is still generated.
        assertEquals(0L, values.get("uid"));
        assertEquals("", values.get("session"));
        assertFalse(((String) values.get("guid")).isEmpty());
    }

    /** A tab given to the home at cold start reaches the Dart home as the codec's map, once the page exists. */
    @Test
    public void tabGivenAtColdStartReachesTheDartHome() {
        // The uid is made non-zero for this test; the finally puts 0 back because userInfo
        // outlives the test.
        DSApplication.userInfo.uid = 1001L;
        try {
            // Clears calls from earlier starts, so only this start's invocations are searched.
            MethodChannel.clearInvocations();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra(MainActivity.TAB_INDEX_EXTRA, 3L);
            Robolectric.buildActivity(MainActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MethodChannel.Invocation selected = null;
            // If there are several selectedHomeTab calls, the last one wins.
            for (MethodChannel.Invocation call : MethodChannel.invocations()) {
                if (call.method.equals("ui.selectedHomeTab")) {
                    selected = call;
                }
            }
            assertNotNull("the tab never reached the Dart home", selected);
            // The value is read as a Number, so an Integer or a Long from the codec both compare
            // as 3.
            assertEquals(3, ((Number) ((Map<?, ?>) selected.arguments).get("typeId")).intValue());
        } finally {
            DSApplication.userInfo.uid = 0L;
        }
    }
}

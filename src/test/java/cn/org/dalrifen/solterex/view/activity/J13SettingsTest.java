package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.org.dalrifen.solterex.JobScreens;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13 settings: the settings pages open their Dart pages, and the Dart page's "close" closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class J13SettingsTest {

    @Test
    public void settingsOpenTheirPagesAndCloseFromDart() throws Exception {
        Activity settings = JobScreens.open(JobScreens.route("/app/setting"));
        assertTrue(settings instanceof SettingCenterActivity);
        assertEquals("/app/setting", JobScreens.flutterRoute(settings));

        Activity push = JobScreens.open(JobScreens.route("/app/pushSetting"));
        assertEquals("/app/pushSetting", JobScreens.flutterRoute(push));

        // "check for updates" with a link that is no URL starts no download and still answers
        MethodChannel.RecordedResult update = MethodChannel.deliver("ysz_lib_channel", "common.updateDownload",
                Collections.singletonMap("url", "not a link"));
        assertEquals("success", update.getState());

        // back on the Dart page closes the topmost Flutter screen only
        MethodChannel.RecordedResult close = MethodChannel.deliver("ysz_lib_channel", "common.closePage", null);
        assertEquals("success", close.getState());
        assertTrue(push.isFinishing());
        assertFalse(settings.isFinishing());
    }
}

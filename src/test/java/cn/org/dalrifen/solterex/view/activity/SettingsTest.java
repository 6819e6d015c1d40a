/*
 * Signs in user 1001, opens the settings and push-settings Flutter screens, and delivers
 * ysz_lib_channel calls the way their Dart pages would. Each call's answer is checked: success, a
 * value, or a started system intent. The recommendation switch is also checked against the
 * backend's users table. logOut runs after the test, so the static user is reset even when an
 * assertion fails.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Settings: the settings pages open their Dart pages, ask for the notification switch, the update check, the privacy toggle and the personalized recommendation switch, and the Dart page's "close" closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void logOut() {
        DSApplication.userInfo = new UserInfo();
    }

    @Test
    public void settingsOpenTheirPagesAndCloseFromDart() throws Exception {
        Activity settings = Screens.signIn("/app/setting", 1001, "s-1001-3f9a");
        assertTrue(settings instanceof SettingCenterActivity);
        assertEquals("/app/setting", Screens.flutterRoute(settings));

        Activity push = Screens.open(Screens.route("/app/pushSetting"));
        assertEquals("/app/pushSetting", Screens.flutterRoute(push));

        // "check for updates" with a link that is no URL starts no download and still answers
        MethodChannel.RecordedResult update = MethodChannel.deliver("ysz_lib_channel", "common.updateDownload",
                Collections.singletonMap("url", "not a link"));
        assertEquals("success", update.getState());

        // the push settings read the system's notification switch and open the system's page for it
        Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals(Boolean.FALSE, MethodChannel.deliver("ysz_lib_channel", "system.isNoticeEnable", null).getValue());
        // Drains the activities started by opening the screens, so the next started intent is the
        // one openNotice starts.
        while (Screens.nextStarted() != null) {
            // drop what opening the pages started
        }
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "system.openNotice", null).getState());
        Intent system = Screens.nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        // "check for updates" and the privacy switch run the app's own update check and privacy dialogs
        for (String method : new String[] {"common.checkUpdate", "setting.togglePrivacyAuthorize"}) {
            // The method name is the failure message, so a failing loop step names its call.
            assertEquals(method, "success", MethodChannel.deliver("ysz_lib_channel", method, null).getState());
        }

        // the personalized recommendation switch is kept for the signed-in user (the user info answers it)
        MethodChannel.RecordedResult recommend = MethodChannel.deliver("ysz_lib_channel", "setting.personalizedRecommend",
                Collections.singletonMap("status", false));
        // The answer comes after a backend round trip, so it is awaited before the users row is
        // read, which must then hold false for user 1001.
        Backend.waitFor("the switch answered", recommend::isAnswered);
        assertFalse(recommend.toString(), Backend.find("users", "uid", 1001).getBoolean("personalizedRecommend"));

        // back on the Dart page closes the topmost Flutter screen only
        MethodChannel.RecordedResult close = MethodChannel.deliver("ysz_lib_channel", "common.closePage", null);
        // closePage must finish only the push screen, opened last and topmost; the settings screen
        // under it stays open.
        assertEquals("success", close.getState());
        assertTrue(push.isFinishing());
        assertFalse(settings.isFinishing());
    }
}

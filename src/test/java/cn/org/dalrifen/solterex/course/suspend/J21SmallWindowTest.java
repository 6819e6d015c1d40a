package cn.org.dalrifen.solterex.course.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** J21 small-window playback: without the overlay permission the user is sent to grant it; with it, the small window may start. */
@RunWith(RobolectricTestRunner.class)
public class J21SmallWindowTest {

    @Test
    public void smallWindowAsksForTheOverlayPermissionFirst() throws Exception {
        Activity course = JobScreens.open(JobScreens.route("/app/setting"));
        boolean[] started = {false};
        kotlin.jvm.functions.Function0<kotlin.Unit> play = () -> {
            started[0] = true;
            return kotlin.Unit.INSTANCE;
        };

        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(0, SmallPlayWindow.Companion.getOverlayState(course));
        SmallPlayWindow.Companion.requireOverlayPermission(course, play);
        assertFalse(started[0]);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.secondary_button).performClick();
        Intent settings = JobScreens.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + course.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        SmallPlayWindow.Companion.requireOverlayPermission(course, play);
        assertTrue(started[0]);
        assertEquals(1, SmallPlayWindow.Companion.getOverlayState(course));
    }
}

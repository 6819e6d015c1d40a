/*
 * Robolectric tests drive the small floating playback window through the companion of
 * SmallPlayWindow. ShadowSettings switches the overlay permission on and off, and the window's own
 * view is taken as the last view added to the shadow window manager. Calls from the live web page
 * are played in through DWebView.deliver. Overlay permission and the current small window are
 * process-wide state, so one test closes its window at the end.
 */
package cn.org.dalrifen.solterex.course.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.course.detail.CourseDetailTest;
import cn.org.dalrifen.solterex.player.base.PlayerParams;
import cn.org.dalrifen.solterex.player.impl.TxPullControler;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import wendu.dsbridge.DWebView;

/**
 * Small-window playback: without the overlay permission the user is sent to grant it; with it,
 * the small window may start; a course left while playing goes on in the small window, whose forward button skips ahead; a
 * live opened again from its small window learns the state it had there.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallWindowTest {

    @Test
    public void smallWindowAsksForTheOverlayPermissionFirst() throws Exception {
        // Any open page serves as the context here; the settings route gives one.
        Activity course = Screens.open(Screens.route("/app/setting"));
        // A one-element array lets the lambda record that it ran.
        boolean[] started = {false};
        // The Kotlin API takes a Function0 returning Unit, so the callback returns Unit.INSTANCE.
        kotlin.jvm.functions.Function0<kotlin.Unit> play = () -> {
            started[0] = true;
            return kotlin.Unit.INSTANCE;
        };

        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission the overlay state reads 0; the end of this test shows it reads 1
        // once the permission is granted.
        assertEquals(0, SmallPlayWindow.Companion.getOverlayState(course));
        // Without the permission the callback is held back, and a dialog asks the user instead.
        SmallPlayWindow.Companion.requireOverlayPermission(course, play);
        assertFalse(started[0]);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The secondary button opens the system overlay settings for this app's own package.
        ask.findViewById(R.id.secondary_button).performClick();
        Intent settings = Screens.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + course.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // With the permission granted, the same call runs the callback at once and shows no
        // dialog.
        SmallPlayWindow.Companion.requireOverlayPermission(course, play);
        assertTrue(started[0]);
        assertEquals(1, SmallPlayWindow.Companion.getOverlayState(course));
    }

    @Test
    public void aCourseLeftWhilePlayingGoesOnInTheSmallWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // The small window is switched on here, along with the overlay permission above.
        SmallPlayWindow.Companion.setSmallPlayEnabled(true);
        CourseDetailActivity course = CourseDetailTest.openReadyCourse();
        // the prepared lesson starts (the player's play button does not start a prepared lesson yet)
        course.getVideoView().getSnapShotController().resume();
        Screens.idle();
        assertTrue(CourseDetailTest.screen(course), CourseDetailTest.screen(course).contains("playing"));
        // Leaving the course while its lesson plays should move playback into the small window
        // instead of stopping it.
        course.onBackPressed();
        Screens.idle();
        assertTrue(course.isFinishing());
        // The companion keeps the shown window as a static instance.
        assertNotNull("small window shown", SmallPlayWindow.Companion.getInstance());

        // the small window's forward button skips ahead
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Robolectric's shadow window manager lists the views added to the window; the small
        // window is the last one added.
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View window = shown.get(shown.size() - 1);
        TXCloudVideoView picture = Screens.find(window, TXCloudVideoView.class);
        window.findViewById(R.id.ivForward).performClick();
        Screens.idle();
        // The picture view's content description reports the player's position, so it shows where
        // the forward tap moved it to.
        assertTrue(String.valueOf(picture.getContentDescription()), String.valueOf(picture.getContentDescription()).contains(" at 15.0 s"));
        // The window is closed so that no instance outlives this test.
        SmallPlayWindow.close(true);
    }

    @Test
    public void aLiveOpenedAgainFromTheSmallWindowGetsItsState() throws Exception {
        // The home page is opened first as the page the live will be opened over.
        Screens.open(Screens.route("/app/home"));
        ShadowSettings.setCanDrawOverlays(true);
        String url = "https://live.example/Subject?subjectId=7";
        LiveSmallWindowPlayInfo info = new LiveSmallWindowPlayInfo();
        info.setSubjectId(7L);
        info.setPlayUrl("rtmp://live.example/7");
        TxPullControler controller = new TxPullControler();
        controller.setSource(new PlayerParams(info.getPlayUrl(), 0, 0L, false));
        // toSmallPlay returns true once the live's controller is handed to a small window that is
        // shown.
        assertTrue(SmallWindowPlay.toSmallPlay(controller, SmallPlayBean.Companion.live(url, info)));

        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View window = shown.get(shown.size() - 1);
        // The full-screen button starts the live page again from its subject URL.
        window.findViewById(R.id.ivFullScreen).performClick();
        Activity live = Screens.open(Screens.nextStarted());
        // the live page, as it opens, takes the media calls and asks for its small-window state
        DWebView.deliver("base.register", "\"[5]\"");
        Screens.idle();
        // deliver returns the bridge's answer; its value is the small-window state the page asked
        // for, given by subjectId 7.
        Object state = DWebView.deliver("media.syncSmallWindowPlayInfo", "\"{\\\"subjectId\\\":7}\"").getValue();
        // The state records that the small window was enabled.
        assertTrue(String.valueOf(state), String.valueOf(state).contains("\"enable\":true"));
        live.finish();
    }
}

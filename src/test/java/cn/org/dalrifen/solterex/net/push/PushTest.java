/*
 * Drives the push path end to end under Robolectric. A signed-in user's home screen is opened, and
 * a transparent push message is fed to PushCommonAction. The test checks the posted notification's
 * title, text and tap intent. The tap intent is then replayed into PushTransparentJumpActivity,
 * which must finish itself and leave the home screen to start the article page with the pushed
 * typeId inside the "rk" JSON. DSApplication.userInfo is static and shared by all tests, so an
 * @After hook resets it.
 */
package cn.org.dalrifen.solterex.net.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.activity.PushTransparentJumpActivity;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: an article push shows a notification; tapping it, with the home open, opens that article. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Runs after every test so the uid and session set here do not leak into other tests through
     * the static user info.
     */
    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void articlePushNotifiesAndTapOpensArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // The uid and session are set before the home screen is built, so it starts as a signed-in
        // user's home.
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper, then takes any activity the home started during setup off the
        // queue, so the later getNextStartedActivity sees only what the tap causes.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).getNextStartedActivity();

        // notType "0" with typeId 321 is the article kind this test expects; pushTitle and content
        // become the notification's title and text.
        PushCommonAction.onPushTransmissionMsg(app,
                "{\"notType\":\"0\",\"typeId\":\"321\",\"pushTitle\":\"New sepsis guideline\",\"content\":\"Read the summary\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("New sepsis guideline", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read the summary", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent unwraps the PendingIntent to the Intent it would fire, so the jump screen
        // can be built from exactly that intent.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushTransparentJumpActivity.class.getName(), tap.getComponent().getClassName());
        PushTransparentJumpActivity jump = Robolectric.buildActivity(PushTransparentJumpActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The jump screen only relays the tap, so once the looper is idle it must already be
        // finishing.
        assertTrue(jump.isFinishing());
        // The article page is started from the home screen, not from the jump screen, which is why
        // the home's shadow is asked.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The route JSON under "rk" carries the pushed typeId, read back as the long 321.
        assertEquals(321L, JsonParser.parseString(opened.getStringExtra("rk")).getAsJsonObject().get("typeId").getAsLong());

        // a message without a type shows nothing
        PushCommonAction.onPushTransmissionMsg(app, "{\"pushTitle\":\"x\"}");
        // Still exactly one notification: the message without notType posted nothing.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }
}

/*
 * Checks that the feedback entry depends on login. With an empty UserInfo, FeedBackActivity.start
 * must not open the feedback screen. Once uid and session are set, the started intent is built
 * into a FeedBackActivity that stays open, names UrlConfig.feedbackUrl as its display name and
 * holds a BaseH5Fragment. DSApplication.userInfo is static state shared by every test in the JVM,
 * so this test sets it directly and the @After method resets it.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback: only a logged-in user gets the feedback chat, which is the feedback web page in an H5 screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Puts a fresh, empty UserInfo back so the uid and session set below never carry into later
     * tests in the same JVM.
     */
    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void feedbackChatNeedsLoginAndShowsFeedbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        FeedBackActivity.start(from);
        Intent first = shadowOf(from).getNextStartedActivity();
        // Passes when nothing was started or when some other screen was started, so a logged-out
        // user may be sent elsewhere, but never to the feedback screen.
        assertFalse(first != null && FeedBackActivity.class.getName().equals(first.getComponent().getClassName()));

        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        FeedBackActivity.start(from);
        // Robolectric only records started intents, so this one is built into an activity by hand
        // on the next lines.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        assertEquals(UrlConfig.feedbackUrl, chat.getDisplayName());
        assertTrue(chat.getFragment() instanceof BaseH5Fragment);
    }
}

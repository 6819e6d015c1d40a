/*
 * With a logged-in user set on the static userInfo, MainActivity is built and the intent it starts
 * on launch is discarded. A push payload with notType 36 is then handed to DeepLinkHelper. The
 * next started activity must be an open InviteFriendActivity showing UrlConfig.torchUrl. The
 * @After method resets userInfo so the login does not carry into other tests.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.utils.DeepLinkHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends: an "invite friends" push opened on the home shows the invite page. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void invitePushOpensInvitePage() {
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops whatever the home started on its own, so the next read returns the intent caused
        // by the push.
        shadowOf(home).getNextStartedActivity();

        DeepLinkHelper.handlePushMessage1910010(home, "{\"notType\":\"36\",\"pushTitle\":\"Invite a colleague\"}");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), next.getComponent().getClassName());
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(invite.isFinishing());
        assertEquals(UrlConfig.torchUrl, invite.getDisplayName());
    }
}

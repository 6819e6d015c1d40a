/*
 * Walks the account-and-security flow across the Flutter pages and native routing. A signed-in
 * user opens the account page, and a common.router call on ysz_lib_channel opens the
 * cancel-account page. user.cancelAccountSuccess then signs the user out, and
 * user.backHomeAfterCancel finishes both pages and starts MainActivity. Screens.nextStarted is
 * drained first, so every started Intent checked belongs to the step that caused it.
 */
package cn.org.dalrifen.solterex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account and security: the account page opens its Dart page, whose "cancel account" row opens the cancel-account page; a cancelled account is signed out and the home opens anew. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {

    @Test
    public void accountPageOpensTheCancelAccountPage() throws Exception {
        // Setting DSApplication.userInfo directly makes the app treat uid 1001 as signed in
        // without a login request.
        UserInfo user = new UserInfo();
        user.uid = 1001L;
        user.session = "s-1001";
        DSApplication.userInfo = user;
        Activity account = Screens.open(Screens.route("/app/accountAndSafe"));
        assertTrue(account instanceof AccountSafeActivity);
        assertEquals("/app/accountAndSafe", Screens.flutterRoute(account));
        // Drains every Intent opening the page started, so the next nextStarted returns the one
        // caused by the channel call.
        while (Screens.nextStarted() != null) {
            // drop what opening the page started
        }

        // the Dart page's "cancel account" row routes through the native router
        MethodChannel.RecordedResult tap = MethodChannel.deliver("ysz_lib_channel", "common.router",
                Collections.singletonMap("routerUrl", "/app/cancelAccount"));
        // The channel's recorded reply must be success for the router call.
        assertEquals("success", tap.getState());
        Intent next = Screens.nextStarted();
        assertNotNull("the cancel-account page opens", next);
        assertEquals(CancelAccountActivity.class.getName(), next.getComponent().getClassName());

        Activity cancel = Screens.open(next);
        assertEquals("/app/cancelAccount", Screens.flutterRoute(cancel));
        // The account page stays open under the cancel page until the cancel flow ends.
        assertFalse(account.isFinishing());

        // the Dart page has cancelled the account on the server: the user is signed out, then sent home
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.cancelAccountSuccess", null).getState());
        // cancelAccountSuccess must clear the session before the back-home call is made.
        assertFalse(UserSessionHelper.isLoggedIn());
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.backHomeAfterCancel", null).getState());
        // The back-home call finishes both pages and starts MainActivity, so the home opens anew.
        assertTrue(cancel.isFinishing());
        assertTrue(account.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}

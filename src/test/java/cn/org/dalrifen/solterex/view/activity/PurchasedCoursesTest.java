/*
 * Sets a signed-in user directly, opens the history and paid-course Flutter screens, then plays
 * the Dart side by delivering calls on ysz_lib_channel. common.init must hand the page that user's
 * uid. common.checkLogin must answer success and leave the user signed in once the main looper has
 * run.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Purchased courses / history: both pages start with the signed-in user; a session check asked by the page
 * does not sign the user out until the backend confirms the session is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasedCoursesTest {

    @Test
    public void myCoursesStartWithTheUserAndKeepItUntilTheBackendSaysOtherwise() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 12L;
        user.session = "s-12";
        // The user is set directly rather than through Screens.signIn, so no backend sign-in
        // precedes the screens.
        DSApplication.userInfo = user;
        Activity history = Screens.open(Screens.route("/app/history"));
        assertEquals("/app/history", Screens.flutterRoute(history));
        Activity paid = Screens.open(Screens.route("/app/paidCourse"));
        assertEquals("/app/paidCourse", Screens.flutterRoute(paid));
        // The init answer is a map; uid must arrive as the Long 12 the user was given, not as a
        // string.
        Map<?, ?> init = (Map<?, ?>) MethodChannel.deliver("ysz_lib_channel", "common.init", null).getValue();
        assertEquals(12L, init.get("uid"));

        MethodChannel.RecordedResult check = MethodChannel.deliver("ysz_lib_channel", "common.checkLogin", null);
        // Idling lets any asynchronous outcome of the check run before logged-in state is read; a
        // sign-out done later would otherwise go unseen.
        Screens.idle();
        assertEquals("success", check.getState());
        assertTrue(UserSessionHelper.isLoggedIn());
    }
}

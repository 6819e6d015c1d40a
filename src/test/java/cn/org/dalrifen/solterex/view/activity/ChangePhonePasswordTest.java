/*
 * Checks two account screens through the shared launch helpers. The change-phone entry is started
 * twice from the account-and-safety page: first with an empty UserInfo in the global
 * DSApplication.userInfo, then with a uid and session set, and each time the test reads which
 * activity was queued. It then opens the reset-password route with a JSON extra and checks the
 * fields that reach the Flutter page's arguments.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change phone / reset password: changing the phone needs a signed-in user; the reset page gets the phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhonePasswordTest {

    @Test
    public void changePhoneAsksForLoginFirstThenOpensItsPage() throws Exception {
        // the account and safety page, from which the user changes the phone
        Activity caller = Screens.open(Screens.route("/app/accountAndSafe"));
        // An empty UserInfo counts as signed out here, so start must queue the login screen and
        // not the change-phone page.
        DSApplication.userInfo = new UserInfo();
        ChangePhoneActivity.start(caller);
        Intent next = Screens.nextStarted();
        assertNotNull("signed out: the login page opens", next);
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        UserInfo user = new UserInfo();
        user.uid = 7L;
        user.session = "s-7";
        // With uid and session set on the global user, the second start reaches
        // ChangePhoneActivity. The queued intent is then opened so that its Flutter route can be
        // read.
        DSApplication.userInfo = user;
        ChangePhoneActivity.start(caller);
        next = Screens.nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/app/modifyPhone", Screens.flutterRoute(Screens.open(next)));

        // reset by SMS: the route's JSON reaches the Dart page
        Intent reset = Screens.route("/app/resetPwdByPhone").putExtra("rk", "{\"phone\":\"13900002222\",\"fromType\":1}");
        Activity page = Screens.open(reset);
        assertEquals("13900002222", Screens.flutterArgs(page).getString("phone"));
        assertEquals(1, Screens.flutterArgs(page).getInt("fromType"));
    }
}

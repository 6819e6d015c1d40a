package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import io.flutter.plugin.common.MethodChannel;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06 log in with phone + SMS code: the login page gets the phone; the user the Dart page signs in is kept, the open pages are told and the login page closes. */
@RunWith(RobolectricTestRunner.class)
public class J06LoginTest {

    @Test
    public void loginPageGetsThePhoneAndKeepsTheSignedInUser() throws Exception {
        // a stale session never survives into the login page
        UserInfo stale = new UserInfo();
        stale.uid = 77L;
        stale.session = "old";
        DSApplication.userInfo = stale;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivityNew.startWithPhone(caller, "13800001111");
        Intent next = JobScreens.nextStarted();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        Activity login = JobScreens.open(next);
        assertFalse(UserSessionHelper.isLoggedIn());
        assertTrue(JobScreens.flutterRoute(login), JobScreens.flutterRoute(login).startsWith("/app/login?rk="));
        assertEquals("13800001111", JobScreens.flutterArgs(login).getString("phone"));

        // the Dart page has signed in (SMS code checked by the backend) and hands the user over
        Map<String, Object> user = new HashMap<>();
        user.put("uid", 1001);
        user.put("session", "s-abc");
        MethodChannel.clearInvocations();
        MethodChannel.RecordedResult sync = MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user);
        assertEquals(sync.getErrorMessage(), "success", sync.getState());
        assertTrue(UserSessionHelper.isLoggedIn());
        assertEquals(1001L, UserSessionHelper.getUid());

        // the login follow-ups: the open Dart pages get the signed-in user, and the login page closes
        boolean told = false;
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            told |= i.method.equals("common.loginSuccess") && Long.valueOf(1001L).equals(((Map<?, ?>) i.arguments).get("uid"));
        }
        assertTrue("the open pages are told of the login", told);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the login page closes", login.isFinishing());

        // every Flutter page now starts with the signed-in user
        Map<?, ?> init = (Map<?, ?>) MethodChannel.deliver("ysz_lib_channel", "common.init", null).getValue();
        assertEquals(1001L, init.get("uid"));
        assertEquals("s-abc", init.get("session"));
        assertTrue(init.containsKey("othersP"));
    }
}

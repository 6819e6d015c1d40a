package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.PromptUtil;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import io.flutter.plugin.common.MethodChannel;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Log in with phone + SMS code: the login page gets the phone; the user the Dart page signs in is kept, the open pages are told and the login page closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginPageGetsThePhoneAndKeepsTheSignedInUser() throws Exception {
        // a stale session never survives into the login page
        UserInfo stale = new UserInfo();
        stale.uid = 77L;
        stale.session = "old";
        DSApplication.userInfo = stale;
        // a Dart page is open under the login page (the settings page, which asked for the login)
        Activity caller = Screens.open(Screens.route("/app/setting"));
        while (Screens.nextStarted() != null) {
            // drop what opening the page started
        }
        LoginActivityNew.startWithPhone(caller, "13800001111");
        Intent next = Screens.nextStarted();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        Activity login = Screens.open(next);
        assertFalse(UserSessionHelper.isLoggedIn());
        assertTrue(Screens.flutterRoute(login), Screens.flutterRoute(login).startsWith("/app/login?rk="));
        assertEquals("13800001111", Screens.flutterArgs(login).getString("phone"));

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

    private static final String CHECK = "/ysz-user/user/checkSession";

    @Test
    public void nativeRequestsCarryTheSyncedSessionAndAnUnknownOneGetsTheLoginDialog() throws Exception {
        // a check or dialog left by an earlier test of this JVM (its answer went to that test's looper) blocks new ones
        PromptUtil.hide2LoginDialog();
        ReflectionHelpers.setStaticField(PromptUtil.class, "checkingSession", false);
        ReflectionHelpers.setStaticField(PromptUtil.class, "progressDialogRef", null);
        JSONObject stored = Backend.find("users", "uid", 1001L);
        Activity home = Screens.open(Screens.route("/app/home"));
        syncUser(1001, stored.getString("session"));

        // the Dart page asks native to check the login: the check carries the synced session, the server knows it
        int checks = Backend.exchanges(CHECK).size();
        MethodChannel.deliver("ysz_lib_channel", "common.checkLogin", null);
        JSONObject check = Backend.awaitExchange(CHECK, checks);
        assertEquals(stored.getString("session"), check.getString("session"));
        assertEquals(200, check.getJSONObject("answer").getInt("code"));
        assertTrue(UserSessionHelper.isLoggedIn());

        // the native e-mail page saves the address for that user on the server (the other user keeps his)
        ActivityController<InputEmailActivity> email = Robolectric.buildActivity(InputEmailActivity.class).setup();
        InputEmailActivity page = email.get();
        ((TextView) page.findViewById(R.id.ac_email)).setText("lin.new@example.org");
        page.findViewById(R.id.btn_save).performClick();
        Backend.waitFor("the e-mail page to close", page::isFinishing);
        email.pause().stop().destroy();
        assertEquals("lin.new@example.org", Backend.find("users", "uid", 1001L).getString("email"));
        assertNotEquals("lin.new@example.org", Backend.find("users", "uid", 1002L).getString("email"));

        // a session the server does not know: 999, and the app's login dialog
        syncUser(4242, "s-unknown");
        checks = Backend.exchanges(CHECK).size();
        MethodChannel.deliver("ysz_lib_channel", "common.checkLogin", null);
        assertEquals(999, Backend.awaitExchange(CHECK, checks).getJSONObject("answer").getInt("code"));
        Backend.waitFor("the login dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.go_login), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(UserSessionHelper.isLoggedIn());
        PromptUtil.hide2LoginDialog();
    }

    /** An invite code that the server turns down closes the progress dialog, so the user can correct the code and send it again. */
    @Test
    public void anInviteCodeTurnedDownClosesTheProgressDialog() throws Exception {
        SetInviteCodeActivity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SetInviteCodeActivity_.class));
        ((EditText) page.findViewById(R.id.et_code)).setText("ABC123");
        page.findViewById(R.id.btn_skip_or_commit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("the progress dialog shows while the code is sent", progress != null && progress.isShowing());

        BaseStudioNetEvent<Void> reply = new BaseStudioNetEvent<>();
        reply.responseTag = SetInviteCodeActivity.SET_INVITE_CODE;
        reply.result = StudioHttpHelper.SERVER_ERROR;
        reply.failedMsg = "服务器正在开小差，请稍后再试...";
        page.onNetEvent(reply);
        Screens.idle();
        assertFalse("the progress dialog is closed", progress.isShowing());
        assertFalse(page.isFinishing());
    }

    private static void syncUser(long uid, String session) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("session", session);
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user).getState());
    }
}

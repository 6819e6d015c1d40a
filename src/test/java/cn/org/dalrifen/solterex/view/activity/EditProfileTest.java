/*
 * Drives the edit-profile screens under Robolectric against a test backend, checking both what
 * each screen returns and what the backend record holds afterwards. Three of the four tests sign
 * in user 1001 first, by delivering that user's uid and session and type over the ysz_lib_channel
 * method channel. The department test starts the picker for result from the home route and clicks
 * rows after a forced layout. The hospital test posts one sync event to two open pickers. The
 * title test ends by creating a fresh DSApplication to read the stored user back. The static
 * DSApplication.userInfo and the on-device database are shared, so later steps depend on the
 * earlier syncs.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import app.network.body.UserProperty;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import cn.org.dalrifen.solterex.Screens;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Edit profile: a picked department goes back to the profile, the picker showing no blank band (in registration mode
 * its hint and its link to the identity choice, with their words); the hospital picker of the master page closes once
 * synced; the identity choice shows the stored identity and sends only the one the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void pickedDepartmentReturnsToTheProfileAndThePickerShowsNoBlankBand() throws Exception {
        // The sign-in map is copied from the backend's own record, so the channel carries whatever
        // uid, session and type the backend holds for user 1001.
        JSONObject doctor = Backend.find("users", "uid", 1001L);
        Activity profile = Screens.open(Screens.route("/app/home"));
        Map<String, Object> user = new HashMap<>();
        // Only these three keys are copied here; the title test also copies hospital and title
        // because its later re-sync must carry them.
        for (String key : new String[] {"uid", "session", "type"}) {
            user.put(key, doctor.get(key));
        }
        // The user is delivered over the channel as the Dart side does after login, so the picker
        // started below acts for user 1001.
        MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user);
        SelectDepartmentActivity.start(profile, 7);
        // The shadow records the start-for-result request; the code must come back as 7 before the
        // picker is opened from that recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(7, asked.requestCode);
        SelectDepartmentActivity picker = Screens.open(asked.intent);

        // the user taps a parent department, then one of its departments, in the lists as laid out on a phone
        View screen = picker.getWindow().getDecorView();
        // Order matters: the parent row is clicked first so that its departments are listed, and
        // then the child is clicked, which is the value returned.
        for (String row : new String[] {"Surgery", "General Surgery"}) {
            Backend.waitFor(row, () -> {
                // The layout at 1920 is redone inside the condition, so each check looks at
                // freshly laid-out rows and not at an unmeasured list.
                Screens.layout(picker, 1920);
                return Screens.find(screen, row) != null;
            });
            // Outside registration mode the identity link must stay hidden. It is checked before
            // each click so that no blank band shows at any step.
            assertFalse(picker.findViewById(R.id.tvSelectId).isShown());
            Screens.find(screen, row).performClick();
        }
        // The picker closes only after the click has been handled, so its result is read only once
        // it is finishing.
        Backend.waitFor("the picker to close", picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("General Surgery", shadowOf(picker).getResultIntent().getStringExtra("newValue"));
        // Re-reading the backend record shows that the department was saved for user 1001, not
        // just returned in the intent.
        assertEquals("General Surgery", Backend.find("users", "uid", 1001L).getString("department"));

        // in registration mode the picker shows its hint and its link to the identity choice
        SelectDepartmentActivity.start(profile, SelectDepartmentActivity.SELECT_REQUEST_CODE);
        // SELECT_REQUEST_CODE puts the picker in registration mode; it is opened from the next
        // recorded start-for-result intent.
        SelectDepartmentActivity signUp = Screens.open(shadowOf(profile).getNextStartedActivityForResult().intent);
        Backend.waitFor("the departments", () -> {
            Screens.layout(signUp, 1920);
            return Screens.find(signUp.getWindow().getDecorView(), "Surgery") != null;
        });
        TextView hint = signUp.findViewById(R.id.tv1);
        TextView link = signUp.findViewById(R.id.tvSelectId);
        // isShown needs the view and all its ancestors to be visible, so this also checks that
        // their container is shown.
        assertTrue(hint.isShown() && link.isShown());
        assertEquals(signUp.getString(R.string.choose_your_department_provide_accurate_content), hint.getText().toString());
        assertEquals(signUp.getString(R.string.reselect_identity), link.getText().toString());
        // The link must start the identity choice for result, which the next recorded start must
        // name.
        link.performClick();
        assertEquals(RegisterSelectActivity.class.getName(),
                shadowOf(signUp).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void identityPageShowsTheStoredIdentityAndSendsOnlyTheUsersChoice() throws Exception {
        JSONObject doctor = Backend.find("users", "uid", 1001L);
        Screens.open(Screens.route("/app/home"));
        Map<String, Object> user = new HashMap<>();
        for (String key : new String[] {"uid", "session", "type"}) {
            user.put(key, doctor.get(key));
        }
        MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user);

        // back from the interests to the identity choice during sign-up: the stored doctor is checked, nothing is sent
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The page is opened on the sign-up return path (fromLogin, is_first). Because the latest
        // dialog was captured just before, opening the page can be shown to raise no new dialog,
        // meaning nothing was sent.
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SelectIdentityActivity_.class)
                .putExtra("type", "fromLogin").putExtra("is_first", true));
        // The synced user's stored type must show as the checked rb_yisheng button.
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.rb_yisheng)).isChecked());
        // If the latest dialog is the same object as before, no progress dialog was raised while
        // the page opened.
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertFalse(page.isFinishing());

        // the user picks nurse: that choice is sent, its progress shown
        page.findViewById(R.id.rb_hushi).performClick();
        // A click on rb_hushi sends that choice, and the sign that the request is under way is a
        // ProgressDialog that is showing.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hospitalPickerClosesOnSyncOnlyWhenOpenedFromTheMasterPage() throws Exception {
        // Two hospital pickers are open at once, one per fomeType value, which is passed as JSON
        // in the rk extra.
        Activity fromMaster = Screens.open(Screens.route("/app/selectHospital")
                .putExtra("rk", "{\"fomeType\":" + SelectHospitalParam.FROM_TYPE_MASTER + "}"));
        Activity fromProfile = Screens.open(Screens.route("/app/selectHospital")
                .putExtra("rk", "{\"fomeType\":" + SelectHospitalParam.FROM_TYPE_PERSONAL_INFO + "}"));
        // This confirms that the rk JSON reached the page's flutter arguments, so the different
        // outcomes below come from fomeType alone.
        assertEquals(SelectHospitalParam.FROM_TYPE_MASTER, Screens.flutterArgs(fromMaster).getInt("fomeType"));

        // One event is posted on the default EventBus for both pickers; Screens.idle lets the
        // queued work run before the checks.
        EventBus.getDefault().post(new SyncMasterHospitalEvent("City Hospital"));
        Screens.idle();
        assertTrue(fromMaster.isFinishing());
        // The picker opened from personal info must ignore the sync and stay open.
        assertFalse(fromProfile.isFinishing());
    }

    @Test
    public void titlesComeFromTheServerAndTheEditedHospitalIsReadBackAfterARestart() throws Exception {
        JSONObject doctor = Backend.find("users", "uid", 1001L);
        // The page is opened from personal info, and it is also used as the context that starts
        // the title page.
        Activity hospitalPage = Screens.open(Screens.route("/app/selectHospital")
                .putExtra("rk", "{\"fomeType\":" + SelectHospitalParam.FROM_TYPE_PERSONAL_INFO + "}"));
        // the Dart login page has signed the doctor in
        Map<String, Object> user = new HashMap<>();
        // Hospital and title are copied as well, so the re-sync below carries the whole user with
        // only the hospital changed.
        for (String key : new String[] {"uid", "session", "type", "hospital", "title"}) {
            user.put(key, doctor.get(key));
        }
        // The channel result state must be success, showing that the native side accepted the
        // user.
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user).getState());

        // the native title page lists the doctors' titles of the server; the one picked is saved for this user
        SelectTitleActivity titles = Screens.open(new Intent(hospitalPage, SelectTitleActivity.class));
        RecyclerView list = titles.findViewById(R.id.lv_select_list);
        // The backend must provide exactly four titles; the adapter is null until the list is
        // bound.
        Backend.waitFor("the titles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // A RecyclerView lays out no children until it has been measured, so it is sized to 720 by
        // 1280 by hand before its texts are read and child 0 is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(Screens.texts(titles).toString(), Screens.texts(titles).contains("Resident Physician"));
        // Child 0 is the first title row, which the assert below expects to be Resident Physician.
        list.getChildAt(0).performClick();
        Backend.waitFor("the title page to close", titles::isFinishing);
        assertEquals("Resident Physician", Backend.find("users", "uid", 1001L).getString("title"));

        // the Dart hospital page saves the hospital on the server and hands the user back to native
        assertEquals(200, ApiClient.getInstance().getApiService()
                .saveUserInfo(new UserProperty("hospital", "Harbor Hospital")).blockingFirst().code);
        // The blocking save through ApiClient stands for the Dart hospital page, and the backend
        // record confirms that the save reached the server.
        assertEquals("Harbor Hospital", Backend.find("users", "uid", 1001L).getString("hospital"));
        // The local map is updated so that the re-sync tells the native side about the new
        // hospital.
        user.put("hospital", "Harbor Hospital");
        MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user);

        // The synced user reaches the ORMLite UserInfo table later, so the test waits for the row
        // instead of reading it once.
        Backend.waitFor("the user kept on the device", () -> "Harbor Hospital".equals(storedOnDevice(1001L)));

        // a restart: a new Application reads the signed-in user back
        DSApplication.userInfo = new UserInfo();
        // The static user and the device token are cleared, so after the restart nothing is left
        // in memory and the user can only come from storage.
        DSApplication.deviceToken = "";
        // A bare constructor leaves the Application without a context, so the hidden
        // Application.attach is called with the running app's base context, followed by onCreate
        // as at launch.
        Application fresh = new DSApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, fresh, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        fresh.onCreate();
        // This can pass only if onCreate restores the signed-in user from what the device stored.
        Backend.waitFor("the user after the restart", () -> "Harbor Hospital".equals(DSApplication.userInfo.hospital));
        assertEquals(1001L, DSApplication.userInfo.uid);
    }

    /**
     * Reads the stored hospital straight from the cached ORMLite dao by id. A missing row or an
     * SQLException gives null, so a waiting condition stays false rather than failing.
     */
    private static String storedOnDevice(long uid) {
        try {
            com.j256.ormlite.dao.Dao<UserInfo, Long> dao = app.database2.DatabaseHelper.getInstance().getCachedDao(UserInfo.class);
            UserInfo row = dao.queryForId(uid);
            return row == null ? null : row.hospital;
        } catch (java.sql.SQLException e) {
            return null;
        }
    }
}

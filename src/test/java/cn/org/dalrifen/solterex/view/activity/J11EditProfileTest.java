package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import cn.org.dalrifen.solterex.JobScreens;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J11 edit profile: a picked department goes back to the profile; the hospital picker of the master page closes once synced. */
@RunWith(RobolectricTestRunner.class)
public class J11EditProfileTest {

    @Test
    public void pickedDepartmentReturnsToTheProfile() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        SelectDepartmentActivity.start(profile, 7);
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(7, asked.requestCode);
        SelectDepartmentActivity picker = JobScreens.open(asked.intent);

        picker.onSelectDepartmentSuccess("Cardiology", false);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Cardiology", shadowOf(picker).getResultIntent().getStringExtra("newValue"));
    }

    @Test
    public void hospitalPickerClosesOnSyncOnlyWhenOpenedFromTheMasterPage() throws Exception {
        Activity fromMaster = JobScreens.open(JobScreens.route("/app/selectHospital")
                .putExtra("rk", "{\"fomeType\":" + SelectHospitalParam.FROM_TYPE_MASTER + "}"));
        Activity fromProfile = JobScreens.open(JobScreens.route("/app/selectHospital")
                .putExtra("rk", "{\"fomeType\":" + SelectHospitalParam.FROM_TYPE_PERSONAL_INFO + "}"));
        assertEquals(SelectHospitalParam.FROM_TYPE_MASTER, JobScreens.flutterArgs(fromMaster).getInt("fomeType"));

        EventBus.getDefault().post(new SyncMasterHospitalEvent("City Hospital"));
        JobScreens.idle();
        assertTrue(fromMaster.isFinishing());
        assertFalse(fromProfile.isFinishing());
    }
}

/*
 * Delivers the Dart side's agreement and settings calls over "ysz_lib_channel" and checks the
 * stored consent after each one. The app is first launched through its launch intent. Each step
 * reads PrivacyManager.isAgreed(). The last step taps through the revoke dialog and reads the
 * texts of the tip it leaves.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Privacy agreement: the splash page's Dart dialog records the user's choice through "android.agreement";
 * the start-up work that waits for consent (AppInitHelper, StartupHelper) reads it from PrivacyManager; a revoke in the
 * settings ends in a tip that says the app exits.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    @Test
    public void choiceOnTheSplashReachesTheStartUpGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starting the launcher screen sets the app up as a real start does, before any channel
        // call.
        Screens.open(launch);

        MethodChannel.RecordedResult agree = MethodChannel.deliver("ysz_lib_channel", "android.agreement",
                Collections.singletonMap("isAgree", true));
        // An answered call records the state "success".
        assertEquals("success", agree.getState());
        assertTrue("start-up still waits for consent", PrivacyManager.isAgreed());

        // false withdraws the consent.
        MethodChannel.deliver("ysz_lib_channel", "android.agreement", Collections.singletonMap("isAgree", false));
        assertFalse(PrivacyManager.isAgreed());

        // without the choice nothing changes and the call stays unanswered
        MethodChannel.RecordedResult none = MethodChannel.deliver("ysz_lib_channel", "android.agreement",
                Collections.emptyMap());
        // A handler that never replies leaves the recorded result "pending".
        assertEquals("pending", none.getState());
        assertFalse(PrivacyManager.isAgreed());

        // agreed again, the settings' privacy switch revokes it: the tip after it says that its one button exits the app
        MethodChannel.deliver("ysz_lib_channel", "android.agreement", Collections.singletonMap("isAgree", true));
        // The switch opens a confirm dialog, and its tv_agree button carries out the revoke.
        MethodChannel.deliver("ysz_lib_channel", "setting.togglePrivacyAuthorize", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertFalse(PrivacyManager.isAgreed());
        // The texts must be exactly the title, the message and one button, in that order.
        assertEquals(Arrays.asList(app.getString(R.string.kind_tips), app.getString(R.string.kind_tips_revoke_privacy_des),
                app.getString(R.string.action_sure)), ScreenTexts.inView(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}

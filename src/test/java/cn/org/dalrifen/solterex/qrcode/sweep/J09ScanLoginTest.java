package cn.org.dalrifen.solterex.qrcode.sweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.JobScreens;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09 scan a QR code to log in on PC: the scan page knows where it was opened from, and can hand over to WeChat's scanner. */
@RunWith(RobolectricTestRunner.class)
public class J09ScanLoginTest {

    @Test
    public void scanPageOpensFromHomeAndHandsOverToWeChatScan() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Activity scan = JobScreens.open(SweepCodeActivity.Companion.createIntent(caller, ScanCodeParam.FROM_HOME));
        assertTrue(JobScreens.flutterRoute(scan).startsWith("/app/scanlogin?rk="));
        assertEquals(ScanCodeParam.FROM_HOME, JobScreens.flutterArgs(scan).getInt("from"));

        MethodChannel.RecordedResult wx = MethodChannel.deliver("ysz_lib_channel", "router.toWxScan", null);
        assertEquals("success", wx.getState());
        Intent next = JobScreens.nextStarted();
        assertEquals("com.tencent.mm", next.getComponent().getPackageName());
        assertTrue(next.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
    }
}

/*
 * Opens the QR-login scan screen through the Screens helper and checks it runs as the Flutter
 * route "/app/scanlogin" with the caller's origin passed as "from". It then delivers
 * router.toWxScan over the method channel and checks it answers success and starts the other app's
 * scanner shortcut. The second test launches ConfirmLoginActivity with a QR code id, checks the
 * labels of its two buttons, and checks that cancel finishes it.
 */
package cn.org.dalrifen.solterex.qrcode.sweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.qrcode.confirm.ConfirmLoginActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scan a QR code to log in on PC: the scan page knows where it was opened from, and can hand over to WeChat's scanner; the confirm page labels its buttons and cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {

    @Test
    public void scanPageOpensFromHomeAndHandsOverToWeChatScan() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // createIntent builds the launch intent with the origin; Screens.open starts it so its
        // Flutter route and arguments can be read.
        Activity scan = Screens.open(SweepCodeActivity.Companion.createIntent(caller, ScanCodeParam.FROM_HOME));
        assertTrue(Screens.flutterRoute(scan).startsWith("/app/scanlogin?rk="));
        assertEquals(ScanCodeParam.FROM_HOME, Screens.flutterArgs(scan).getInt("from"));

        // Delivers the call on "ysz_lib_channel" as the Flutter side would and records the result;
        // this method needs no argument, so null is passed.
        MethodChannel.RecordedResult wx = MethodChannel.deliver("ysz_lib_channel", "router.toWxScan", null);
        assertEquals("success", wx.getState());
        Intent next = Screens.nextStarted();
        // The next started intent targets the package in the asserted string, with the scanner
        // shortcut flag set to true.
        assertEquals("com.tencent.mm", next.getComponent().getPackageName());
        assertTrue(next.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
    }
    @Test
    public void confirmPageLabelsItsButtonsAndCancelCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start() launches from the caller, so the confirm page is taken off the started-activity
        // queue and opened.
        ConfirmLoginActivity.Companion.start(caller, "qr-9");
        Activity confirm = Screens.open(Screens.nextStarted());
        TextView ok = confirm.findViewById(R.id.tvConfirmLogin);
        // before the server answers it asks to confirm; a refused code turns it into a close button
        assertTrue(ok.getText().toString(), Arrays.asList(confirm.getString(R.string.ensure_scan), confirm.getString(R.string.scan_cancel))
                .contains(ok.getText().toString()));
        TextView cancel = confirm.findViewById(R.id.tvCancel);
        assertEquals(confirm.getString(R.string.confirm_login_cancel), cancel.getText().toString());
        // Cancel must finish the page whichever label the confirm button shows.
        cancel.performClick();
        assertTrue(confirm.isFinishing());
    }
}

/*
 * A Robolectric test of the login page's WeChat calls over the ysz_lib_channel method channel.
 * With WeChat absent, wxLogin answers a failure map and shows a toast, and bindWx without a scene
 * answers false. It then installs a package that passes the WeChat SDK's signature check and calls
 * wxLogin again. The login is expected to fail when it cannot be reached, and the page shows the
 * failure text.
 */
package cn.org.dalrifen.solterex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat login / bind: without WeChat on the phone, or when WeChat's login cannot be reached, the login page is told "no login" and the user is told why. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void wechatLoginWithoutWeChatAnswersFailureAndTellsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login page must be open, because the final check reads the failure text from its
        // screen.
        android.app.Activity page = Screens.open(Screens.route("/app/login"));

        // A "success" state means the method answered normally; the login failure travels inside
        // the answered map.
        MethodChannel.RecordedResult login = MethodChannel.deliver("ysz_lib_channel", "user.wxLogin", null);
        assertEquals("success", login.getState());
        Map<?, ?> answer = (Map<?, ?>) login.getValue();
        assertEquals(Boolean.FALSE, answer.get("success"));
        // The result map is present but carries no openid.
        assertNull(((Map<?, ?>) answer.get("result")).get("openid"));
        assertEquals(app.getString(R.string.wx_app_not_installed), ShadowToast.getTextOfLatestToast());

        // binding WeChat needs the scene the Dart page binds for: without it the answer is false
        MethodChannel.RecordedResult bind = MethodChannel.deliver("ysz_lib_channel", "user.bindWx",
                Collections.emptyMap());
        // An empty argument map holds no scene, so the bind answers false.
        assertEquals(Boolean.FALSE, bind.getValue());

        // with WeChat on the phone the login goes through Umeng, whose answer (here: WeChat's login
        // cannot be reached from this host) reaches the login page
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        // The SDK's private signature constant is read reflectively, so the installed package's
        // signature matches what the SDK compares against.
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) sig.get(null))};
        // With this package installed, the app sees WeChat as present and takes the login path
        // through Umeng.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        MethodChannel.RecordedResult viaWeChat = MethodChannel.deliver("ysz_lib_channel", "user.wxLogin", null);
        // The login answer arrives on the main looper and must be idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", viaWeChat.getState());
        assertEquals(Boolean.FALSE, ((Map<?, ?>) viaWeChat.getValue()).get("success"));
        // The failure is expected as text on the login page itself, not as a toast.
        assertTrue(Screens.texts(page).toString(),
                Screens.texts(page).contains(app.getString(R.string.get_wechat_msg_fail)));
    }
}

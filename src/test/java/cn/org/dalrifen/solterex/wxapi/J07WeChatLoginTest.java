package cn.org.dalrifen.solterex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J07 WeChat login / bind: without WeChat on the phone the login page is told "no login" and the user is told why. */
@RunWith(RobolectricTestRunner.class)
public class J07WeChatLoginTest {

    @Test
    public void wechatLoginWithoutWeChatAnswersFailureAndTellsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScreens.open(JobScreens.route("/app/login"));

        MethodChannel.RecordedResult login = MethodChannel.deliver("ysz_lib_channel", "user.wxLogin", null);
        assertEquals("success", login.getState());
        Map<?, ?> answer = (Map<?, ?>) login.getValue();
        assertEquals(Boolean.FALSE, answer.get("success"));
        assertNull(((Map<?, ?>) answer.get("result")).get("openid"));
        assertEquals(app.getString(R.string.wx_app_not_installed), ShadowToast.getTextOfLatestToast());

        // binding WeChat needs the scene the Dart page binds for: without it the answer is false
        MethodChannel.RecordedResult bind = MethodChannel.deliver("ysz_lib_channel", "user.bindWx",
                Collections.emptyMap());
        assertEquals(Boolean.FALSE, bind.getValue());
    }
}

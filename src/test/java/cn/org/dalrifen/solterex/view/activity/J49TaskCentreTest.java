package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import app.live.message.WebSocketMessageHandler;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.utils.UserUtils;
import com.google.gson.JsonParser;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J49 task centre: opened with its source; a reward message from the socket, or a mission finished elsewhere, refreshes the task page. */
@RunWith(RobolectricTestRunner.class)
public class J49TaskCentreTest {

    @Test
    public void socketRewardRefreshesOpenTaskCentre() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        YiMiTaskActivity.start(from, 3);
        YiMiTaskActivity tasks = Robolectric.buildActivity(YiMiTaskActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tasks.getFragment() instanceof TaskCenterFragment);
        Uri route = Uri.parse(tasks.getFragment().getInitialRoute());
        assertEquals("/app/yimiTask", route.getPath());
        assertEquals(3, JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject().get("from4").getAsInt());

        MethodChannel.clearInvocations();
        new WebSocketMessageHandler().onMessage(
                "{\"code\":200,\"businessType\":617,\"data\":{\"text\":\"Survey done: +20 points\",\"code\":2}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.latestToast(), ScreenTexts.latestToast().contains("Survey done: +20 points"));
        MethodChannel.Invocation refresh = null;
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("task.refreshTaskCenterYimi")) {
                refresh = i;
            }
        }
        assertEquals(1, ((Map<?, ?>) refresh.arguments).get("type"));

        // a mission finished on another page (reading, sharing) refreshes the points shown
        MethodChannel.clearInvocations();
        assertTrue(UserUtils.completeMissionGetYimi(5, 14, 14));
        shadowOf(Looper.getMainLooper()).idle();
        refresh = null;
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("task.refreshTaskCenterYimi")) {
                refresh = i;
            }
        }
        assertEquals(1, ((Map<?, ?>) refresh.arguments).get("type"));
    }
}

package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.live.message.WebSocketMessageHandler;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23 surveys: "my surveys" opens under its title and reloads when the server says the surveys changed. */
@RunWith(RobolectricTestRunner.class)
public class J23SurveysTest {

    @Test
    public void mySurveysReloadsOnTheServersSurveyMessageOnly() throws Exception {
        Activity caller = JobScreens.open(JobScreens.route("/app/setting"));
        MySurveyActivity.start(caller);
        Activity surveys = JobScreens.open(JobScreens.nextStarted());
        assertEquals(surveys.getString(R.string.title_my_survey), surveys.getTitle().toString());
        assertEquals("/app/myInvestigation", JobScreens.flutterRoute(surveys));

        WebSocketMessageHandler socket = new WebSocketMessageHandler();
        MethodChannel.clearInvocations();
        socket.onMessage("{\"code\":200,\"businessType\":300,\"message\":\"\",\"data\":{}}");
        JobScreens.idle();
        assertEquals("another message type", 0, refreshes());
        socket.onMessage("{\"code\":200,\"businessType\":618,\"message\":\"\",\"data\":{}}");
        JobScreens.idle();
        assertTrue(refreshes() > 0);
    }

    private static int refreshes() {
        int n = 0;
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("ui.refresh".equals(call.method)) {
                n++;
            }
        }
        return n;
    }
}

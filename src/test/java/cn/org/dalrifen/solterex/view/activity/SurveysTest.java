/*
 * Tests cover the "my surveys" Flutter page and the lesson survey page. The first test checks that
 * a socket message makes the page's ui.refresh call only for business type 618, counting recorded
 * MethodChannel invocations after clearing them. The second uses the Requests rule to answer the
 * survey-list request with code 500, checks the error view and the title, then opens the page with
 * no parameter.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.device.ApiResponse2;
import app.live.message.WebSocketMessageHandler;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyActivity;
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyParam;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Surveys: "my surveys" opens under its title and reloads when the server says the surveys changed; a lesson's survey page shows a failed load under its title, and closes without its lesson. */
@RunWith(RobolectricTestRunner.class)
public class SurveysTest {

    /**
     * Lets a test fix the answer a named request gets, for that test only.
     */
    @Rule
    public Requests requests = new Requests();

    @Test
    public void mySurveysReloadsOnTheServersSurveyMessageOnly() throws Exception {
        Activity caller = Screens.open(Screens.route("/app/setting"));
        MySurveyActivity.start(caller);
        Activity surveys = Screens.open(Screens.nextStarted());
        assertEquals(surveys.getString(R.string.title_my_survey), surveys.getTitle().toString());
        assertEquals("/app/myInvestigation", Screens.flutterRoute(surveys));

        WebSocketMessageHandler socket = new WebSocketMessageHandler();
        // Cleared first, so refreshes counts only calls caused by the two messages below.
        MethodChannel.clearInvocations();
        // Business type 300 must cause no refresh, while 618 must cause at least one.
        socket.onMessage("{\"code\":200,\"businessType\":300,\"message\":\"\",\"data\":{}}");
        Screens.idle();
        assertEquals("another message type", 0, refreshes());
        socket.onMessage("{\"code\":200,\"businessType\":618,\"message\":\"\",\"data\":{}}");
        Screens.idle();
        assertTrue(refreshes() > 0);
    }

    @Test
    public void lessonSurveysShowAFailedLoadUnderTheTitleAndNeedTheirLesson() throws Exception {
        // A code 500 answer with msg "busy" stands for a failed load of the survey list.
        ApiResponse2<Object> busy = new ApiResponse2<>();
        busy.code = 500;
        busy.msg = "busy";
        requests.answer("getClassifySurveyList", busy);
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the title the page shows, which is checked below together with the
        // error tips.
        CourseSurveyActivity.Companion.start(lesson, new CourseSurveyParam(1, 9L, 91L, 0L, "Lesson 1 surveys"));
        Activity surveys = Screens.open(Screens.nextStarted());
        assertTrue(surveys.findViewById(R.id.tv_error_tips).isShown());
        assertTrue(Screens.texts(surveys).contains("Lesson 1 surveys"));

        // Without the CourseSurveyParam extra the page finishes at once.
        Activity bare = Screens.open(new Intent(lesson, CourseSurveyActivity.class));
        assertTrue(bare.isFinishing());
    }

    /**
     * Counts ui.refresh calls recorded since the last clearInvocations. Other methods on the
     * channel are ignored.
     */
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

/*
 * Drives the course list screens. A course and its lesson are stored in Backend,
 * ApplicableCourseActivity is started for a coupon, and both the usable-course answer and the
 * rendered rows are checked. The filter test opens Flutter-hosted pages through Screens and plays
 * a label pick on ysz_lib_channel. It then reads the MethodChannel invocation record to see which
 * pages were told of the pick.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Course lists: the course filter opens with its filter type; a label picked on one course page reaches the others;
 * the courses a coupon applies to are listed from the server, and a coupon that applies to none is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    private static final String USABLE = "/ysz-user/coupon/transfer/usable/page";

    @Test
    public void aCouponListsTheCoursesItAppliesTo() throws Exception {
        // Course 79 carries coupon 72 and has one lesson. The answer must total two courses, this
        // one plus one already in Backend, with isEnd set since both fit on one page.
        Backend.put("courses", "typeId", "{\"typeId\":79,\"type\":1,\"title\":\"慢阻肺的吸入治疗\",\"price\":3900,"
                + "\"costPrice\":5900,\"pv\":120,\"professorIds\":[203],\"couponIds\":[72]}");
        Backend.put("lessons", "classifyId", "{\"classifyId\":791,\"courseId\":79,\"orderNum\":1,\"title\":\"吸入装置的选择\",\"duration\":480}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        int asked = Backend.exchanges(USABLE).size();
        ApplicableCourseActivity.start(caller, 72L, 0L);
        Activity page = Screens.open(Screens.nextStarted());
        JSONObject answer = Backend.awaitExchange(USABLE, asked).getJSONObject("answer");
        assertEquals(200, answer.getInt("code"));
        assertEquals(2, answer.getJSONObject("body").getInt("total"));
        assertTrue(answer.getJSONObject("body").getBoolean("isEnd"));
        // On timeout the error is rethrown with the listed rows and the server answer attached, to
        // show what came instead.
        try {
            Backend.waitFor("the courses of coupon 72", () -> texts(page).contains("抗菌药物合理使用")
                    && texts(page).contains("慢阻肺的吸入治疗"));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + texts(page) + " " + answer, e);
        }
        assertTrue(texts(page).toString(), texts(page).contains("1 课时"));
        assertTrue(texts(page).contains("2 课时"));
        // A course stored under a different coupon must not appear, so the list is filtered by
        // coupon and not only loaded.
        assertFalse("a course of another coupon", texts(page).contains("2型糖尿病规范化诊疗"));

        asked = Backend.exchanges(USABLE).size();
        // Coupon 404 has no courses: the server must answer code 201, and the page must show the
        // given toast.
        ApplicableCourseActivity.start(caller, 404L, 0L);
        Screens.open(Screens.nextStarted());
        assertEquals(201, Backend.awaitExchange(USABLE, asked).getJSONObject("answer").getInt("code"));
        Backend.waitFor("the coupon reported", () -> "该优惠券已失效".equals(Screens.toastText()));
    }

    private static List<String> texts(Activity page) {
        // The rows of the page's first list, as Screens.rows reads them.
        return Screens.rows(page, 0);
    }

    @Test
    public void courseFilterOpensWithItsTypeAndPassesPickedLabelsToOtherPages() throws Exception {
        // Removes label listeners left by other tests, so only pages opened here can receive the
        // pick.
        Screens.dropOtherLabelListeners();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeCourseListActivity.launch(caller);
        assertEquals("/app/qualityCourseList", Screens.flutterRoute(Screens.open(Screens.nextStarted())));

        // createIntent puts type 2 into the Flutter arguments, while the route opened with no type
        // must fall back to 1.
        Activity other = Screens.open(CourseFilterActivity.createIntent(caller, 2, new Intent()));
        assertEquals(2, Screens.flutterArgs(other).getInt("courseFilterType"));
        Activity picking = Screens.open(Screens.route("/app/courseFilter"));
        assertEquals("no type given: filter type 1", 1, Screens.flutterArgs(picking).getInt("courseFilterType"));

        // Clears the invocation record so that only calls made in answer to this pick are counted.
        MethodChannel.clearInvocations();
        MethodChannel.RecordedResult pick = MethodChannel.deliver("ysz_lib_channel", "course.label",
                Collections.singletonMap("typeId", 5));
        Screens.idle();
        // The pick's result must be marked "success" before the forwarded calls are read.
        assertEquals("success", pick.getState());
        List<Map<?, ?>> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("course.label".equals(call.method)) {
                sent.add((Map<?, ?>) call.arguments);
            }
        }
        assertEquals("the other page only, not the one that picked", 1, sent.size());
        // The label reaches the other page under the key typId, with the delivered int 5 now a
        // long.
        assertEquals(5L, sent.get(0).get("typId"));
    }
}

package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.JobScreens;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19 course lists: the course filter opens with its filter type; a label picked on one course page reaches the others. */
@RunWith(RobolectricTestRunner.class)
public class J19CourseListsTest {

    @Test
    public void courseFilterOpensWithItsTypeAndPassesPickedLabelsToOtherPages() throws Exception {
        JobScreens.dropOtherLabelListeners();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeCourseListActivity.launch(caller);
        assertEquals("/app/qualityCourseList", JobScreens.flutterRoute(JobScreens.open(JobScreens.nextStarted())));

        Activity other = JobScreens.open(CourseFilterActivity.createIntent(caller, 2, new Intent()));
        assertEquals(2, JobScreens.flutterArgs(other).getInt("courseFilterType"));
        Activity picking = JobScreens.open(JobScreens.route("/app/courseFilter"));
        assertEquals("no type given: filter type 1", 1, JobScreens.flutterArgs(picking).getInt("courseFilterType"));

        MethodChannel.clearInvocations();
        MethodChannel.RecordedResult pick = MethodChannel.deliver("ysz_lib_channel", "course.label",
                Collections.singletonMap("typeId", 5));
        JobScreens.idle();
        assertEquals("success", pick.getState());
        List<Map<?, ?>> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("course.label".equals(call.method)) {
                sent.add((Map<?, ?>) call.arguments);
            }
        }
        assertEquals("the other page only, not the one that picked", 1, sent.size());
        assertEquals(5L, sent.get(0).get("typId"));
    }
}

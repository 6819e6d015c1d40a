package cn.org.dalrifen.solterex.ksbd.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailActivity;
import event.CourseRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28 exam-prep classes: the class detail hands its class to the buy dialog and turns to "study" when that class is bought; the course detail shows its course or refuses bad args. */
@RunWith(RobolectricTestRunner.class)
public class J28ClassesTest {

    @Test
    public void classDetailBuysItsClassAndCourseDetailChecksArgs() throws Exception {
        ClassesDetailActivity detail = JobScreens.open(JobScreens.route("/app/classesDetail").putExtra("rk", "{\"vn\":7,\"appId\":3}"));
        detail.getBinding().tvBuyNow.performClick();
        JobScreens.idle();
        Fragment buy = detail.getSupportFragmentManager().findFragmentByTag("classes_dialog");
        assertNotNull("buy dialog shown", buy);
        ClassesDetailParams handed = (ClassesDetailParams) buy.requireArguments().getParcelable("params");
        assertEquals(Long.valueOf(7), handed.getVn());
        assertEquals(Long.valueOf(3), handed.getAppId());

        String study = detail.getString(R.string.course_goto_study);
        EventBus.getDefault().post(new CourseRefreshEvent(1, 8L));
        JobScreens.idle();
        assertFalse("another class bought: unchanged", study.contentEquals(detail.getBinding().tvBuyNow.getText()));
        EventBus.getDefault().post(new CourseRefreshEvent(1, 7L));
        JobScreens.idle();
        assertEquals(study, detail.getBinding().tvBuyNow.getText().toString());
        assertEquals(detail.getString(R.string.course_buy_in_catalog), detail.getBinding().tvTrySee.getText().toString());

        KsbdCourseDetailActivity course = JobScreens.open(JobScreens.route("/app/ksbdCourseDetail")
                .putExtra("rk", "{\"name\":\"Pharmacology\",\"appEname\":\"ysks\",\"appId\":3,\"vn\":7,\"type\":0}"));
        assertFalse(course.isFinishing());
        assertEquals("Pharmacology", course.getBinding().courseNameText.getText().toString());
        KsbdCourseDetailActivity bad = JobScreens.open(JobScreens.route("/app/ksbdCourseDetail")
                .putExtra("rk", "{\"name\":\"Pharmacology\",\"appId\":3,\"vn\":7,\"type\":0}"));
        assertTrue("no app name: refused", bad.isFinishing());
        assertEquals(bad.getString(R.string.app_good_action_description_error), JobScreens.toastText());
    }
}

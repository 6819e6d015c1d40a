package cn.org.dalrifen.solterex.course.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20 watch a course: the course page opens for the course picked in a list. */
@RunWith(RobolectricTestRunner.class)
public class J20CourseDetailTest {

    @Test
    public void coursePageOpensForThePickedCourse() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, 9L, 0, 0L));
        Intent next = JobScreens.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity course = JobScreens.open(next);
        assertFalse(course.isFinishing());
    }
}

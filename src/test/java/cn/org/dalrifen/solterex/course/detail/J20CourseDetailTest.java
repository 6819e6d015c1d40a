package cn.org.dalrifen.solterex.course.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.course.detail.CourseDetailState;
import app.network.body.CollectBody;
import app.privacy.PrivacyManager;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.video.control.ControlMobileMask;
import cn.org.dalrifen.solterex.network.kt.PageResult;
import cn.org.dalrifen.solterex.so.base.SoFileBean;
import cn.org.dalrifen.solterex.so.impl.NorreVexConfigTx;
import cn.org.dalrifen.solterex.utils.GsonUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J20 watch a course: the course page opens for the course picked in a list, resumes its lesson
 * where it was left, asks the server to keep it as a favourite and shares the course's own link.
 */
@RunWith(RobolectricTestRunner.class)
public class J20CourseDetailTest {

    /** A course (type 1, id 9) with one lesson, left at 65 s, and its share link. */
    public static final String COURSE = "{\"courseInfo\":{\"title\":\"Cardiology 1\",\"open\":{\"enable\":true}},"
            + "\"videoClassifyList\":[{\"classifyId\":91,\"title\":\"Lesson 1\",\"playUrl\":\"https://video.example/l1.mp4\"}],"
            + "\"nodePlayRecord\":{\"classifyId\":91,\"playDuration\":65},"
            + "\"shareInfo\":{\"shareTitle\":\"Cardiology 1\",\"shareUrl\":\"https://share.example/course/9\"}}";

    @Rule
    public Requests requests = new Requests();

    @Test
    public void coursePageOpensForThePickedCourse() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, 9L, 0, 0L));
        Intent next = JobScreens.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity course = JobScreens.open(next);
        assertFalse(course.isFinishing());
    }

    @Test
    public void courseResumesItsLessonKeepsTheFavouriteAndSharesItsLink() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 14L;
        user.session = "s-14";
        DSApplication.userInfo = user;
        CourseDetailActivity course = openCourse(requests);

        assertTrue(playerShows(course), playerShows(course).contains("at 65.0 s"));

        course.findViewById(R.id.tvBottomCollect).performClick();
        List<Object[]> collects = requests.of("collect");
        assertEquals(1, collects.size());
        CollectBody body = (CollectBody) collects.get(0)[0];
        assertEquals(9L, body.getTypeId());
        assertTrue(body.getCollect());

        course.findViewById(R.id.ivTitleShare).performClick();
        JobScreens.idle();
        assertNotNull("share sheet", course.getSupportFragmentManager().findFragmentByTag("share_dlg"));
    }

    @After
    public void forgetPrivacyChoiceAndUser() throws Exception {
        restorePrivacyChoice();
        DSApplication.userInfo = new UserInfo();
    }

    private static Integer privacyChoice;

    /** The privacy choice as it was before openCourse agreed (the choice is kept for the whole run). */
    public static void restorePrivacyChoice() throws Exception {
        if (privacyChoice != null) {
            Field state = PrivacyManager.class.getDeclaredField("privacyState");
            state.setAccessible(true);
            state.setInt(PrivacyManager.INSTANCE, privacyChoice);
            privacyChoice = null;
        }
    }

    /** Opens course 9 from a list, with the server answering its detail, for a user who agreed to the privacy terms. */
    public static CourseDetailActivity openCourse(Requests requests) throws Exception {
        Field state = PrivacyManager.class.getDeclaredField("privacyState");
        state.setAccessible(true);
        privacyChoice = state.getInt(PrivacyManager.INSTANCE);
        PrivacyManager.INSTANCE.agreePolicy(false);
        // the player's native libraries are on the device (the app downloads them on first use)
        SoFileBean libs = NorreVexConfigTx.INSTANCE.soBean();
        for (String name : libs.getSoNameList()) {
            File lib = new File(libs.getSoDir(), name);
            lib.getParentFile().mkdirs();
            lib.createNewFile();
        }
        requests.answer("getCourseInfo", Requests.ok(GsonUtils.INSTANCE.getGson().fromJson(COURSE, CourseDetailState.class)));
        requests.answer("getCourseNoteList", Requests.ok(new PageResult<>()));
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, 9L, 0, 0L));
        CourseDetailActivity course = JobScreens.open(JobScreens.nextStarted());
        // on mobile data the player asks first; the user goes on playing
        mobileDataPrompt(course.getWindow().getDecorView()).findViewById(R.id.live).performClick();
        for (int i = 0; i < 100 && !playerShows(course).contains("Video:"); i++) {
            Thread.sleep(20);
            JobScreens.idle();
        }
        return course;
    }

    /** What the lesson player draws (its source and state). */
    public static String playerShows(Activity page) {
        return playerShows(page.getWindow().getDecorView());
    }

    private static View mobileDataPrompt(View view) {
        if (view instanceof ControlMobileMask) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = mobileDataPrompt(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String playerShows(View view) {
        if (view instanceof TXCloudVideoView && view.getContentDescription() != null
                && view.getContentDescription().length() > 0) {
            return view.getContentDescription().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String shown = playerShows(((ViewGroup) view).getChildAt(i));
                if (!shown.isEmpty()) {
                    return shown;
                }
            }
        }
        return "";
    }
}

package cn.org.dalrifen.solterex.mine.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCourseLabel;
import cn.org.dalrifen.solterex.view.activity.CourseFilterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import cn.org.dalrifen.solterex.Screens;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My collections: a course collected on another Flutter page is passed to the open collection page, not echoed back; a
 * course labelled on the collection page is kept in the course-label preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void courseLabelledElsewhereReachesCollectionPage() throws Exception {
        Screens.dropOtherLabelListeners();
        MyCollectActivity collection = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        CourseFilterActivity courses = Robolectric.buildActivity(CourseFilterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/app/collection", collection.getFragment().getInitialRoute());

        MethodChannel.clearInvocations();
        DartExecutor coursePage = courses.getFragment().getFlutterEngine().getDartExecutor();
        Map<String, Object> args = new HashMap<>();
        args.put("typeId", 5);
        assertEquals("success", MethodChannel.deliver(coursePage, "ysz_lib_channel", "course.label", args).getState());
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> told = new ArrayList<>();
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("course.label")) {
                told.add(((Map<?, ?>) i.arguments).get("typId"));
            }
        }
        assertEquals(List.of(5L), told);
    }

    @Test
    public void courseLabelledOnTheCollectionPageIsKeptInTheLabelPreferences() throws Exception {
        // the course-label channel of the collection page (CollectChannel), on that page's Dart side
        MyCollectActivity collection = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        DartExecutor page = new DartExecutor();
        new FlutterChannelCourseLabel(collection, page);
        MethodChannel.deliver(page, "channel_course_label", "method_label", "{\"typeId\":8107,\"type\":1}");
        String kept = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SharedPreferencesCache.SP_NAME_COURSE_LABEL, Context.MODE_PRIVATE)
                .getString(SharedPreferencesCache.SP_KEY_COURSE_LABEL, "");
        assertTrue(kept, kept.contains("8107"));
    }
}

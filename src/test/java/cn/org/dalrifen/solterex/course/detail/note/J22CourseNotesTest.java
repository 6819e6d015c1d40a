package cn.org.dalrifen.solterex.course.detail.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.note.NoteDeleteEvent;
import app.note.NoteEditArgs;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 course notes: the note list of a course follows notes taken and deleted elsewhere in the app; the note editor without a note says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class J22CourseNotesTest {

    @Test
    public void noteListOfACourseFollowsNewAndDeletedNotes() throws Exception {
        Activity list = JobScreens.open(JobScreens.route("/app/courseNoteList").putExtra("rk", "{\"type\":1,\"typeId\":55}"));
        assertEquals(55, JobScreens.flutterArgs(list).getLong("typeId"));
        MethodChannel.clearInvocations();

        H5EditCourseData note = new H5EditCourseData(301L, "text", "<p>text</p>", null, 1, "2026-12-14");
        EventBus.getDefault().post(new NoteEditArgs(1, 56L, note));
        EventBus.getDefault().post(new NoteEditArgs(1, 55L, note));
        EventBus.getDefault().post(new NoteDeleteEvent(1, 55L, 300L, 0));
        JobScreens.idle();

        List<MethodChannel.Invocation> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("course.noteInfo".equals(call.method)) {
                sent.add(call);
            }
        }
        assertEquals("a note of another course is not shown", 2, sent.size());
        Map<?, ?> added = (Map<?, ?>) sent.get(0).arguments;
        assertEquals("new", added.get("actionType"));
        assertEquals(301L, ((Map<?, ?>) added.get("data")).get("id"));
        Map<?, ?> deleted = (Map<?, ?>) sent.get(1).arguments;
        assertEquals("del", deleted.get("actionType"));
        assertEquals(300L, ((Map<?, ?>) deleted.get("data")).get("nodeId"));
    }

    @Test
    public void noteEditorWithoutANoteSaysSoAndCloses() throws Exception {
        Activity editor = JobScreens.open(JobScreens.route("/app/courseEditNote").putExtra("rk", "{\"type\":1,\"typeId\":55}"));
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.account_error), JobScreens.toastText());
    }
}

/*
 * Robolectric tests drive the course-note screens end to end against the test Backend store. Notes
 * are seeded into "course_notes" with Backend.put or Backend.replace, and screens are opened
 * through Screens routes that carry their arguments as JSON in the "rk" extra. Backend.waitFor
 * then polls until the shown text matches. The shows helper reads a course page's list rows, or
 * lays out any other page before reading its texts, and click walks a view tree to tap a label.
 * One test posts EventBus events to an open note list and counts the MethodChannel invocations it
 * records. Signed-in tests use uid 1001, the uid stored in their seeded notes, so the viewer is
 * the notes' author.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.note.NoteDeleteEvent;
import app.note.NoteEditArgs;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Launch;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.course.detail.CourseDetailTest;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Course notes: a note saved is listed on its course page and opens with its course; a like is kept and shown
 * on the next visit; the author deletes it and the course lists it no more. The note list of a course follows notes
 * taken and deleted elsewhere in the app. A note page made again (the phone turned) still opens its note to edit.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseNotesTest {

    @Test
    public void aSavedNoteIsListedLikedAndDeletedByItsAuthor() throws Exception {
        // Uid 1001 is also the note's "uid" below, which makes the signed-in user its author.
        Screens.signIn(1001);
        // the note page (H5) has saved the doctor's note on the emergency course
        JSONObject note = Backend.put("course_notes", "id", "{\"type\":1,\"typeId\":18,\"uid\":1001,\"status\":1,"
                + "\"content\":\"<p>胸痛三联征：急性冠脉综合征、主动脉夹层、肺栓塞。</p>\","
                + "\"contentFormat\":\"胸痛三联征：急性冠脉综合征、主动脉夹层、肺栓塞。\",\"updateTime\":\"2026-12-14 09:30\"}");
        // The row returned by put carries the "id" the store keys it by; every later lookup and
        // route uses this id.
        long id = note.getLong("id");

        // Course 18 is the note's "typeId", so this is the page that should list it.
        ActivityController<CourseDetailActivity> course = CourseDetailTest.open(18);
        Backend.waitFor("the note on its course page", () -> shows(course.get(), "胸痛三联征：急性冠脉综合征、主动脉夹层、肺栓塞。"));
        // The author's name is not in the note row, so finding it shows the row was filled from
        // elsewhere for uid 1001.
        assertTrue(shows(course.get(), "Dr. Lin"));
        // The course page is taken down before the note page opens, so only one course page is
        // alive while the note pages run.
        course.pause().stop().destroy();

        // its page shows the note with its course; a like is kept
        Activity detail = Screens.open(Screens.route("/app/courseNoteDetail").putExtra("rk", "{\"noteId\":" + id + "}"));
        // The course title is not in the note row either, so the note page must also have loaded
        // course 18; the date is the note's own "updateTime".
        Backend.waitFor("the note page", () -> shows(detail, "急诊胸痛快速识别") && shows(detail, "2026-12-14 09:30"));
        // The seeded row has no likes, so the count starts at "0".
        assertEquals("0", ((TextView) detail.findViewById(R.id.tvSupport)).getText().toString());
        detail.findViewById(R.id.tvSupport).performClick();
        Backend.waitFor("the like", () -> "1".contentEquals(((TextView) detail.findViewById(R.id.tvSupport)).getText()));
        // The like is stored as a "likedBy" array of uids, with the liker's uid as its first
        // entry.
        assertEquals(1001, Backend.find("course_notes", "id", id).getJSONArray("likedBy").getInt(0));
        // A second page for the same note reads the like back from the store, not from the first
        // page's state.
        Activity again = Screens.open(Screens.route("/app/courseNoteDetail").putExtra("rk", "{\"noteId\":" + id + "}"));
        Backend.waitFor("the like read back", () -> shows(again, "急诊胸痛快速识别")
                && "1".contentEquals(((TextView) again.findViewById(R.id.tvSupport)).getText())
                && again.findViewById(R.id.tvSupport).isSelected());

        // the author deletes it: gone from the store and from its course
        again.findViewById(R.id.tvDelete).performClick();
        // Idle lets the confirm dialog fragment be added before it is looked up by its tag.
        Screens.idle();
        Fragment confirm = ((androidx.fragment.app.FragmentActivity) again).getSupportFragmentManager()
                .findFragmentByTag("deleteNoteDialog");
        // The confirm label is found by its text anywhere inside the dialog's view.
        click(confirm.getView(), again.getString(R.string.delete_confirm));
        Backend.waitFor("the note page to close", again::isFinishing);
        // find returns null once the row has left the store.
        assertNull(Backend.find("course_notes", "id", id));
        ActivityController<CourseDetailActivity> reopened = CourseDetailTest.open(18);
        // With its only note gone, the course page shows its empty-notes text.
        Backend.waitFor("no note on the course", () -> shows(reopened.get(), reopened.get().getString(R.string.no_note)));
        assertFalse(shows(reopened.get(), "胸痛三联征：急性冠脉综合征、主动脉夹层、肺栓塞。"));
        reopened.pause().stop().destroy();
    }

    @Test
    public void aNotePageTurnedStillOpensTheNoteToEdit() throws Exception {
        Screens.signIn(1001);
        long id = Backend.put("course_notes", "id", "{\"type\":1,\"typeId\":18,\"uid\":1001,\"status\":1,"
                + "\"content\":\"<p>主动脉夹层：撕裂样胸背痛。</p>\",\"contentFormat\":\"主动脉夹层：撕裂样胸背痛。\","
                + "\"updateTime\":\"2026-12-14 11:20\"}").getLong("id");
        // Routes are registered by hand before this test builds the page with Robolectric instead
        // of Screens.open.
        Launch.registerRoutes();
        ActivityController<CourseNoteDetailActivity> page = Robolectric.buildActivity(CourseNoteDetailActivity.class,
                Screens.route("/app/courseNoteDetail").putExtra("rk", "{\"noteId\":" + id + "}")).setup();
        // the phone turned: the page is made again with the note it showed
        page.recreate();
        Screens.idle();
        // page.get() now returns the new instance; a reference taken before recreate would point
        // at the destroyed one.
        CourseNoteDetailActivity turned = page.get();
        Backend.waitFor("the note page again", () -> shows(turned, "2026-12-14 11:20"));
        // The started-screens queue is drained so that the next intent read can only come from the
        // edit tap.
        while (Screens.nextStarted() != null) {
            // screens started before the tap
        }
        turned.findViewById(R.id.tvEdit).performClick();
        Screens.idle();
        Intent edit = Screens.nextStarted();
        assertNotNull("the note opens to edit", edit);
        assertEquals(CourseEditNoteActivity.class.getName(), edit.getComponent().getClassName());
        page.pause().stop().destroy();
    }

    @Test
    public void aNoteWhosePictureHasNoSizeIsListedOnItsCoursePage() throws Exception {
        Screens.signIn(1001);
        // the note's picture was saved without its size
        String kept = Backend.replace("course_notes", "[{\"id\":601,\"type\":1,\"typeId\":18,\"uid\":1001,\"status\":1,"
                + "\"content\":\"<p>肺栓塞的心电图：S1Q3T3。</p>\",\"contentFormat\":\"肺栓塞的心电图：S1Q3T3。\","
                + "\"imgInfo\":\"{\\\"url\\\":\\\"http://image.example/note/601.png\\\",\\\"width\\\":0,\\\"height\\\":0}\","
                + "\"updateTime\":\"2026-12-14 10:05\"}]");
        try {
            ActivityController<CourseDetailActivity> course = CourseDetailTest.open(18);
            Backend.waitFor("the note on its course page", () -> shows(course.get(), "肺栓塞的心电图：S1Q3T3。"));
            course.pause().stop().destroy();
        } finally {
            Backend.replace("course_notes", kept);
        }
    }

    @Test
    public void noteListOfACourseFollowsNewAndDeletedNotes() throws Exception {
        // No one signs in here; the list page gets type 1 and course 55 through "rk", which should
        // reach its Flutter side unchanged, as the next check shows.
        Activity list = Screens.open(Screens.route("/app/courseNoteList").putExtra("rk", "{\"type\":1,\"typeId\":55}"));
        assertEquals(55, Screens.flutterArgs(list).getLong("typeId"));
        // Invocations recorded while the page opened are cleared, so only the three events below
        // are counted.
        MethodChannel.clearInvocations();

        H5EditCourseData note = new H5EditCourseData(301L, "text", "<p>text</p>", null, 1, "2026-12-14");
        // This note belongs to course 56, not to the open course 55, so no call should follow it.
        EventBus.getDefault().post(new NoteEditArgs(1, 56L, note));
        // The same note posted for course 55 should be sent on as an "new" action.
        EventBus.getDefault().post(new NoteEditArgs(1, 55L, note));
        // Deleting note 300 of course 55 should be sent on as a "del" action.
        EventBus.getDefault().post(new NoteDeleteEvent(1, 55L, 300L, 0));
        // Idle lets the events reach the page and its channel calls run before they are read.
        Screens.idle();

        List<MethodChannel.Invocation> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("course.noteInfo".equals(call.method)) {
                sent.add(call);
            }
        }
        // Three events were posted, but only the two for course 55 produce "course.noteInfo"
        // calls.
        assertEquals("a note of another course is not shown", 2, sent.size());
        Map<?, ?> added = (Map<?, ?>) sent.get(0).arguments;
        assertEquals("new", added.get("actionType"));
        assertEquals(301L, ((Map<?, ?>) added.get("data")).get("id"));
        Map<?, ?> deleted = (Map<?, ?>) sent.get(1).arguments;
        assertEquals("del", deleted.get("actionType"));
        // The delete payload carries the note id under the key "nodeId".
        assertEquals(300L, ((Map<?, ?>) deleted.get("data")).get("nodeId"));
    }

    /**
     * A course page shows its notes as rows of its rvCourse list, so its rows are searched; any
     * other page is laid out first and then its texts are searched.
     */
    private static boolean shows(Activity page, String text) {
        if (page instanceof CourseDetailActivity) {
            return Screens.rows(page, R.id.rvCourse).contains(text);
        }
        Screens.layout(page, 1920);
        return Screens.texts(page).contains(text);
    }

    /**
     * Searches the tree depth first and taps every TextView whose text equals the label exactly,
     * idling after each tap. Each child is searched even after a match, so two views with the same
     * label are both tapped.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            Screens.idle();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void noteEditorOpensWithoutItsErrorLayer() throws Exception {
        Screens.signIn(1001);
        // A note id of 0 opens the editor for a signed-in user without loading a note.
        Activity editor = Screens.open(Screens.route("/app/courseEditNote").putExtra("rk", "{\"type\":1,\"typeId\":18,\"noteId\":0}"));
        assertFalse(editor.isFinishing());
        // The retry label belongs to the error layer; its absence means the editor opened without
        // it. The page's texts serve as the failure message.
        assertFalse(Screens.texts(editor).toString(), Screens.texts(editor).contains(editor.getString(R.string.action_retry)));
    }

    @Test
    public void noteEditorWithoutANoteSaysSoAndCloses() throws Exception {
        // No one is signed in and no noteId is given.
        Activity editor = Screens.open(Screens.route("/app/courseEditNote").putExtra("rk", "{\"type\":1,\"typeId\":55}"));
        assertTrue(editor.isFinishing());
        // The page refuses and closes, telling the user through the account-error toast.
        assertEquals(editor.getString(R.string.account_error), Screens.toastText());
    }
}

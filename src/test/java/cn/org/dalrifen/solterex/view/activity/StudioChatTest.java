/*
 * Robolectric tests for the studio chat screens: the subject chat page, the live class list, the
 * classroom and Q&A fragments, and the question adapter they list with. Server replies are built
 * in the test as BaseStudioNetEvent or BaseNetEvent objects. They are posted on the EventBus or
 * handed straight to one page, and Screens.idle runs before views are read. Fragments get a bare
 * AppCompatActivity from host(), and each controller is paused, stopped and destroyed when its
 * test ends. Adapter tests attach an observer through inserts() and check the positions and counts
 * the adapter announces.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.adapter.VideoCommentAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.fragment.LiveClassFragment;
import cn.org.dalrifen.solterex.view.fragment.LiveClassFragment_;
import cn.org.dalrifen.solterex.view.fragment.LiveClassQuestionFragment_;
import cn.org.dalrifen.solterex.view.fragment.LiveClassRoomFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoWatcherFragment;
import de.greenrobot.event.EventBus;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Studio chat: the subject page shows the title it was opened with, then the subject the server describes, with its chat; the live class list and Q&A pages. */
@RunWith(RobolectricTestRunner.class)
public class StudioChatTest {

    /**
     * The title from the intent must be on screen before any reply arrives; the reply then swaps
     * it for the server's subject title.
     */
    @Test
    public void subjectPageShowsTheServersSubjectAndItsChat() throws Exception {
        SubjectChatActvity screen = Screens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(70L).subjectTitle("Heart failure case").get());
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Heart failure case"));

        // Unlike the other subject tests, this reply goes out on the bus, so every page subscribed
        // at that moment receives it, not only this one.
        BaseStudioNetEvent<Void> answer = subjectAnswer(new JSONObject().put("subjectTitle", "HF case review")
                .put("subjectType", 1).put("subjectRole", 3).put("liveStatus", 9));
        EventBus.getDefault().post(answer);
        Screens.idle();

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("HF case review"));
        // a text subject has no video area; its chat is shown
        assertEquals(View.GONE, screen.findViewById(R.id.videoContainer).getVisibility());
        // A non-null fragment in fl_chat shows that the chat was attached for subjectType 1, not
        // only that the video area was hidden.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null);
    }

    @Test
    public void cancellingTheScorePromptClosesItAndThePage() throws Exception {
        SubjectChatActvity screen = Screens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(70L).subjectTitle("Heart failure case").get());
        deliverSubject(screen, new JSONObject().put("subjectTitle", "HF case review")
                .put("subjectType", 1).put("subjectRole", 3).put("liveStatus", 9));

        // a listener who has watched for over three minutes is asked for a score on leaving
        screen.onPlaying();
        // Advancing the main looper's clock by 181 seconds puts the watch time just past the
        // 180-second limit, so going back shows the score prompt instead of closing at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3).plusSeconds(1));
        screen.onBackPressed();
        // getLatestDialog returns the dialog most recently shown under Robolectric, which here is
        // the prompt raised by onBackPressed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // Cancelling must close the prompt and also finish the page; both are checked once queued
        // work has run.
        prompt.findViewById(R.id.tv_cancel).performClick();
        Screens.idle();
        assertFalse(prompt.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveVideoSubjectShowsItsStream() throws Exception {
        // a viewer with no bound phone: the live stream starts at once
        DSApplication.userInfo = new UserInfo();
        // The viewer is replaced before the page opens, because the page reads the user while it
        // starts.
        SubjectChatActvity screen = Screens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(71L).subjectTitle("ECG live").get());
        // subjectType 2 together with liveStatus 1 and a livePullUrl selects the live video branch
        // instead of the chat-only layout.
        deliverSubject(screen, new JSONObject().put("subjectTitle", "ECG live").put("subjectType", 2)
                .put("subjectRole", 3).put("liveStatus", 1).put("livePullUrl", "http://live.example/s/71.flv"));

        // The watcher fragment is looked up in fl_living; a missing fragment here would make the
        // cast or getView fail before the assertion.
        SubjectVideoWatcherFragment watcher = (SubjectVideoWatcherFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_living);
        assertEquals(View.VISIBLE, watcher.getView().findViewById(R.id.tx_play_view).getVisibility());
    }

    /** The server's replies to the page's three commands, handed to this page alone: the bus still holds the screens of earlier tests. */
    private static void deliverSubject(SubjectChatActvity screen, JSONObject subject) throws Exception {
        // Calling onNetResponse directly bypasses the bus, so screens left over from earlier tests
        // in this JVM never receive this reply.
        screen.onNetResponse(subjectAnswer(subject));
        Screens.idle();
    }

    /** The answer to the page's three commands, keyed by command as StudioHttpHelper hands it on. */
    private static BaseStudioNetEvent<Void> subjectAnswer(JSONObject subject) throws Exception {
        // There is one reply per command, in the order get_subject_info, get_subject_share,
        // get_subject_live_actions, each wrapped by reply() with result 0.
        JSONArray rsps = new JSONArray()
                .put(reply("get_subject_info", subject))
                .put(reply("get_subject_share", new JSONObject().put("shareTitle", "Heart failure")
                        .put("shareUrl", "https://studio.example/s/70")))
                .put(reply("get_subject_live_actions", new JSONObject()));
        // toResponseMap is private, so reflection is used to key the replies by command exactly as
        // the helper itself would.
        Method byCommand = StudioHttpHelper.class.getDeclaredMethod("toResponseMap", JSONArray.class);
        byCommand.setAccessible(true);
        BaseStudioNetEvent<Void> answer = new BaseStudioNetEvent<>();
        // This tag is what the page matches on; a different tag would leave the reply unhandled
        // and the title unchanged.
        answer.responseTag = "SubjectChatActvity_get_subject_info";
        answer.result = StudioHttpHelper.SUCCESS;
        answer.serverTime = System.currentTimeMillis();
        // The helper instance from getInstance is the target of the reflective call, and the map
        // it returns becomes the event's response.
        answer.response = (JSONObject) byCommand.invoke(StudioHttpHelper.getInstance(), rsps);
        return answer;
    }

    @Test
    public void liveClassroomBuildsItsViewAgain() throws Exception {
        // The same fragment instance is detached and re-attached, so the view checked afterwards
        // must be a newly built one.
        Fragment classes = new LiveClassRoomFragment_();
        ActivityController<AppCompatActivity> controller = host(classes);
        // the classroom tab leaves the screen and comes back: the same page builds a new view
        controller.get().getSupportFragmentManager().beginTransaction().detach(classes).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(classes).commitNow();
        Screens.idle();
        // isShown is true only when the view is attached and it and every ancestor are visible.
        assertTrue(classes.getView().isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void liveClassListLoadsFurtherPagesAfterARefresh() throws Exception {
        // The builder's result is cast to LiveClassFragment so that onLoadMore can be called
        // directly.
        LiveClassFragment list = (LiveClassFragment) LiveClassFragment_.builder().build();
        ActivityController<AppCompatActivity> controller = host(list);
        // The first reply has isEnd set, which marks the list as complete; after onLoadMore, a
        // reply with isEnd false must turn load-more back on.
        EventBus.getDefault().post(subjects(true));
        // the user pulls past the last subject, then a refresh finds more pages
        list.onLoadMore();
        EventBus.getDefault().post(subjects(false));
        Screens.idle();
        PullToRefreshRecyclerView view = list.getView().findViewById(R.id.list);
        // the layout's load-more switch (SmartRefreshLayout 2.0.5 has no getter for it)
        assertTrue((Boolean) ReflectionHelpers.getField(view.refreshLayout, "mEnableLoadMore"));
        controller.pause().stop().destroy();
    }

    @Test
    public void questionsShowAgainWhenARefreshWorksAfterAFailedOne() throws Exception {
        Fragment page = questionPage();
        ActivityController<AppCompatActivity> controller = host(page);
        // Result 0 is a success that carries one question, so the list becomes visible.
        EventBus.getDefault().post(questions(0));
        Screens.idle();
        View list = page.getView().findViewById(R.id.rv_question_list);
        assertTrue(list.isShown());

        // a refresh fails (the error page covers the list), the next one works
        EventBus.getDefault().post(questions(10));
        EventBus.getDefault().post(questions(0));
        Screens.idle();
        assertTrue(list.isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void aQuestionShowsUnderItsSortHeader() throws Exception {
        Fragment page = questionPage();
        ActivityController<AppCompatActivity> controller = host(page);
        EventBus.getDefault().post(questions(0));
        Screens.idle();
        // A layout pass makes the RecyclerView bind its rows, so the question text can be found in
        // the view tree.
        Screens.layout(controller.get(), 1920);
        assertTrue(Screens.find(page.getView(), "Is the dose weight-based?") != null);
        controller.pause().stop().destroy();
    }

    @Test
    public void aFeaturedQuestionIsDeletedWhenNoOtherQuestionsAreListed() {
        // Only featured questions are set; the normal list stays empty, which is the case under
        // test.
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.wonderfulComments = new java.util.ArrayList<>();
        for (long id : new long[] {5, 6}) {
            CommentBean question = new CommentBean();
            question.commentId = id;
            questions.wonderfulComments.add(question);
        }
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        // Assertions expect a leading row at position 0, so position 1 holds question 5; after
        // deleting it, two rows remain and question 6 moves up to position 1.
        adapter.delComment(1);
        assertEquals(2, adapter.getItemCount());
        assertEquals(6, ((CommentBean) adapter.getItemBean(1)).commentId);
    }

    @Test
    public void sortingAgainAfterASecondPageOfQuestionsKeepsTheListShown() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the activity is created with the app's AppCompat
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity screen = controller.setup().get();
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.normalComments = questionRows(1, 20);
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // the user reads a second page to its end, then sorts again: the first page of the new order comes
        adapter.addMoreComment(questionRows(21, 20));
        Screens.layout(screen, 1920);
        list.scrollToPosition(40);
        Screens.layout(screen, 1920);
        // The 20 new rows replace the normal list. The expected 21 items are those 20 rows plus
        // one header row, and having children after layout shows the old scroll position did not
        // leave the list blank.
        adapter.updateNormalComment(questionRows(101, 20), 0);
        Screens.layout(screen, 1920);
        assertEquals(21, adapter.getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void aFurtherPageOfQuestionsIsAllAnnounced() {
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.normalComments = questionRows(1, 2);
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        int[] inserted = inserts(adapter);
        adapter.addMoreComment(questionRows(3, 2));
        // Rows 1 and 2 sit below a header at position 0, so the next page is announced from
        // position 3 with 2 rows.
        assertEquals(3, inserted[0]);
        assertEquals(2, inserted[1]);
    }

    @Test
    public void aPageOfQuestionsAfterTheLastOneWasDeletedListsUnderItsSortHeader() {
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.wonderfulComments = questionRows(1, 1);
        questions.normalComments = questionRows(2, 1);
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        // the only listed question is deleted, then the next page comes
        adapter.delComment(3);
        adapter.addMoreComment(questionRows(3, 2));
        // Five rows: featured header, question 1, the sort header back at position 2, then
        // questions 3 and 4 at positions 3 and 4.
        assertEquals(5, adapter.getItemCount());
        assertEquals(VideoCommentAdapter.TYPE_COMMENT_BAR2, adapter.getItemViewType(2));
        assertEquals(4, ((CommentBean) adapter.getItemBean(4)).commentId);
    }

    @Test
    public void aFirstAskedQuestionIsAnnouncedWithItsSortHeader() {
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.wonderfulComments = questionRows(1, 1);
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        int[] inserted = inserts(adapter);
        adapter.addNewComment(questionRows(2, 1).get(0));
        // With no normal questions yet, adding one announces 2 rows from position 2: the sort
        // header and the question together.
        assertEquals(2, inserted[0]);
        assertEquals(2, inserted[1]);
    }

    @Test
    public void aNewQuestionIsAnnouncedWhereItShows() {
        ArticleVideoCommentBean questions = new ArticleVideoCommentBean();
        questions.normalComments = questionRows(1, 2);
        VideoCommentAdapter adapter = new VideoCommentAdapter(questions, true);
        int[] inserted = inserts(adapter);
        adapter.addNewComment(questionRows(3, 1).get(0));
        // The announced start position must hold question 3 itself, whatever rows come before it.
        assertEquals(3, ((CommentBean) adapter.getItemBean(inserted[0])).commentId);
    }

    /** The rows that the adapter announces as inserted: where the last insert starts, and how many rows in all. */
    private static int[] inserts(VideoCommentAdapter adapter) {
        // A start of -1 means no insert was seen; the count adds up across every insert. An array
        // lets the anonymous observer write to a captured local.
        int[] inserted = {-1, 0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] += itemCount;
            }
        });
        return inserted;
    }

    /** The question page of meeting 70. */
    private static Fragment questionPage() {
        MeetingInfoBean meeting = new MeetingInfoBean();
        meeting.vdoid = 70L;
        // The builder hands the meeting to the fragment; vdoid 70 makes it the page of meeting 70.
        return LiveClassQuestionFragment_.builder().withMeetingInfo(meeting).build();
    }

    /** Questions as the server lists them, numbered from {@code first}. */
    private static List<CommentBean> questionRows(long first, int count) {
        List<CommentBean> out = new java.util.ArrayList<>();
        // Ids run from first to first + count - 1, so questionRows(21, 20) yields questions 21 to
        // 40, each with a matching nick and text.
        for (long id = first; id < first + count; id++) {
            CommentBean question = new CommentBean();
            question.commentId = id;
            question.nickName = "Dr " + id;
            question.content = "Question " + id;
            out.add(question);
        }
        return out;
    }

    /** The pages' hosts (the classroom tabs, the live class screen) are not routed; a bare screen with the app's theme hosts each. */
    private static ActivityController<AppCompatActivity> host(Fragment page) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views need an AppCompat theme, and setTheme has to come before setup creates
        // the activity.
        controller.get().setTheme(R.style.AppTheme);
        // The page goes into android.R.id.content, and commitNow attaches it before the controller
        // is returned.
        controller.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        Screens.idle();
        return controller;
    }

    /** The first page of recommended subjects as the studio server answers it. */
    private static BaseStudioNetEvent<Void> subjects(boolean isEnd) throws Exception {
        BaseStudioNetEvent<Void> answer = new BaseStudioNetEvent<>();
        answer.responseTag = LiveClassFragment.TAG_GET_RECOMMEND_LIST;
        // isEnd is carried on the event, not in the JSON; the single subject is the same for both
        // pages.
        answer.isEnd = isEnd;
        answer.response = new JSONObject().put("subjects", new JSONArray()
                .put(new JSONObject().put("subjectId", 70).put("subjectTitle", "HF case review").put("type", 1)));
        return answer;
    }

    /** The server's answer to a Q&A page load (result 0 with one question, or a failure code). */
    private static BaseNetEvent questions(int result) throws Exception {
        BaseNetEvent answer = new BaseNetEvent();
        answer.tag = "LiveClassQuestionFragment_load_normal_question";
        // failedMsg and the one-question body are set for every result, so only the result code
        // decides whether the page treats the load as a failure.
        answer.result = result;
        answer.failedMsg = "network error";
        answer.obj = new JSONObject().put("is_end", true).put("comments", new JSONArray()
                .put(new JSONObject().put("commentId", 5).put("uid", 1002).put("nickName", "Dr Li")
                        .put("content", "Is the dose weight-based?")));
        return answer;
    }

    private static JSONObject reply(String cmd, JSONObject body) throws Exception {
        // Every reply reports result 0 with message ok; only the command name and body differ.
        return new JSONObject().put("head", new JSONObject().put("cmd", cmd).put("msg", "ok").put("result", 0)).put("body", body);
    }
}

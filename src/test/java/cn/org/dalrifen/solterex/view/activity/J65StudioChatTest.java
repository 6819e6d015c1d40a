package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoWatcherFragment;
import de.greenrobot.event.EventBus;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J65 studio chat: the subject page shows the title it was opened with, then the subject the server describes, with its chat. */
@RunWith(RobolectricTestRunner.class)
public class J65StudioChatTest {

    @Test
    public void subjectPageShowsTheServersSubjectAndItsChat() throws Exception {
        SubjectChatActvity screen = JobScreens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(70L).subjectTitle("Heart failure case").get());
        assertTrue(JobScreens.texts(screen).toString(), JobScreens.texts(screen).contains("Heart failure case"));

        // the server's replies to the page's three commands, keyed by command as StudioHttpHelper hands them on
        JSONArray rsps = new JSONArray()
                .put(reply("get_subject_info", new JSONObject().put("subjectTitle", "HF case review")
                        .put("subjectType", 1).put("subjectRole", 3).put("liveStatus", 9)))
                .put(reply("get_subject_share", new JSONObject().put("shareTitle", "Heart failure")
                        .put("shareUrl", "https://studio.example/s/70")))
                .put(reply("get_subject_live_actions", new JSONObject()));
        Method byCommand = StudioHttpHelper.class.getDeclaredMethod("toResponseMap", JSONArray.class);
        byCommand.setAccessible(true);
        BaseStudioNetEvent<Void> answer = new BaseStudioNetEvent<>();
        answer.responseTag = "SubjectChatActvity_get_subject_info";
        answer.result = StudioHttpHelper.SUCCESS;
        answer.serverTime = System.currentTimeMillis();
        answer.response = (JSONObject) byCommand.invoke(StudioHttpHelper.getInstance(), rsps);
        EventBus.getDefault().post(answer);
        JobScreens.idle();

        List<String> texts = JobScreens.texts(screen);
        assertTrue(texts.toString(), texts.contains("HF case review"));
        // a text subject has no video area; its chat is shown
        assertEquals(View.GONE, screen.findViewById(R.id.videoContainer).getVisibility());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null);
    }

    @Test
    public void cancellingTheScorePromptClosesItAndThePage() throws Exception {
        SubjectChatActvity screen = JobScreens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(70L).subjectTitle("Heart failure case").get());
        deliverSubject(screen, new JSONObject().put("subjectTitle", "HF case review")
                .put("subjectType", 1).put("subjectRole", 3).put("liveStatus", 9));

        // a listener who has watched for over three minutes is asked for a score on leaving
        screen.onPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3).plusSeconds(1));
        screen.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tv_cancel).performClick();
        JobScreens.idle();
        assertFalse(prompt.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveVideoSubjectShowsItsStream() throws Exception {
        // a viewer with no bound phone: the live stream starts at once
        DSApplication.userInfo = new UserInfo();
        SubjectChatActvity screen = JobScreens.open(SubjectChatActvity_.intent(RuntimeEnvironment.getApplication())
                .studioId(7L).subjectId(71L).subjectTitle("ECG live").get());
        deliverSubject(screen, new JSONObject().put("subjectTitle", "ECG live").put("subjectType", 2)
                .put("subjectRole", 3).put("liveStatus", 1).put("livePullUrl", "http://live.example/s/71.flv"));

        SubjectVideoWatcherFragment watcher = (SubjectVideoWatcherFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_living);
        assertEquals(View.VISIBLE, watcher.getView().findViewById(R.id.tx_play_view).getVisibility());
    }

    /** The server's replies to the page's three commands, handed to this page as StudioHttpHelper hands them on. */
    private static void deliverSubject(SubjectChatActvity screen, JSONObject subject) throws Exception {
        JSONArray rsps = new JSONArray()
                .put(reply("get_subject_info", subject))
                .put(reply("get_subject_share", new JSONObject().put("shareTitle", "Heart failure")
                        .put("shareUrl", "https://studio.example/s/70")))
                .put(reply("get_subject_live_actions", new JSONObject()));
        Method byCommand = StudioHttpHelper.class.getDeclaredMethod("toResponseMap", JSONArray.class);
        byCommand.setAccessible(true);
        BaseStudioNetEvent<Void> answer = new BaseStudioNetEvent<>();
        answer.responseTag = "SubjectChatActvity_get_subject_info";
        answer.result = StudioHttpHelper.SUCCESS;
        answer.serverTime = System.currentTimeMillis();
        answer.response = (JSONObject) byCommand.invoke(StudioHttpHelper.getInstance(), rsps);
        screen.onNetResponse(answer);
        JobScreens.idle();
    }

    private static JSONObject reply(String cmd, JSONObject body) throws Exception {
        return new JSONObject().put("head", new JSONObject().put("cmd", cmd).put("msg", "ok").put("result", 0)).put("body", body);
    }
}

package cn.org.dalrifen.solterex.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.agora.apply.LiveApplyActivity;
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity;
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import com.herewhite.sdk.Room;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39 live room: joining needs all three fields; an applicant's request goes out over the whiteboard room, and the host's yes for this applicant opens the live room under its name. */
@RunWith(RobolectricTestRunner.class)
public class J39LiveRoomTest {

    @Test
    public void joinFormAndApplyUntilTheHostAccepts() throws Exception {
        Activity join = JobScreens.open(JobScreens.route("/app/agoraLive"));
        View submit = join.findViewById(R.id.submit_btn);
        assertFalse("empty form: join is off", submit.isEnabled());
        ((EditText) join.findViewById(R.id.password_edit)).setText("Dr Li");
        EditText liveId = join.findViewById(R.id.phone_edit);
        assertEquals("the live id is typed on a number pad", InputType.TYPE_CLASS_NUMBER, liveId.getInputType() & InputType.TYPE_MASK_CLASS);
        liveId.setText("7001");
        assertFalse(submit.isEnabled());
        ((EditText) join.findViewById(R.id.code_edit)).setText("A7");
        assertTrue(submit.isEnabled());

        // the join answer as the server sends it, parsed by the app's parser: live 7001 is on, whiteboard room "room-7001"
        AgoraLiveData data = JsonUtils.getGson().fromJson("{\"sys\":{\"liveId\":7001,\"userId\":42,\"agoraToken\":\"agora-7001\","
                + "\"netlessUuid\":\"room-7001\",\"netlessRoomToken\":\"token-7001\"},\"live\":{\"liveId\":7001,\"liveStatus\":1,\"name\":\"Grand rounds\"}}",
                AgoraLiveData.class);
        AgoraLiveCache.Companion.getInstance().deleteAgreeCache(7001L);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveApplyActivity.Companion.start(caller, new AgoraLiveParams("Dr Li", true, false, data));
        LiveApplyActivity apply = JobScreens.open(JobScreens.nextStarted());
        assertTrue(JobScreens.texts(apply).toString(), JobScreens.texts(apply).contains(apply.getString(R.string.app_component_tips_request_wait)));

        View applyButton = apply.findViewById(R.id.btnApplyJoinLive);
        applyButton.performClick();
        JobScreens.idle();
        assertTrue(JobScreens.texts(apply).toString(), JobScreens.texts(apply).contains(apply.getString(R.string.app_component_tips_request_commit)));
        assertFalse("request sent: no second one while waiting", applyButton.isEnabled());

        Room.deliver("room-7001", "resApply", answer(43, 1));
        JobScreens.idle();
        assertNull("a yes for another applicant opens nothing", JobScreens.nextStarted());
        Room.deliver("room-7001", "resApply", answer(42, 1));
        JobScreens.idle();
        Intent room = JobScreens.nextStarted();
        assertNotNull("accepted: the live room opens", room);
        assertEquals(AgoraLivingActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(apply.isFinishing());
        assertTrue(AgoraLiveCache.Companion.getInstance().hasAgreeCache(7001L));
        Activity living = JobScreens.open(room);
        assertFalse(living.isFinishing());
        assertTrue(JobScreens.texts(living).toString(), JobScreens.texts(living).contains("Grand rounds"));
    }

    private static Map<String, Object> answer(int receiverUid, int status) {
        Map<String, Object> m = new HashMap<>();
        m.put("receiveUid", receiverUid);
        m.put("applyStatus", status);
        return m;
    }
}

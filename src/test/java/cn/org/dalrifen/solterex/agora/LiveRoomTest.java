package cn.org.dalrifen.solterex.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.os.Parcel;
import backend.Sockets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import org.robolectric.util.ReflectionHelpers;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.org.dalrifen.solterex.Backend;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import static org.robolectric.Shadows.shadowOf;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.agora.apply.LiveApplyActivity;
import cn.org.dalrifen.solterex.agora.living.AgoraEnginePresenter;
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity;
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks;
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import com.herewhite.sdk.Room;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Live room: joining with the room's number and code enters the live the server holds, under its title, and the
 * room's socket lists its members (the host already there and the one who joined); a wrong code is refused. Also:
 * joining needs all three fields; an applicant's request goes out over the whiteboard room, and the host's yes for this applicant opens the live room under its name; the
 * microphone muted turns the member's own audio off; the room, opened from its Intent as the system hands it over (parcelled), opens its socket with the user's session. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void joinedRoomShowsItsTitleAndMembers() throws Exception {
        // the Agora libraries are present, as after their download; camera and microphone are allowed
        Backend.pluginsInstalled();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");

        // the room's socket is opened for a signed-in user (as the Dart login page hands the user over)
        Screens.signIn("/app/drugHomePage", 1002, "s-1002-7c21");

        Activity join = Screens.open(Screens.route("/app/agoraLive"));
        ((EditText) join.findViewById(R.id.password_edit)).setText("Dr Wu");
        ((EditText) join.findViewById(R.id.phone_edit)).setText("7001");
        ((EditText) join.findViewById(R.id.code_edit)).setText("X9");
        int asked = Backend.exchanges(ENTER).size();
        join.findViewById(R.id.submit_btn).performClick();
        JSONObject refused = Backend.awaitExchange(ENTER, asked).getJSONObject("answer");
        assertEquals(300, refused.getInt("code"));
        assertNull("a wrong code opens nothing", Screens.nextStarted());

        ((EditText) join.findViewById(R.id.code_edit)).setText("A7");
        asked = Backend.exchanges(ENTER).size();
        join.findViewById(R.id.submit_btn).performClick();
        assertEquals(200, Backend.awaitExchange(ENTER, asked).getJSONObject("answer").getInt("code"));
        Intent room = Screens.nextStarted();
        assertNotNull("the live is on: the room opens", room);
        assertEquals(AgoraLivingActivity.class.getName(), room.getComponent().getClassName());
        // the system hands the room its Intent through a Parcel, as on a device
        Parcel parcel = Parcel.obtain();
        room.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // the room's socket, as the server hears it open (and then keeps its members as before)
        List<JSONObject> opened = new CopyOnWriteArrayList<>();
        BiConsumer<String, Object> members = ReflectionHelpers.getStaticField(Sockets.class, "roomOpenListener");
        ReflectionHelpers.setStaticField(Sockets.class, "roomOpenListener", (BiConsumer<String, Object>) (liveId, params) -> {
            members.accept(liveId, params);
            try {
                opened.add(new JSONObject(params.toString()));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        try {
            Activity living = Screens.open(delivered);
            assertTrue(Screens.texts(living).toString(), Screens.texts(living).contains("急性胸痛的快速鉴别诊断"));
            Backend.waitFor("the room's socket open", () -> !opened.isEmpty());
            assertEquals("the socket carries the user's session", "s-1002-7c21", opened.get(0).optString("session", null));

            // the room's socket tells the members: the host, and this user once joined
            Backend.waitFor("this user in the room", () -> inRoom("Dr Wu"));
            living.findViewById(R.id.tvMember).performClick();
            Screens.idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Backend.waitFor("the members listed", () -> memberNames(popup).contains("Dr Wu"));
            assertTrue(memberNames(popup).toString(), memberNames(popup).contains("李明（主讲）"));
            living.finish();
        } finally {
            ReflectionHelpers.setStaticField(Sockets.class, "roomOpenListener", members);
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    private static final String ENTER = "/ysz-live/subject/enterAgoraLive";

    private static boolean inRoom(String nickName) {
        try {
            return Backend.find("live_members", "nickName", nickName) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> memberNames(PopupWindow popup) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 800, content.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        texts(content, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void joinFormAndApplyUntilTheHostAccepts() throws Exception {
        Activity join = Screens.open(Screens.route("/app/agoraLive"));
        View submit = join.findViewById(R.id.submit_btn);
        assertFalse("empty form: join is off", submit.isEnabled());
        ((EditText) join.findViewById(R.id.password_edit)).setText("Dr Li");
        EditText liveId = join.findViewById(R.id.phone_edit);
        assertEquals("the live id is typed on a number pad", InputType.TYPE_CLASS_NUMBER, liveId.getInputType() & InputType.TYPE_MASK_CLASS);
        liveId.setText("7001");
        assertFalse(submit.isEnabled());
        ((EditText) join.findViewById(R.id.code_edit)).setText("A7");
        assertTrue(submit.isEnabled());
        // a live id too long to be a number: the join error, nothing asked, nothing opened
        liveId.setText("12345678901234567890");
        int asked = Backend.exchanges(ENTER).size();
        submit.performClick();
        Screens.idle();
        assertEquals(join.getString(R.string.format_join_live_error), Screens.toastText());
        assertEquals(asked, Backend.exchanges(ENTER).size());
        assertNull(Screens.nextStarted());

        // the join answer as the server sends it, parsed by the app's parser: live 7001 is on, whiteboard room "room-7001"
        AgoraLiveData data = JsonUtils.getGson().fromJson("{\"sys\":{\"liveId\":7001,\"userId\":42,\"agoraToken\":\"agora-7001\","
                + "\"netlessUuid\":\"room-7001\",\"netlessRoomToken\":\"token-7001\"},\"live\":{\"liveId\":7001,\"liveStatus\":1,\"name\":\"Grand rounds\"}}",
                AgoraLiveData.class);
        AgoraLiveCache.Companion.getInstance().deleteAgreeCache(7001L);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveApplyActivity.Companion.start(caller, new AgoraLiveParams("Dr Li", true, false, data));
        LiveApplyActivity apply = Screens.open(Screens.nextStarted());
        assertTrue(Screens.texts(apply).toString(), Screens.texts(apply).contains(apply.getString(R.string.app_component_tips_request_wait)));

        View applyButton = apply.findViewById(R.id.btnApplyJoinLive);
        assertEquals(apply.getString(R.string.app_component_apply), ((TextView) applyButton).getText().toString());
        // another applicant's request in the same room leaves this one's apply as it was
        Map<String, Object> other = new HashMap<>();
        other.put("uid", 43);
        other.put("nickName", "Dr Wang");
        Room.deliver("room-7001", "apply", other);
        Screens.idle();
        assertTrue(Screens.texts(apply).toString(), Screens.texts(apply).contains(apply.getString(R.string.app_component_tips_request_wait)));
        assertTrue(applyButton.isEnabled());
        applyButton.performClick();
        Screens.idle();
        assertTrue(Screens.texts(apply).toString(), Screens.texts(apply).contains(apply.getString(R.string.app_component_tips_request_commit)));
        assertFalse("request sent: no second one while waiting", applyButton.isEnabled());

        Room.deliver("room-7001", "resApply", answer(43, 1));
        Screens.idle();
        assertNull("a yes for another applicant opens nothing", Screens.nextStarted());
        Room.deliver("room-7001", "resApply", answer(42, 1));
        Screens.idle();
        Intent room = Screens.nextStarted();
        assertNotNull("accepted: the live room opens", room);
        assertEquals(AgoraLivingActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(apply.isFinishing());
        assertTrue(AgoraLiveCache.Companion.getInstance().hasAgreeCache(7001L));
        Activity living = Screens.open(room);
        assertFalse(living.isFinishing());
        assertTrue(Screens.texts(living).toString(), Screens.texts(living).contains("Grand rounds"));
    }

    /** In the room the microphone muted turns this member's audio off; unmuted, it is on again. */
    @Test
    public void mutingTheMicrophoneTurnsTheOwnAudioOff() {
        io.agora.rtc.RtcEngine.destroy();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData sys = new cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData();
        sys.setAgoraAppId("app-7001");
        sys.setLiveId(7001L);
        sys.setUserId(42);
        sys.setAgoraToken("agora-7001");
        AgoraEnginePresenter engine = new AgoraEnginePresenter(new AgoraLivingCallbacks.LivingView() {
            @Override
            public android.content.Context getContext() {
                return room;
            }

            @Override
            public void showState(int resId) {
            }

            @Override
            public void onScreenShareStarted(int agoraId) {
            }

            @Override
            public void setVolume(int audioLevel) {
            }

            @Override
            public boolean isAttached() {
                return false;
            }
        }, sys);
        android.widget.FrameLayout own = new android.widget.FrameLayout(room);
        engine.setVideo(42, own, true);
        engine.setMicMuted(true);
        assertTrue(String.valueOf(own.getChildAt(0).getContentDescription()),
                own.getChildAt(0).getContentDescription().toString().contains("audio off"));
        engine.setMicMuted(false);
        assertFalse(String.valueOf(own.getChildAt(0).getContentDescription()),
                own.getChildAt(0).getContentDescription().toString().contains("audio off"));
        io.agora.rtc.RtcEngine.destroy();
    }

    private static Map<String, Object> answer(int receiverUid, int status) {
        Map<String, Object> m = new HashMap<>();
        m.put("receiveUid", receiverUid);
        m.put("applyStatus", status);
        return m;
    }
}

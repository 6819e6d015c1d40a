/*
 * Tests the message centre across the server, the main socket, the badge counter and the Flutter
 * side. The first test swaps the backend's messages table for four rows, signs in user 1002, and
 * drives the server with dartCall as the Dart page would. It watches MessageNumHelper's counts,
 * which arrive over the socket, and restores the table and user in finally. The second test only
 * inspects the Flutter route the activity builds from its start parameters. The third feeds
 * messages straight into WebSocketMessageHandler and reads the MethodChannel calls those messages
 * produce.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.live.message.WebSocketMessageHandler;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.MessageCenterParams;
import com.google.gson.JsonParser;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre: opened on the unread tab, the Flutter message page is told which tab to show; the home hears of new unread messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * Path under which the message list requests are recorded; both the interaction list and the
     * inbox summary go through it.
     */
    private static final String MESSAGES = "/gw/user/getMessageList";

    /**
     * Signed in, the main socket brings the user's unread counts from the server, also when another user likes the
     * user's video; the message page reads the interactions (as the Dart page asks the server), they no longer count
     * as unread, and the socket says so at once.
     */
    @Test
    public void messagesReadNoLongerCountAsUnread() throws Exception {
        // replace returns the previous table contents, kept for the finally block. Rows 11 to 13
        // belong to user 1002: two interactions and one system notice. Row 14 belongs to user 1001
        // and must never be counted or marked read for 1002.
        String kept = cn.org.dalrifen.solterex.Backend.replace("messages", "["
                + "{\"id\":11,\"toUid\":1002,\"fromUid\":1001,\"category\":\"interact\",\"title\":\"Dr. Lin 回复了你的评论\",\"content\":\"下壁导联看II、III、aVF。\",\"isRead\":false,\"createTime\":1742300000000},"
                + "{\"id\":12,\"toUid\":1002,\"fromUid\":1001,\"category\":\"interact\",\"title\":\"Dr. Lin 赞了你的视频\",\"content\":\"心房颤动患者的抗凝要点\",\"isRead\":false,\"createTime\":1742400000000},"
                + "{\"id\":13,\"toUid\":1002,\"fromUid\":0,\"category\":\"sys\",\"title\":\"课程更新\",\"content\":\"你收藏的课程有新章节\",\"isRead\":false,\"createTime\":1742100000000},"
                + "{\"id\":14,\"toUid\":1001,\"fromUid\":0,\"category\":\"interact\",\"title\":\"Hao 关注了你\",\"content\":\"\",\"isRead\":false,\"createTime\":1742000000000}]");
        try {
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1002, "s-1002-7c21");
            // Sign-in creates the socket manager asynchronously; without this wait, the pushes
            // below could happen before any socket exists.
            cn.org.dalrifen.solterex.Backend.waitFor("the socket manager", () -> cn.org.dalrifen.solterex.engine.init.AppInitHelper.getWebSocketManager() != null);

            // the message centre opens (unread tab); the signed-in screen connects the main socket
            android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
            MessageCenterActivity.start(from, new MessageCenterParams(MessageCenterActivity.TYPE_UNREAD));
            // start only records an intent on the launcher, so the activity is built from that
            // intent to actually open it.
            Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            cn.org.dalrifen.solterex.component.badge.MessageNumHelper badge = cn.org.dalrifen.solterex.component.badge.MessageNumHelper.getInstance();

            // another user likes this user's video: the server tells this user's socket the new counts at once
            cn.org.dalrifen.solterex.Backend.dartCall("/ysz-content/contribution/video/sup", "{\"isSup\":true,\"typeId\":603}", "s-1001-3f9a");
            cn.org.dalrifen.solterex.Backend.waitFor("the unread counts from the socket",
                    () -> badge.getCounts() != null && badge.getCounts().getTotalNum() == 4);
            assertEquals(3, badge.getCounts().getInteractNum());
            assertEquals(1, badge.getCounts().getSysNum());

            // the page shows the interactions, newest first, unread when shown
            int asked = cn.org.dalrifen.solterex.Backend.exchanges(MESSAGES).size();
            // type 1 asks for the interactions; the answer is read from the exchange at index
            // asked, which is the one this call made.
            cn.org.dalrifen.solterex.Backend.dartCall(MESSAGES, "{\"type\":1}", "s-1002-7c21");
            org.json.JSONArray shown = cn.org.dalrifen.solterex.Backend.exchanges(MESSAGES).get(asked)
                    .getJSONObject("answer").getJSONObject("body").getJSONArray("list");
            // Three interactions for 1002: the two seeded ones and the one made by the like. Row
            // 14 is excluded because it belongs to user 1001.
            assertEquals(3, shown.length());
            assertEquals("Dr. Lin 赞了你的视频", shown.getJSONObject(0).getString("title"));
            // The list item's brief carries the message row's content.
            assertEquals("心房颤动患者的抗凝要点", shown.getJSONObject(0).getString("brief"));
            // Each item still reports num 1 because it was unread when the list was built.
            assertEquals(1, shown.getJSONObject(1).getInt("num"));
            // Reading marks the interactions read on the server, which pushes new counts over the
            // socket: 4 − 3 leaves a total of 1, and the interaction count drops to 0.
            cn.org.dalrifen.solterex.Backend.waitFor("the counts after reading",
                    () -> badge.getCounts().getTotalNum() == 1 && badge.getCounts().getInteractNum() == 0);

            // the inbox counts what is left: the notice only; another user's messages are not this user's
            cn.org.dalrifen.solterex.Backend.dartCall(MESSAGES, "{}", "s-1002-7c21");
            org.json.JSONArray inbox = cn.org.dalrifen.solterex.Backend.exchanges(MESSAGES).get(asked + 1)
                    .getJSONObject("answer").getJSONObject("body").getJSONArray("list");
            assertEquals(0, inbox.getJSONObject(0).getInt("num"));
            assertEquals(1, inbox.getJSONObject(2).getInt("num"));
            // Row 14 is still unread, so reading as 1002 touched only 1002's rows.
            org.junit.Assert.assertFalse(cn.org.dalrifen.solterex.Backend.find("messages", "id", 14).getBoolean("isRead"));
        } finally {
            // Runs even when an assertion fails: it removes the like, restores the seeded table
            // and signs out, so later tests see the original data.
            cn.org.dalrifen.solterex.Backend.dartCall("/ysz-content/contribution/video/sup", "{\"isSup\":false,\"typeId\":603}", "s-1001-3f9a");
            cn.org.dalrifen.solterex.Backend.replace("messages", kept);
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    @Test
    public void unreadEntryOpensMessagePageOnUnreadTab() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        // TYPE_UNREAD is the parameter that should select the unread tab in the Flutter page.
        MessageCenterActivity.start(from, new MessageCenterParams(MessageCenterActivity.TYPE_UNREAD));
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's initial route is a URI; the Dart page gets its arguments as a JSON string
        // in the "rk" query parameter.
        Uri route = Uri.parse(page.getFragment().getInitialRoute());
        assertEquals("/app/message", route.getPath());
        String args = route.getQueryParameter("rk");
        assertNotNull("the page gets no arguments: " + route, args);
        // currentIndex 1 is the tab index the unread entry must open on.
        assertEquals(1, JsonParser.parseString(args).getAsJsonObject().get("currentIndex").getAsInt());
    }

    @Test
    public void socketCountsReachTheFlutterHome() throws Exception {
        Screens.open(Screens.route("/app/home"));
        // Clearing first leaves only the invocations these two socket messages trigger.
        MethodChannel.clearInvocations();
        // the socket pushes new unread counts, then a new post of a followed author
        new WebSocketMessageHandler().onMessage("{\"code\":200,\"businessType\":102,\"data\":{\"totalNum\":3}}");
        new WebSocketMessageHandler().onMessage("{\"code\":200,\"businessType\":103,\"data\":{\"status\":1}}");
        // Idling runs any work the handler posted to the main looper before the invocations are
        // read.
        Screens.idle();
        List<String> toHome = new ArrayList<>();
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            toHome.add(i.method);
        }
        assertTrue(toHome.toString(), toHome.contains("msg.unreadNum"));
        assertTrue(toHome.toString(), toHome.contains("ui.homeAttentionDot"));
    }
}

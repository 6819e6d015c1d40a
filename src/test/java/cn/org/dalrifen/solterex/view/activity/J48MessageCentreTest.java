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
import cn.org.dalrifen.solterex.JobScreens;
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

/** J48 message centre: opened on the unread tab, the Flutter message page is told which tab to show; the home hears of new unread messages. */
@RunWith(RobolectricTestRunner.class)
public class J48MessageCentreTest {

    @Test
    public void unreadEntryOpensMessagePageOnUnreadTab() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        MessageCenterActivity.start(from, new MessageCenterParams(MessageCenterActivity.TYPE_UNREAD));
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Uri route = Uri.parse(page.getFragment().getInitialRoute());
        assertEquals("/app/message", route.getPath());
        String args = route.getQueryParameter("rk");
        assertNotNull("the page gets no arguments: " + route, args);
        assertEquals(1, JsonParser.parseString(args).getAsJsonObject().get("currentIndex").getAsInt());
    }

    @Test
    public void socketCountsReachTheFlutterHome() throws Exception {
        JobScreens.open(JobScreens.route("/app/home"));
        MethodChannel.clearInvocations();
        // the socket pushes new unread counts, then a new post of a followed author
        new WebSocketMessageHandler().onMessage("{\"code\":200,\"businessType\":102,\"data\":{\"totalNum\":3}}");
        new WebSocketMessageHandler().onMessage("{\"code\":200,\"businessType\":103,\"data\":{\"status\":1}}");
        JobScreens.idle();
        List<String> toHome = new ArrayList<>();
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            toHome.add(i.method);
        }
        assertTrue(toHome.toString(), toHome.contains("msg.unreadNum"));
        assertTrue(toHome.toString(), toHome.contains("ui.homeAttentionDot"));
    }
}

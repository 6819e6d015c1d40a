package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import event.FocusEvent3;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17 article topics / columns: a topic opens natively (or as H5 when it has a web link) and follows follow-state changes. */
@RunWith(RobolectricTestRunner.class)
public class J17ArticleTopicTest {

    @Test
    public void topicOpensWithItsIdAndShowsFollowChangesOfThatTopicOnly() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent web = ArticleTopicDetailActivity.buildIntent(caller, new ArticleTopicDetailParams(77L, -100, 1),
                "https://web.portal.example/topic/77");
        assertEquals(BaseH5Activity.class.getName(), web.getComponent().getClassName());

        Intent nativeTopic = ArticleTopicDetailActivity.buildIntent(caller, new ArticleTopicDetailParams(77L, -100, 1), null);
        Activity topic = JobScreens.open(nativeTopic);
        assertEquals(77, JobScreens.flutterArgs(topic).getLong("typeId"));

        MethodChannel.clearInvocations();
        EventBus.getDefault().post(new FocusEvent3(0, 78L, 1));
        EventBus.getDefault().post(new FocusEvent3(0, 77L, 1));
        JobScreens.idle();
        List<Map<?, ?>> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("articleColumn.focus".equals(call.method)) {
                sent.add((Map<?, ?>) call.arguments);
            }
        }
        assertEquals(1, sent.size());
        assertEquals(77L, sent.get(0).get("topicId"));
        assertEquals(Boolean.TRUE, sent.get(0).get("attention"));
    }
}

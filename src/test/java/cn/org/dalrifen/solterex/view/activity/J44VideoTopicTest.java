package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailFragment;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wendu.dsbridge.DWebView;

/** J44 video topics: a web page opens a video topic; the topic page is titled with it and gets its id; a video opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class J44VideoTopicTest {

    @Test
    public void webPageOpensVideoTopicWithTitleAndId() throws Exception {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/ugc/topics.html\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) page.getFragment()).getWebView();
        view.callFromPage("base.register", JSONObject.quote("[1]"));
        view.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"VideoTopicActivity_\",\"extras\":{\"title\":\"Sepsis in 60 seconds\",\"id\":12}}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoTopicActivity.class.getName(), next.getComponent().getClassName());
        VideoTopicActivity topic = Robolectric.buildActivity(VideoTopicActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sepsis in 60 seconds", topic.getTitle().toString());
        Uri route = Uri.parse(topic.getFragment().getInitialRoute());
        assertEquals("/app/videoTheme", route.getPath());
        JsonObject args = JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject();
        assertEquals(12L, args.get("typeId").getAsLong());

        // a video of the topic opens its detail page, which holds the video fragment
        FragmentActivity video = JobScreens.open(JobScreens.route("/app/ugcVideoDetail").putExtra("rk", "{\"typeId\":31}"));
        assertFalse(video.isFinishing());
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.icon) instanceof UgcVideoDetailFragment);
    }
}

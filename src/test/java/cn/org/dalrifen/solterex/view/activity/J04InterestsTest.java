package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import cn.org.dalrifen.solterex.JobScreens;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J04 interests and channels: the interest picker answers its caller; the channel picker gets the channels offered. */
@RunWith(RobolectricTestRunner.class)
public class J04InterestsTest {

    @Test
    public void interestPickerAnswersItsCallerAndChannelPickerGetsTheChannels() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InterestAreaActivity.start(home, 41);
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(41, asked.requestCode);
        assertEquals("/app/interestArea", JobScreens.flutterRoute(JobScreens.open(asked.intent)));

        Activity channels = JobScreens.open(JobScreens.route("/app/subSelectChannels")
                .putExtra("rk", "{\"typeId\":6,\"list\":[{\"type\":1,\"name\":\"Cardiology\"},{\"type\":2,\"name\":\"Oncology\"}]}"));
        JSONArray offered = JobScreens.flutterArgs(channels).getJSONArray("list");
        assertEquals(2, offered.length());
        assertEquals("Oncology", offered.getJSONObject(1).getString("name"));
        assertEquals(6, JobScreens.flutterArgs(channels).getLong("typeId"));
    }
}

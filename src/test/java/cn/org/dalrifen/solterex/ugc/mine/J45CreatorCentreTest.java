package cn.org.dalrifen.solterex.ugc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J45 creator centre: /app/ugcFans lists a creator's fans or followed users under the matching title. */
@RunWith(RobolectricTestRunner.class)
public class J45CreatorCentreTest {

    @Test
    public void fansRouteShowsListOfThatCreatorUnderItsTitle() {
        assertListOpened("{\"uid\":\"77\",\"type\":" + FansAttentionFragment.TYPE_FOLLOW + "}", R.string.user_follow,
                FansAttentionFragment.TYPE_FOLLOW);
        assertListOpened("{\"uid\":\"77\",\"type\":" + FansAttentionFragment.TYPE_FANS + "}", R.string.user_fans,
                FansAttentionFragment.TYPE_FANS);
    }

    private static void assertListOpened(String routeJson, int title, int type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, FansAttentionActivity.class).putExtra("rk", routeJson);
        FansAttentionActivity list = Robolectric.buildActivity(FansAttentionActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FansAttentionFragment fragment = (FansAttentionFragment) list.getSupportFragmentManager().getFragments().get(0);
        assertEquals("77", fragment.requireArguments().getString(FansAttentionFragment.UID_KEY));
        assertEquals(type, fragment.requireArguments().getInt(FansAttentionFragment.TYPE_KEY));
        List<String> texts = ScreenTexts.of(list);
        assertTrue(texts.toString(), texts.contains(list.getString(title)));
    }
}

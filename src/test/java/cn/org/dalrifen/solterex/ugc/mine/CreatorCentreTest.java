/*
 * Opens a creator's centre page as a signed-in user and follows its fans and follow counts into
 * FansAttentionActivity. Each list must ask the user-list endpoint with the matching type and show
 * the matching title. The Backend helper is seeded with a follow from user 1001 to creator 1002
 * and a one-entry app_versions table. That table is restored in finally, together with the static
 * user info. The second test opens FansAttentionActivity straight from route JSON under "rk" and
 * checks the fragment's uid and type arguments and the visible title.
 */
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

/** Creator centre: /app/ugcFans lists a creator's fans or followed users under the matching title. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCentreTest {

    /**
     * Creator-info endpoint whose exchanges are counted and awaited when the creator page opens.
     */
    private static final String INFO = "/ysz-content/ugcTopic/app/getTopicInfo";
    /**
     * User-list endpoint; the type in its request body tells fans from follows.
     */
    private static final String USERS = "/ysz-content/ugcTopic/queryUgcUserList";

    /**
     * A creator's page holds the creator and their shown videos from the server; its fans count opens the list of
     * fans (the viewer among them), its follow count the list of creators followed.
     */
    @Test
    public void creatorPageOpensItsFansAndFollows() throws Exception {
        // Seeds a follow of creator 1002 by user 1001, the viewer signed in below, so the viewer
        // is one of the creator's fans.
        cn.org.dalrifen.solterex.Backend.put("follows", "id", "{\"uid\":1001,\"kind\":\"author\",\"targetId\":1002,\"time\":1742500000000}");
        // no newer app version published (the creator page checks for one)
        String versions = cn.org.dalrifen.solterex.Backend.replace("app_versions", "[{\"version\":\"8.6.6\",\"force\":false}]");
        try {
            android.app.Activity home = cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1001, "s-1001-3f9a");

            // The count is taken before the page starts, so awaitExchange waits for the request
            // this page makes.
            int asked = cn.org.dalrifen.solterex.Backend.exchanges(INFO).size();
            UgcUserCenterActivity.start(home, new UgcUserCenterParams(1002L));
            UgcUserCenterActivity creator = cn.org.dalrifen.solterex.Screens.open(cn.org.dalrifen.solterex.Screens.nextStarted());
            cn.org.dalrifen.solterex.Backend.awaitExchange(INFO, asked);
            cn.org.dalrifen.solterex.Backend.waitFor("the creator's videos", () -> titles(creator).contains("心房颤动患者的抗凝要点"));
            // A video by another creator must be absent, showing the list holds only creator
            // 1002's videos.
            org.junit.Assert.assertFalse("another creator's video", titles(creator).contains("胸外按压的深度与频率"));
            // The header views are reached through the private binding field by reflection.
            java.lang.reflect.Field views = UgcUserCenterActivity.class.getDeclaredField("binding");
            views.setAccessible(true);
            cn.org.dalrifen.solterex.databinding.ActivityUgcUserCenterBinding header =
                    (cn.org.dalrifen.solterex.databinding.ActivityUgcUserCenterBinding) views.get(creator);
            assertEquals("Hao", header.tvUserName.getText().toString());
            assertEquals("Riverside Medical University", header.tvHospital.getText().toString());

            header.layoutFans.performClick();
            // openList pops the intent the last click started, so each click must come right
            // before its openList call.
            FansAttentionActivity fans = openList(creator, R.string.user_fans, FansAttentionFragment.TYPE_FANS);
            FansAttentionFragment fansList = (FansAttentionFragment) fans.getSupportFragmentManager().getFragments().get(0);
            cn.org.dalrifen.solterex.Backend.waitFor("the fans", () -> fansList.getItems().stream().anyMatch(f -> "Dr. Lin".equals(f.getNickname())));
            header.layoutAttention.performClick();
            // For follows, only the request type and the title are checked, not the list contents.
            openList(creator, R.string.user_follow, FansAttentionFragment.TYPE_FOLLOW);
        } finally {
            cn.org.dalrifen.solterex.Backend.replace("app_versions", versions);
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    /**
     * Pops the next intent started from the given screen and opens it, then waits for its
     * user-list request. It checks the body's type and the visible title and returns the opened
     * list.
     */
    private static FansAttentionActivity openList(android.app.Activity from, int title, int type) throws Exception {
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(FansAttentionActivity.class.getName(), open.getComponent().getClassName());
        // Counted before opening, so the awaited exchange is the list's own request.
        int asked = cn.org.dalrifen.solterex.Backend.exchanges(USERS).size();
        FansAttentionActivity list = cn.org.dalrifen.solterex.Screens.open(open);
        org.json.JSONObject ex = cn.org.dalrifen.solterex.Backend.awaitExchange(USERS, asked);
        assertEquals(type, ex.getJSONObject("body").getInt("type"));
        // The laid-out texts go into the failure message, so a missing title shows what was on
        // screen instead.
        assertTrue(laidOut(list).toString(), laidOut(list).contains(list.getString(title)));
        return list;
    }

    /** The titles the creator page holds for its list. */
    private static List<String> titles(UgcUserCenterActivity page) {
        List<String> out = new java.util.ArrayList<>();
        for (ArticleBean a : page.getArticles()) {
            out.add(a.getTitle());
        }
        return out;
    }

    private static List<String> laidOut(android.app.Activity activity) {
        // Texts are collected only after Screens.layout with 4000, so they come from a laid-out
        // screen.
        cn.org.dalrifen.solterex.Screens.layout(activity, 4000);
        return ScreenTexts.of(activity);
    }

    @Test
    public void fansRouteShowsListOfThatCreatorUnderItsTitle() {
        // The uid is sent as a string and must reach the fragment unchanged as "77".
        assertListOpened("{\"uid\":\"77\",\"type\":" + FansAttentionFragment.TYPE_FOLLOW + "}", R.string.user_follow,
                FansAttentionFragment.TYPE_FOLLOW);
        assertListOpened("{\"uid\":\"77\",\"type\":" + FansAttentionFragment.TYPE_FANS + "}", R.string.user_fans,
                FansAttentionFragment.TYPE_FANS);
    }

    /**
     * Builds the list screen from route JSON alone, with no click and no server wait. It checks
     * the first fragment's uid and type arguments and looks for the title among the screen texts.
     */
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

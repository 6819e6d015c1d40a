/*
 * Exercises the video topic screens under Robolectric. Web pages open native screens through the
 * bridge's view.startActByName call after base.register, and the opened activities are checked by
 * class, title and the route and rk arguments their fragment starts with. The ranking, aggregation
 * and detail tests count a path's exchanges, await the new one and then lay the screen out tall to
 * search its texts or list rows. Playback is read from the shown video views' content
 * descriptions. The tests that change the videos table or DSApplication.userInfo set them back at
 * the end.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Screens;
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

/**
 * Video topics: a web page opens a video topic; the topic page is titled with it and gets its id; a video opens its
 * detail page; the video aggregation page lists the feed's videos, and a tapped one plays on the detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTopicTest {

    /**
     * Path of the topic video feed; every opening of the ranking and the aggregation page waits
     * for one new exchange on it.
     */
    private static final String FEED = "/ysz-content/tag/queryUgcFeedList";
    /**
     * Path of the like request sent by the praise count.
     */
    private static final String SUP = "/ysz-content/contribution/video/sup";
    /**
     * Title text used to find the ranking row, and the content of the like's message.
     */
    private static final String ST = "一分钟看懂心电图ST段抬高";

    /**
     * A web page opens a topic's ranking: the topic's shown videos come from the server with their comments and likes;
     * a like is kept (the creator gets an unread interaction), and the ranking opened again puts the liked video first.
     */
    @Test
    public void topicRankingListsItsVideosAndKeepsALike() throws Exception {
        // Signs user 1002 in so that the like is sent as this user.
        cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1002, "s-1002-7c21");
        // Stores one comment by this user on type 6 and typeId 601 before the ranking is opened,
        // so the server's answer already includes it.
        cn.org.dalrifen.solterex.Backend.put("comments", "commentId",
                "{\"type\":6,\"typeId\":601,\"uid\":1002,\"content\":\"对应导联的ST段压低也要留意\",\"commentTime\":1742200000}");

        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/ugc/ranking.html\"}");
        // setup() brings the web page up; idling lets its fragment and web view attach.
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) page.getFragment()).getWebView();
        // The page registers first, then asks for a native screen by class name; JSONObject.quote
        // wraps each argument as a JSON string.
        view.callFromPage("base.register", JSONObject.quote("[1]"));
        view.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"DSActivityTagListViewController\",\"extras\":{\"typeId\":5}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The ranking's intent as the bridge started it; it is reused for both openings.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(cn.org.dalrifen.solterex.ugc.chunwan.ActivityRankActivity.class.getName(), next.getComponent().getClassName());

        android.app.Activity rank = openRanking(next);
        java.util.List<String> texts = cn.org.dalrifen.solterex.Screens.texts(rank);
        org.junit.Assert.assertTrue(texts.toString(), texts.contains("心血管"));
        org.junit.Assert.assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("心房颤动患者的抗凝要点")));
        // The feed holds only this topic's accepted videos, so the other topic's video and the
        // rejected one are absent.
        org.junit.Assert.assertFalse("another topic's video", texts.stream().anyMatch(t -> t.contains("胸外按压的深度与频率")));
        org.junit.Assert.assertFalse("a rejected video", texts.stream().anyMatch(t -> t.contains("降压药联合用药示意")));
        android.view.View row = row(rank, ST);
        // The one comment stored above shows as this row's count.
        assertEquals("1", ((android.widget.TextView) row.findViewById(cn.org.dalrifen.solterex.R.id.tv_comment_num)).getText().toString());
        android.widget.TextView praise = row.findViewById(cn.org.dalrifen.solterex.R.id.tv_praise_num);
        assertEquals("0", praise.getText().toString());

        int liked = cn.org.dalrifen.solterex.Backend.exchanges(SUP).size();
        // Tapping the count sends one like; its answer is the exchange at the index counted just
        // before.
        praise.performClick();
        assertEquals(200, cn.org.dalrifen.solterex.Backend.awaitExchange(SUP, liked).getJSONObject("answer").getInt("code"));
        // The row is found again on each poll, because a refresh may bind the list anew.
        cn.org.dalrifen.solterex.Backend.waitFor("the like shown", () -> layout(rank) != null
                && "1".equals(((android.widget.TextView) row(rank, ST).findViewById(cn.org.dalrifen.solterex.R.id.tv_praise_num)).getText().toString()));
        // The like leaves a message naming the video, sent to creator 1001 as an unread
        // interaction.
        JSONObject told = cn.org.dalrifen.solterex.Backend.find("messages", "content", ST);
        assertEquals(1001, told.getInt("toUid"));
        assertEquals("interact", told.getString("category"));
        org.junit.Assert.assertFalse(told.getBoolean("isRead"));

        // opened again: the liked video leads the ranking, liked by this user
        android.app.Activity again = openRanking(next);
        // The first attached child is the top of the ranking, which now leads with the liked
        // video.
        android.view.View first = ((androidx.recyclerview.widget.RecyclerView) again.findViewById(cn.org.dalrifen.solterex.R.id.rv_list)).getChildAt(0);
        org.junit.Assert.assertTrue(((android.widget.TextView) first.findViewById(cn.org.dalrifen.solterex.R.id.tv_title)).getText().toString().contains(ST));
        android.widget.TextView kept = first.findViewById(cn.org.dalrifen.solterex.R.id.tv_praise_num);
        assertEquals("1", kept.getText().toString());
        // Selected marks a video this user has liked.
        org.junit.Assert.assertTrue(kept.isSelected());
        // Clears the signed-in user from the shared static field for later tests.
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    /**
     * Opens a ranking from the intent and returns it once the feed has been answered and the ST
     * video is on screen.
     */
    private static android.app.Activity openRanking(Intent intent) throws Exception {
        int asked = cn.org.dalrifen.solterex.Backend.exchanges(FEED).size();
        // A copy of the intent is opened, so both openings start from the same extras.
        android.app.Activity rank = cn.org.dalrifen.solterex.Screens.open(new Intent(intent));
        cn.org.dalrifen.solterex.Backend.awaitExchange(FEED, asked);
        cn.org.dalrifen.solterex.Backend.waitFor("the topic's videos", () -> layout(rank).stream().anyMatch(t -> t.contains(ST)));
        return rank;
    }

    /** Lays the screen out (a phone's width, a tall window) and answers its texts. */
    private static java.util.List<String> layout(android.app.Activity activity) {
        // A height of 4000 keeps the rows attached, so the texts include the whole list.
        cn.org.dalrifen.solterex.Screens.layout(activity, 4000);
        return cn.org.dalrifen.solterex.Screens.texts(activity);
    }

    /** The row of the ranking whose title holds the text. */
    private static android.view.View row(android.app.Activity rank, String title) {
        androidx.recyclerview.widget.RecyclerView list = rank.findViewById(cn.org.dalrifen.solterex.R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            // Matches titles that contain the text, since a shown title may hold more than the
            // search text.
            if (((android.widget.TextView) child.findViewById(cn.org.dalrifen.solterex.R.id.tv_title)).getText().toString().contains(title)) {
                return child;
            }
        }
        // Thrown when no attached row matches, which fails the test with the text it looked for.
        throw new AssertionError("no row for " + title);
    }

    /**
     * The video aggregation page lists the feed's videos under its title bar; a tapped video plays on the detail page
     * with its title and author in a light colour, and the detail pager's next page is the list's next video.
     */
    @Test
    public void aggregationPageListsTheFeedVideos() throws Exception {
        cn.org.dalrifen.solterex.Backend.pluginsInstalled();
        int asked = cn.org.dalrifen.solterex.Backend.exchanges(FEED).size();
        // Counts the feed exchanges first, so the await below waits for the one this page sends.
        android.app.Activity page = Screens.open(Screens.route("/app/videoAggregation"));
        cn.org.dalrifen.solterex.Backend.awaitExchange(FEED, asked);
        cn.org.dalrifen.solterex.Backend.waitFor("the videos", () -> layout(page).contains("心房颤动患者的抗凝要点"));
        // The title bar's text comes from the app's resources.
        assertTrue(layout(page).contains(page.getString(R.string.wonderful_video)));

        ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Tapping the first row starts the detail page, which is then opened from the recorded
        // intent.
        FragmentActivity detail = Screens.open(shadowOf(page).getNextStartedActivity());
        // The detail page is ready once the tapped title is shown and a video surface names the
        // 603 source.
        cn.org.dalrifen.solterex.Backend.waitFor("the tapped video on the detail page",
                () -> layout(detail).contains("心房颤动患者的抗凝要点") && surfaces(detail).toString().contains("603.mp4"));
        // Only the current page's surface is shown, so exactly one is found, and it reports that
        // it is playing.
        assertEquals("the page shows one video surface, the one playing", 1, surfaces(detail).size());
        assertTrue(surfaces(detail).get(0).contains("playing"));
        for (String text : new String[] {"心房颤动患者的抗凝要点", "Hao"}) {
            int color = ((android.widget.TextView) Screens.find(detail.getWindow().getDecorView(), text)).getCurrentTextColor();
            // Luminance runs from 0 for black to 1 for white, so above 0.5 means a light colour.
            assertTrue(text + " is light on the dark page", android.graphics.Color.luminance(color) > 0.5f);
        }
        // Moves the pager to its second page without animation; that page must show the list's
        // second video and its 602 source.
        Screens.find(detail.getWindow().getDecorView(), androidx.viewpager2.widget.ViewPager2.class).setCurrentItem(1, false);
        cn.org.dalrifen.solterex.Backend.waitFor("the list's next video",
                () -> layout(detail).contains("胸外按压的深度与频率") && surfaces(detail).toString().contains("602.mp4"));
    }

    /**
     * On a creator's videos the user swipes back to the second one and on to the last while the earlier ones are
     * asked for, then pulls up for the next page: the load-more closes once the server answers it.
     */
    @Test
    public void pullUpOnTheLastVideoClosesWhenTheNextPageArrives() throws Exception {
        cn.org.dalrifen.solterex.Backend.pluginsInstalled();
        // Path of the request for a creator's videos around the opened one.
        String context = "/ysz-content/contribution/video/getContext";
        // replace returns the table's previous contents; they are kept for the finally and used as
        // the base of the new list.
        String kept = cn.org.dalrifen.solterex.Backend.replace("videos", "[]");
        org.json.JSONArray videos = new org.json.JSONArray(kept);
        // Adds two newer videos by creator 1001. For i = 5 the ids are 605 and 7005, and the
        // publish time is the base plus one week of 604,800,000 ms; i = 6 adds two weeks.
        for (int i = 5; i <= 6; i++) {
            videos.put(new JSONObject("{\"typeId\":60" + i + ",\"contributionId\":700" + i + ",\"uid\":1001,\"title\":\"Newer "
                    + i + "\",\"videoUrl\":\"http://ugcvoice.example/ugc/60" + i + ".mp4\",\"coverImgUrl\":\"\",\"duration\":30,"
                    + "\"subjectTagId\":3,\"publishTime\":" + (1742630400000L + (i - 4) * 604_800_000L) + ",\"status\":1}"));
        }
        cn.org.dalrifen.solterex.Backend.replace("videos", videos.toString());
        try {
            // Opens video 605 with the same publish time it was given above: 1742630400000 +
            // 604800000 = 1743235200000.
            FragmentActivity detail = Screens.open(Screens.route("/app/ugcVideoDetail")
                    .putExtra("rk", "{\"typeId\":605,\"authorUid\":1001,\"publishTime\":1743235200000}"));
            androidx.viewpager2.widget.ViewPager2 pager = Screens.find(detail.getWindow().getDecorView(), androidx.viewpager2.widget.ViewPager2.class);
            // At least four items, with the current one at index 2 or later, means earlier videos
            // were loaded before the opened one.
            cn.org.dalrifen.solterex.Backend.waitFor("the creator's videos around the opened one",
                    () -> pager.getAdapter().getItemCount() >= 4 && pager.getCurrentItem() >= 2);
            int asked = cn.org.dalrifen.solterex.Backend.exchanges(context).size();
            // Swipes back to the second video and then jumps to the last, and at least one new
            // context request must follow.
            pager.setCurrentItem(1, false);
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            cn.org.dalrifen.solterex.Backend.awaitExchange(context, asked);

            com.scwang.smart.refresh.layout.SmartRefreshLayout pull =
                    Screens.find(detail.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
            // Recounts, so the load-more's request is the next exchange on this path.
            asked = cn.org.dalrifen.solterex.Backend.exchanges(context).size();
            // autoLoadMore returns true when it starts loading.
            assertTrue(pull.autoLoadMore());
            // Advances the main looper's clock by two seconds, so delayed work the load-more posts
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            // The load-more's request carries isLeft 1.
            assertEquals(1, cn.org.dalrifen.solterex.Backend.awaitExchange(context, asked).getJSONObject("body").getInt("isLeft"));
            cn.org.dalrifen.solterex.Backend.waitFor("the load-more closed", () -> {
                // Keeps advancing the clock until the refresh layout is back in its idle state.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
                return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
            });
        } finally {
            // Puts the videos table back as it was before the two added videos.
            cn.org.dalrifen.solterex.Backend.replace("videos", kept);
        }
    }

    /** A double tap's like effect on a video leaves the page's other delayed work to run, and hides itself after two seconds. */
    @Test
    public void aDoubleTapsLikeEffectLeavesThePagesOtherDelayedWorkToRun() throws Exception {
        FragmentActivity video = Screens.open(Screens.route("/app/ugcVideoDetail").putExtra("rk", "{\"typeId\":31}"));
        // The video fragment sits in the container whose id is R.id.icon.
        UgcVideoDetailFragment detail = (UgcVideoDetailFragment) video.getSupportFragmentManager().findFragmentById(R.id.icon);
        // A one-element array lets the posted lambda record that it ran.
        boolean[] ran = {false};
        // A task of the page itself, due after one second, posted before the double tap.
        video.getWindow().getDecorView().postDelayed(() -> ran[0] = true, 1000);
        // A down event at (100, 100) triggers the like effect.
        detail.dispatchTouchEffect(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(detail.getSvgaView().isShown());
        // Two seconds cover both the one-second task and the effect's hide.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("the page's own delayed task ran", ran[0]);
        assertFalse(detail.getSvgaView().isShown());
    }

    /** What the shown video surfaces of the screen show (the player's stand-in names its source and state). */
    private static java.util.List<String> surfaces(android.app.Activity activity) {
        // Walks the view tree breadth-first from the decor view. A shown video view adds its
        // content description ("null" when unset) and is not searched further; any other group, a
        // hidden video view among them, has its children queued.
        java.util.List<String> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof com.tencent.rtmp.ui.TXCloudVideoView && view.isShown()) {
                out.add(String.valueOf(view.getContentDescription()));
            } else if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return out;
    }

    /**
     * A web page opens a topic by class name; the topic page takes the title from the extras and
     * passes the id to its route as typeId.
     */
    @Test
    public void webPageOpensVideoTopicWithTitleAndId() throws Exception {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/ugc/topics.html\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) page.getFragment()).getWebView();
        view.callFromPage("base.register", JSONObject.quote("[1]"));
        // Asks for the topic screen by class name, with its title and an id of 12 as extras.
        view.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"VideoTopicActivity_\",\"extras\":{\"title\":\"Sepsis in 60 seconds\",\"id\":12}}"));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen started is VideoTopicActivity, the class without the trailing underscore.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoTopicActivity.class.getName(), next.getComponent().getClassName());
        VideoTopicActivity topic = Robolectric.buildActivity(VideoTopicActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sepsis in 60 seconds", topic.getTitle().toString());
        Uri route = Uri.parse(topic.getFragment().getInitialRoute());
        // The topic's fragment starts on the video theme route.
        assertEquals("/app/videoTheme", route.getPath());
        JsonObject args = JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject();
        // The extras' id of 12 reaches the route's rk as typeId.
        assertEquals(12L, args.get("typeId").getAsLong());

        // a video of the topic opens its detail page, which holds the video fragment
        FragmentActivity video = Screens.open(Screens.route("/app/ugcVideoDetail").putExtra("rk", "{\"typeId\":31}"));
        // The detail page stays open for typeId 31 and holds the video fragment in its R.id.icon
        // container.
        assertFalse(video.isFinishing());
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.icon) instanceof UgcVideoDetailFragment);
    }
}

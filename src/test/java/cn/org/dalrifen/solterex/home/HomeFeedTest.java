/*
 * Robolectric tests that host the home tab in a bare AppCompatActivity and check four things: its
 * channel bar, the feed list's row layouts, the rebinding of a reused record row, and teardown
 * right after a publish message. A fifth test checks that a guide overlay redraws when tapped.
 * Every test starts from openHomeTab, which builds the activity, installs a container with a
 * generated id and a stub bar of plain views, switches MainTabManager to the home tab and idles
 * the looper. The feed tests reach the list through HomeTabFragment.showPageFragment and the
 * recommend page's feeds fragment. They append their own rows after the ones the adapter already
 * holds and find those rows' adapter positions from the bean count, plus one when a header exists.
 */
package cn.org.dalrifen.solterex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.expiry.DataCache;
import cc.norrozo.showcaselib.image.ImageGuide;
import cc.norrozo.showcaselib.image.ImageGuideConfig;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.bean.MainTabOtherViews;
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean;
import cn.org.dalrifen.solterex.home.bean.feed.RecordListBean;
import cn.org.dalrifen.solterex.home.bean.feed.TopicBean;
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment;
import cn.org.dalrifen.solterex.home.channel.recommend.HomeTabRecommendChannelFragment;
import cn.org.dalrifen.solterex.utils.EventBusHelper;
import cn.org.dalrifen.solterex.view.adapter.ChannelArticleListNewAdapter;
import cn.org.dalrifen.solterex.view.adapter.RecordListLoopAdapter;
import event.VideoPublishProgressEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Home feed: the tab manager opens the home tab, whose channel bar holds the two local channels (follow,
 * recommend) before the channels last loaded from the server, with recommend selected and its feed in the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Request path of the feed list; counting its exchanges before the tab opens lets
     * awaitExchange wait for the request this tab sends rather than an earlier one.
     */
    private static final String FEED = "/ysz-content/queryAppFeedList";

    @Test
    public void homeTabShowsLocalThenCachedChannelsWithRecommendOpen() throws Exception {
        // the channel list as the last good server answer left it in the cache; the server answers the same list
        String channels = "[{\"catid\":12,\"name\":\"Cardiology\"},{\"catid\":-1,\"name\":\"dup\"},{\"catid\":12,\"name\":\"twice\"}]";
        // The cache is filled before the tab exists so the channel bar can build from it when
        // created; the list holds a repeated catid 12 and a catid -1 entry, and only "Cardiology"
        // may reach the bar.
        DataCache.forName("article").put(FocusListHelper.RECOMMEND_KEY, channels);
        // The previous categories value is kept in stored and written back on the last line, so
        // later tests see the server list they expect.
        String stored = Backend.replace("categories", channels);
        int before = Backend.exchanges(FEED).size();
        ActivityController<AppCompatActivity> controller = openHomeTab();
        AppCompatActivity home = controller.get();

        // The last HomeTabFragment found among the activity's fragments is kept for the checks
        // below.
        HomeTabFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                tab = (HomeTabFragment) f;
            }
        }
        ViewPager2 pager = tab.getBinding().viewPager2;
        List<String> shown = Screens.texts(home);
        // Screens.texts collects the strings on screen and the message prints them on failure;
        // both local channel labels and the cached channel's name must be among them.
        assertTrue(shown.toString(), shown.contains("关注") && shown.contains("推荐") && shown.contains("Cardiology"));
        // The assertion requires the catid -1 entry and the second catid 12 entry to be dropped,
        // so neither of their names shows.
        assertTrue(shown.toString(), !shown.contains("dup") && !shown.contains("twice"));
        // Three pages, two local channels plus the one surviving server channel, so the dropped
        // entries add no pages either.
        assertEquals(3, pager.getAdapter().getItemCount());
        // Index 1 is the second local channel, recommend, which must be the page selected on
        // opening.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab.showPageFragment() instanceof HomeTabRecommendChannelFragment);

        // after the server's feed, the list shows more rows: a text-only, a three-picture and a brief article, each in
        // its own row layout
        JSONObject answer = Backend.awaitExchange(FEED, before).getJSONObject("answer");
        String serverFirst = answer.getJSONObject("body").getJSONArray("data").getJSONObject(0).getString("title");
        HomeTabChannelFragment feed = (HomeTabChannelFragment)
                ((HomeTabRecommendChannelFragment) tab.showPageFragment()).getFeedsFragment();
        RecyclerView list = feed.getBinding().rvList;
        Backend.waitFor("the server's feed in the list", () -> list.getAdapter() != null
                && !((ChannelArticleListNewAdapter) list.getAdapter()).getBeans().isEmpty()
                && serverFirst.equals(((ChannelArticleListNewAdapter) list.getAdapter()).getBeans().get(0).getTitle()));
        ChannelArticleListNewAdapter adapter = (ChannelArticleListNewAdapter) list.getAdapter();
        List<FeedBean> rows = adapter.getBeans();
        // Adapter position of the first appended row: with 20 beans and a header, the header is
        // position 0 and the beans 1 to 20, so the new rows start at 21.
        int first = rows.size() + (adapter.getHeader() == null ? 0 : 1);
        // Each pair is a FeedBean type code and the view type the adapter must give it: 0, 27 and
        // 41 map to the no-image, three-image and small-image-brief layouts.
        int[][] types = {{0, ChannelArticleListNewAdapter.ITEM_TYPE_NO_IMG},
                {27, ChannelArticleListNewAdapter.ITEM_TYPE_THREE_IMG}, {41, ChannelArticleListNewAdapter.ITEM_TYPE_SMALL_IMG_BRIEF}};
        for (int[] type : types) {
            FeedBean row = new FeedBean();
            row.setType(type[0]);
            row.setTitle("Feed row " + type[0]);
            // Rows go into the adapter's own bean list and that same list is passed to
            // bindFeedList, so their positions line up with first.
            rows.add(row);
        }
        feed.bindFeedList(rows);
        // Idling runs the rebind and layout before view types and row texts are read.
        Screens.idle();
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i][1], adapter.getItemViewType(first + i));
            // Each row must show its own title, which shows that the chosen layout was bound to
            // the right bean.
            List<String> row = Screens.rowTexts(list, first + i);
            assertTrue(row.toString(), row.contains("Feed row " + types[i][0]));
        }
        // Puts back the categories value saved at the start.
        Backend.replace("categories", stored);
    }

    /**
     * Passes as long as nothing throws while the activity is paused, stopped and destroyed with
     * the success line still showing, or while the looper runs afterwards.
     */
    @Test
    public void leavingHomeRightAfterAPublishedVideoDoesNotCrash() throws Exception {
        ActivityController<AppCompatActivity> controller = openHomeTab();
        AppCompatActivity home = controller.get();

        // the upload reaches 100 percent, the home tab says so and the user leaves the screen before it hides
        EventBusHelper.post(new VideoPublishProgressEvent(100));
        String done = home.getString(R.string.video_post_success);
        Backend.waitFor("the published line on the home tab", () -> Screens.texts(home).contains(done));
        controller.pause().stop().destroy();
        // Runs main-looper work scheduled up to three seconds ahead, so delayed work left by the
        // message runs after the screen is destroyed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** A record row that the list reuses for another feed shows that feed's records, also after a feed without any. */
    @Test
    public void reusedRecordRowShowsTheNextFeedsRecords() throws Exception {
        AppCompatActivity home = openHomeTab().get();
        HomeTabFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                tab = (HomeTabFragment) f;
            }
        }
        RecyclerView list = ((HomeTabChannelFragment) ((HomeTabRecommendChannelFragment) tab.showPageFragment())
                .getFeedsFragment()).getBinding().rvList;
        // Only the adapter is awaited; any rows already in it stay, and the new feeds are appended
        // after them.
        Backend.waitFor("the feed list", () -> list.getAdapter() != null);
        ChannelArticleListNewAdapter adapter = (ChannelArticleListNewAdapter) list.getAdapter();
        List<FeedBean> rows = adapter.getBeans();
        int first = rows.size() + (adapter.getHeader() == null ? 0 : 1);
        // Three type-10 feeds, the first with no records, then one with "Live B", then one with
        // "Live C", so a single holder goes from empty to one record and then to another.
        for (String title : new String[] {null, "Live B", "Live C"}) {
            ArrayList<RecordListBean> records = new ArrayList<>();
            if (title != null) {
                RecordListBean record = new RecordListBean();
                record.setTitle(title);
                records.add(record);
            }
            FeedBean row = new FeedBean();
            row.setType(10);
            // Only the records argument of the topic is set; the other five are null.
            row.setTopic(new TopicBean(null, records, null, null, null, null));
            rows.add(row);
        }
        // One holder of the vertical-loop type is created by hand and bound to three positions in
        // a row, as the list does when it reuses a row.
        ChannelArticleListNewAdapter.BaseListVH holder = adapter.createViewHolder(list, ChannelArticleListNewAdapter.ITEM_TYPE_VERHICAL_LOOP);
        RecyclerView records = holder.itemView.findViewById(R.id.rv);
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, first + 1);
        // After the feed with no records, binding one that has records must make the inner list
        // visible again.
        assertEquals(View.VISIBLE, records.getVisibility());
        adapter.bindViewHolder(holder, first + 2);
        // The inner adapter must now hold the third feed's record, not the one left from the
        // second.
        assertEquals("Live C", ((RecordListLoopAdapter) records.getAdapter()).getBeans().get(0).getTitle());
    }

    /** A tap on a guide overlay that holds a second guide draws the overlay again, so the second guide's picture shows. */
    @Test
    public void tappedGuideOverlayIsDrawnAgainForTheNextGuide() throws Exception {
        AppCompatActivity home = openHomeTab().get();
        // Two configs on one drawable give the overlay a second guide to move to when tapped.
        ImageGuide guide = new ImageGuide(home).addConfigs(
                new ImageGuideConfig(null, R.drawable.ic_guide_activation_prescription_bg, 1, 0, 0, R.color.mask_color),
                new ImageGuideConfig(null, R.drawable.ic_guide_activation_prescription_bg, 2, 0, 40, R.color.mask_color));
        guide.attachTo(home);
        Screens.idle();
        // The invalidation flag is cleared after the first draw, so the check below sees only what
        // the click caused.
        shadowOf(guide).clearWasInvalidated();
        guide.performClick();
        assertTrue(shadowOf(guide).wasInvalidated());
    }

    /** Hosts the native home tab as MainTabManager does, in a plain screen (MainActivity does not create it). */
    private static ActivityController<AppCompatActivity> openHomeTab() {
        // The theme is set on the activity before setup runs onCreate, so it is in place before
        // any view is inflated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity home = controller.setup().get();
        FrameLayout container = new FrameLayout(home);
        // The generated id gives MainTabManager a container id to put the tab's fragment in.
        container.setId(View.generateViewId());
        home.setContentView(container);
        // MainTabManager takes the bottom bar as a holder of views; fresh unattached ones let it
        // run without a real bar layout.
        MainTabOtherViews bar = new MainTabOtherViews();
        bar.layoutMain = new ConstraintLayout(home);
        bar.tvHome = new TextView(home);
        bar.tvCourse = new TextView(home);
        bar.tvLive = new TextView(home);
        bar.tvMine = new TextView(home);
        // Switching to TAB_MIN brings up the HomeTabFragment that the tests then look up among the
        // activity's fragments.
        new MainTabManager(home, container.getId(), bar).switchTab(MainTabManager.TAB_MIN, null);
        // Idling runs the fragment transaction and pending posts, so the tab is attached when the
        // controller is returned.
        Screens.idle();
        return controller;
    }
}

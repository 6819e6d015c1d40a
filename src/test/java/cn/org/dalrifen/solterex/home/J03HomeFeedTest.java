package cn.org.dalrifen.solterex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.expiry.DataCache;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.bean.MainTabOtherViews;
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean;
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment;
import cn.org.dalrifen.solterex.home.channel.recommend.HomeTabRecommendChannelFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J03 home feed: the tab manager opens the home tab, whose channel bar holds the two local channels (follow,
 * recommend) before the channels last loaded from the server, with recommend selected and its feed in the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class J03HomeFeedTest {

    @Test
    public void homeTabShowsLocalThenCachedChannelsWithRecommendOpen() throws Exception {
        // the channel list as the last good server answer left it in the cache; the server answers the same list
        String channels = "[{\"catid\":12,\"name\":\"Cardiology\"},{\"catid\":-1,\"name\":\"dup\"},{\"catid\":12,\"name\":\"twice\"}]";
        DataCache.forName("article").put(FocusListHelper.RECOMMEND_KEY, channels);
        String stored = Backend.replace("categories", channels);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity home = controller.setup().get();
        FrameLayout container = new FrameLayout(home);
        container.setId(View.generateViewId());
        home.setContentView(container);
        MainTabOtherViews bar = new MainTabOtherViews();
        bar.layoutMain = new ConstraintLayout(home);
        bar.tvHome = new TextView(home);
        bar.tvCourse = new TextView(home);
        bar.tvLive = new TextView(home);
        bar.tvMine = new TextView(home);
        MainTabManager tabs = new MainTabManager(home, container.getId(), bar);
        tabs.switchTab(MainTabManager.TAB_MIN, null);
        JobScreens.idle();

        HomeTabFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                tab = (HomeTabFragment) f;
            }
        }
        ViewPager2 pager = tab.getBinding().viewPager2;
        List<String> shown = JobScreens.texts(home);
        assertTrue(shown.toString(), shown.contains("关注") && shown.contains("推荐") && shown.contains("Cardiology"));
        assertTrue(shown.toString(), !shown.contains("dup") && !shown.contains("twice"));
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab.showPageFragment() instanceof HomeTabRecommendChannelFragment);

        // the feed shows its rows: a text-only, a three-picture and a brief article each in its own row layout
        HomeTabChannelFragment feed = (HomeTabChannelFragment)
                ((HomeTabRecommendChannelFragment) tab.showPageFragment()).getFeedsFragment();
        List<FeedBean> rows = new ArrayList<>();
        for (int[] type : new int[][] {{0}, {27}, {41}}) {
            FeedBean row = new FeedBean();
            row.setType(type[0]);
            row.setTitle("Feed row " + type[0]);
            rows.add(row);
        }
        feed.bindFeedList(rows);
        JobScreens.idle();
        shown = JobScreens.texts(home);
        assertTrue(shown.toString(), shown.contains("Feed row 0") && shown.contains("Feed row 27") && shown.contains("Feed row 41"));
        Backend.replace("categories", stored);
    }
}

/*
 * Tests the followed-columns channel by itself in a bare themed screen.
 * HomeTabAttentionListFragment.transformList flattens the server's columns into rows: a tile, the
 * shown items and, when items are folded, a footer. The tests put rows into the fragment's data
 * list by hand. They then check what the list draws, what a footer tap adds, and that the rows
 * outlive a detach and attach of the channel or two recreations of the screen. The page and item
 * helpers build the JSON shape of a server page.
 */
package cn.org.dalrifen.solterex.home.channel.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeColumnFooter;
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeColumnTile;
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeItemBean;
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeTabAttentionListFragment;
import cn.org.dalrifen.solterex.home.channel.attention.feed.IHomeSubscribe;
import cn.org.dalrifen.solterex.home.channel.attention.feed.TopicFeedData;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home feed, followed-columns channel: a column shows its first items and folds the rest behind its footer; tapping the footer puts them in place. */
@RunWith(RobolectricTestRunner.class)
public class AttentionChannelTest {

    @Test
    public void columnFoldsItsExtraItemsUntilTheFooterIsTapped() throws Exception {
        AppCompatActivity home = openChannel().get();
        HomeTabAttentionListFragment feeds = feeds(home);

        // the followed-columns page as the server sends it: a column of four with two shown, and a column of one
        List<TopicFeedData> columns = JsonUtils.getGson().fromJson("["
                + "{\"typeId\":11,\"name\":\"Cardiology weekly\",\"expandNum\":2,\"type\":1,\"contentList\":["
                + item(101, "Statins in 2026") + "," + item(102, "AF screening") + ","
                + item(103, "Heart failure drugs") + "," + item(104, "Hypertension targets") + "]},"
                + "{\"typeId\":12,\"name\":\"Drug news\",\"expandNum\":3,\"type\":1,\"contentList\":["
                + item(201, "New GLP-1 approval") + "]}]", new TypeToken<List<TopicFeedData>>() { }.getType());
        // Column 11 has four items under expandNum 2, giving a tile, two items and a footer.
        // Column 12 has one item under expandNum 3, giving no footer. That makes 4 + 2 = 6 rows.
        List<IHomeSubscribe> rows = feeds.transformList(columns);
        assertEquals(6, rows.size());
        assertEquals("Cardiology weekly", ((HomeSubscribeColumnTile) rows.get(0)).getName());
        assertEquals("AF screening", ((HomeSubscribeItemBean) rows.get(2)).getTitle());
        // The footer carries the column's typeId, 11, which ties it to the column whose items it
        // folds.
        assertEquals(11L, ((HomeSubscribeColumnFooter) rows.get(3)).getColumnId());
        assertEquals("New GLP-1 approval", ((HomeSubscribeItemBean) rows.get(5)).getTitle());

        // as a loaded first page does: the rows go in and the list replaces the loading view
        feeds.getDataList().addAll(rows);
        feeds.showSuccessView();
        RecyclerView list = Screens.find(feeds.requireView(), RecyclerView.class);
        // The rows went straight into the data list without the adapter being told, so it is
        // notified here.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        // A very tall layout binds and places every row at once, so the texts check sees all six
        // rows.
        list.layout(0, 0, 1080, 100000);
        List<String> shown = Screens.texts(home);
        assertTrue(shown.toString(), shown.contains("Cardiology weekly") && shown.contains("Drug news"));
        // This item is the third of its column and sits past expandNum 2, so it is folded and its
        // title is not drawn.
        assertTrue(shown.toString(), !shown.contains("Heart failure drugs"));

        // tapping the column's footer puts its two folded items where the footer was
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Seven rows: the footer is replaced by the two folded items, so 6 - 1 + 2 = 7.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Heart failure drugs", ((HomeSubscribeItemBean) feeds.getDataList().get(3)).getTitle());
        assertEquals("Hypertension targets", ((HomeSubscribeItemBean) feeds.getDataList().get(4)).getTitle());
        // Position 5 is now the second column's tile, right after the unfolded items.
        assertTrue(feeds.getDataList().get(5) instanceof HomeSubscribeColumnTile);
    }

    @Test
    public void loadedRowsStayWhenTheListViewIsBuiltAgain() throws Exception {
        AppCompatActivity home = openChannel().get();
        Fragment channel = home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        HomeTabAttentionListFragment feeds = feeds(home);
        // One column with one item under expandNum 2 gives two rows, a tile and the item, with no
        // footer.
        feeds.getDataList().addAll(feeds.transformList(page(11, "Cardiology weekly", 101, "Statins in 2026")));

        // the channel page is detached and attached again: the same list page builds a new view
        home.getSupportFragmentManager().beginTransaction().detach(channel).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(channel).commitNow();
        Screens.idle();
        // Still two rows: the rebuilt view shows the same data list instead of starting empty.
        assertEquals(2, feeds.getDataList().size());
        assertEquals("Statins in 2026", ((HomeSubscribeItemBean) feeds.getDataList().get(1)).getTitle());
    }

    @Test
    public void rowsLoadedAfterARestoreSurviveTheNextRestore() throws Exception {
        ActivityController<AppCompatActivity> controller = openChannel();
        AppCompatActivity home = controller.get();
        HomeTabAttentionListFragment feeds = feeds(home);
        feeds.getDataList().addAll(feeds.transformList(page(11, "Cardiology weekly", 101, "Statins in 2026")));

        // turned once, a second page loaded, turned again: both pages are still in the list
        home = controller.recreate().get();
        Screens.idle();
        feeds = feeds(home);
        feeds.getDataList().addAll(feeds.transformList(page(12, "Drug news", 201, "New GLP-1 approval")));
        home = controller.recreate().get();
        Screens.idle();
        feeds = feeds(home);
        // Two pages of two rows each. The second page, added after the first recreation, must
        // survive the second recreation.
        assertEquals(4, feeds.getDataList().size());
        assertEquals("New GLP-1 approval", ((HomeSubscribeItemBean) feeds.getDataList().get(3)).getTitle());
    }

    /** The home screen's channel pager hosts the channel; here a bare screen with the app's theme does. */
    private static ActivityController<AppCompatActivity> openChannel() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // The channel fragment goes into android.R.id.content, which is where feeds() looks it up.
        controller.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeTabAttentionChannelFragment()).commitNow();
        Screens.idle();
        return controller;
    }

    private static HomeTabAttentionListFragment feeds(AppCompatActivity home) {
        HomeTabAttentionChannelFragment channel = (HomeTabAttentionChannelFragment)
                home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The channel's feeds fragment is the list page whose data list the tests fill and read.
        return (HomeTabAttentionListFragment) channel.getFeedsFragment();
    }

    private static List<TopicFeedData> page(long columnId, String column, long itemId, String title) {
        // Builds a one-column page with expandNum 2 and a single item. Names are pasted into the
        // JSON unescaped, so they must not contain quotes.
        return JsonUtils.getGson().fromJson("[{\"typeId\":" + columnId + ",\"name\":\"" + column
                + "\",\"expandNum\":2,\"type\":1,\"contentList\":[" + item(itemId, title) + "]}]",
                new TypeToken<List<TopicFeedData>>() { }.getType());
    }

    private static String item(long id, String title) {
        // Every item is type 3 with zero counts and a zero first-online date; only the id and
        // title differ.
        return "{\"typeId\":" + id + ",\"title\":\"" + title + "\",\"type\":3,\"commNum\":0,\"shareNum\":0,\"firstOnlineDate\":0}";
    }
}

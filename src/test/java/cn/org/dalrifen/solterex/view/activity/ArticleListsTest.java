package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.view.fragment.ArticleListFragment_;
import cn.org.dalrifen.solterex.view.fragment.TagArticleListFragment_;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Article lists by tag (a category's pages, a channel's pages): a list page whose view a pager takes down while the
 * page stays, and builds again when the user swipes back, is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListsTest {

    @Test
    public void aListPageSwipedAwayAndBackIsShownAgain() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager pager = host.getSupportFragmentManager();
        Fragment[] pages = {
                ArticleListFragment_.builder().setCatId(12).setMaxArtId(0).setTag("全部").build(),
                TagArticleListFragment_.builder().categoryId(12).maxArtId(0).tag("全部").build()};
        for (Fragment page : pages) {
            pager.beginTransaction().add(android.R.id.content, page).commitNow();
            // swiped away: the pager detaches the page, keeping it; swiped back: attached, its view built again
            pager.beginTransaction().detach(page).commitNow();
            pager.beginTransaction().attach(page).commitNow();
            Screens.idle();
            assertNotNull(page.getClass().getSimpleName(), page.getView());
            pager.beginTransaction().remove(page).commitNow();
        }
    }
}

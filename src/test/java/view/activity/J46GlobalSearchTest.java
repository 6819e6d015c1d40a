package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.database2.DatabaseHelper;
import app.network.body.ResourceQuery;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.search.bean.SearchParams;
import com.j256.ormlite.dao.Dao;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J46 global search: a word given on opening is searched at once, shown, and kept once in the search history; a search opened for one kind searches that kind. */
@RunWith(RobolectricTestRunner.class)
public class J46GlobalSearchTest {

    @Rule
    public Requests requests = new Requests();

    @Test
    public void openingWithAWordSearchesItAndStoresOneHistoryRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String word = "Crohn's disease";
        for (int i = 0; i < 2; i++) {
            GlobalSearchActivityNew search = Robolectric.buildActivity(GlobalSearchActivityNew.class,
                    GlobalSearchActivityNew.Companion.createIntent(app, new SearchParams(-1, 1, word), null)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ScreenTexts.of(search).toString(), ScreenTexts.of(search).contains(word));
            waitForRows(word, 1);
        }
        Thread.sleep(300);
        // a word with a quote is matched again on the second search, not stored twice
        List<SearchHistoryBean> rows = historyRows(word);
        assertEquals(1, rows.size());
        assertEquals(word, rows.get(0).getSearchWord());
    }

    @Test
    public void aSearchOpenedForCoursesSearchesCourses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GlobalSearchActivityNew.class,
                GlobalSearchActivityNew.Companion.createIntent(app, new SearchParams(4, 1, "stent"), null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Object[]> searches = requests.of("mainSearch");
        assertEquals("course", ((ResourceQuery) searches.get(searches.size() - 1)[0]).getDomain());
    }

    private static List<SearchHistoryBean> historyRows(String word) throws Exception {
        Dao<SearchHistoryBean, Integer> dao = DatabaseHelper.getInstance().getCachedDao(SearchHistoryBean.class);
        List<SearchHistoryBean> rows = new java.util.ArrayList<>();
        for (SearchHistoryBean row : dao.queryForAll()) {
            if (word.equals(row.getSearchWord())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void waitForRows(String word, int n) throws Exception {
        for (int t = 0; t < 100 && historyRows(word).size() < n; t++) {
            Thread.sleep(50);
        }
    }
}

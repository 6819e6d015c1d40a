/*
 * Checks that the app's two database helpers work on one database file. A search-history row is
 * written through DatabaseHelper's cached DAO and then read back through the DAO that DBhelper
 * hands out. Afterwards the file must still carry DatabaseHelper's version, even though DBhelper
 * opened it second.
 */
package cn.org.dalrifen.solterex.engine.data.dao;

import static org.junit.Assert.assertEquals;

import app.database2.DatabaseHelper;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.search.bean.SearchHistory;
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean;
import com.j256.ormlite.dao.Dao;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** solterex.db: the start opens it through DatabaseHelper (v69); the legacy DBhelper's DAOs then work on the same file. */
@RunWith(RobolectricTestRunner.class)
public class SolterexDbTest {

    @Test
    public void searchHistoryWrittenByOneHelperIsReadByTheOther() throws Exception {
        Screens.idle();
        Dao<SearchHistoryBean, Long> newDao = DatabaseHelper.getInstance().getCachedDao(SearchHistoryBean.class);
        SearchHistoryBean word = new SearchHistoryBean();
        word.setSearchWord("aspirin");
        word.setUid(7L);
        word.setUpdateTime(1000L);
        newDao.create(word);

        // DBhelper opened second used to fail with "Can't downgrade database from version 69 to 67"
        Dao<SearchHistory, Long> oldDao = DBhelper.getHelper().get(SearchHistory.class);
        // queryForEq matches on the search-word column. The uid check below ties the row found to
        // the one written above, not to some other "aspirin" row.
        List<SearchHistory> read = oldDao.queryForEq(SearchHistory.COLUMN_SEARCH_WORD, "aspirin");
        assertEquals(1, read.size());
        assertEquals(7L, read.get(0).getUid());
        // Shows that opening DBhelper after DatabaseHelper leaves the file at
        // DatabaseHelper.DATABASE_VERSION instead of changing it.
        assertEquals(DatabaseHelper.DATABASE_VERSION, DBhelper.getHelper().getWritableDatabase().getVersion());
    }
}

/*
 * Caches the signed-in user's search words, newest first, in one volatile list that readers on any
 * thread can take without locking. start loads the list only on its first call. refresh swaps in a
 * new list on the calling thread and keeps the old one if the read fails.
 */
package cn.org.dalrifen.solterex.utils

import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean
import com.j256.ormlite.dao.Dao
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the signed-in user's saved search words in memory, newest first, so search screens can
 * show them without a database read. [start] loads them once per process (it is called from the
 * app's background init); [refresh] reads them again.
 */
class SyncSearchController private constructor() {

    companion object {
        /**
         * Created eagerly when the class loads, so every caller gets the same instance.
         */
        private val INSTANCE = SyncSearchController()

        @JvmStatic
        fun getInstance(): SyncSearchController = INSTANCE
    }

    /**
     * compareAndSet lets exactly one caller of start run the first load, even when calls race.
     */
    private val started = AtomicBoolean(false)

    @Volatile
    var words: List<String> = emptyList()
        private set

    /** Loads the words the first time it is called; later calls do nothing. */
    fun start() {
        if (started.compareAndSet(false, true)) {
            refresh()
        }
    }

    /** Reads the current user's words from the search history table; a read error keeps the old list. */
    fun refresh() {
        try {
            val dao: Dao<SearchHistoryBean, Int> =
                DatabaseHelper.getInstance().getCachedDao(SearchHistoryBean::class.java)
            // false sorts update time descending, putting the newest word first. A missing user
            // info or a database error throws, and the catch below keeps the previous list.
            words = dao.queryBuilder()
                .orderBy(SearchHistoryBean.COLUMN_UPDATE_TIME, false)
                .where().eq(SearchHistoryBean.COLUMN_UID, DSApplication.userInfo.uid)
                .query()
                .mapNotNull { it.searchWord }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}

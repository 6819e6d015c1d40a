/*
 * Keeps one lazily created VideoDownloadManager behind a process-wide singleton and routes every
 * start, pause and stop to it. getInstance and manager() each create their object on first use
 * under a lock, so concurrent callers share one queue. resumeAll reads the current user's
 * unfinished catalogs from the database and enqueues them. release cancels and unregisters the
 * queue and drops it, and the next call that needs a queue builds a fresh one.
 */
package app.dialog2;

import app.database2.DatabaseHelper;
import app.download2.VideoDownloadManager;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * The one video download queue of the app (a VideoDownloadManager): downloads run one at a time;
 * state 0 waits for the running one, state 2 starts at once, state 1 is paused.
 */
public final class DownloadTaskManager {

    private static DownloadTaskManager instance;

    private VideoDownloadManager manager;

    private DownloadTaskManager() {
    }

    /**
     * Synchronized on the class, so two threads calling this for the first time still get the same
     * instance.
     */
    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    /**
     * Uses the same instance lock as release, so creating the manager cannot interleave with
     * releasing it.
     */
    private synchronized VideoDownloadManager manager() {
        if (manager == null) {
            manager = new VideoDownloadManager();
        }
        return manager;
    }

    /** True while no download is running, so a started task runs at once. */
    public boolean hasIdleSlot() {
        return !manager().hasActiveTasks();
    }

    public void resumeTask(TDownloadVideoCatalogTable task) {
        manager().enqueue(task);
    }

    public void pauseTask(TDownloadVideoCatalogTable task) {
        manager().stopTask(task);
    }

    public void startTasks(List<TDownloadVideoCatalogTable> tasks) {
        // Tasks are enqueued in list order; an empty list does nothing.
        for (TDownloadVideoCatalogTable task : tasks) {
            manager().enqueue(task);
        }
    }

    public void addTasks(List<TDownloadVideoCatalogTable> tasks) {
        startTasks(tasks);
    }

    /** Stops every download; with resetState the queued catalogs are saved as paused. */
    public void stopAll(boolean resetState) {
        manager().cancelAll(resetState);
    }

    public void cancelAll(boolean resetState) {
        stopAll(resetState);
    }

    /**
     * Queues again the current user's unfinished downloads that were not paused (states 0 and 2),
     * as they were when the app last stopped.
     */
    public void resumeAll() {
        try {
            Dao<TDownloadVideoCatalogTable, Long> dao =
                    DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable.class);
            // Only rows with downLoadState 0 or 2 that belong to the logged-in uid match. For a
            // user with catalogs in states 0, 1 and 2, the 0 and 2 rows are queued again and the
            // paused one is left alone.
            List<TDownloadVideoCatalogTable> tasks = dao
                    .queryBuilder()
                    .where()
                    .in("downLoadState", 0, 2)
                    .and()
                    .eq("uid", DSApplication.userInfo.uid)
                    .query();
            startTasks(tasks);
        } catch (SQLException e) {
            // A failed query is only logged; nothing is queued and the caller sees no error.
            LogUtils.logException(e);
        }
    }

    /** Stops the downloads and lets the queue go; the next getInstance use makes a new queue. */
    public synchronized void release() {
        if (manager != null) {
            // false cancels without saving the queued catalogs as paused.
            manager.cancelAll(false);
            manager.unregister();
            // Clearing the field makes the next manager() call create a new VideoDownloadManager.
            manager = null;
        }
    }
}

/*
 * Singleton that resumes queued video downloads for the signed-in user and pauses running ones
 * when the connection changes. The first getInstance call runs the resume check. After that, start
 * and stop requests save the catalog row and pass it to a CourseDownloadManager, which owns the
 * tasks. Network changes reach onChange once registerReceiver adds the instance to NetHelper, and
 * the pause work is posted to the main activity handler.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.content.Context;
import android.os.Handler;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.NetHelper;
import cn.org.dalrifen.solterex.net.NetworkListener;
import cn.org.dalrifen.solterex.net.event.DownloadEvent;
import cn.org.dalrifen.solterex.service.CourseDownloadManager;
import cn.org.dalrifen.solterex.utils.AndroidVersionAdapter;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastHelper;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDownloadManager2 implements NetworkListener {
    /**
     * Fetched once at construction and shared by the resume check and both save paths.
     */
    private final Dao<TDownloadVideoCatalogTable, Long> catalogDao =
            DBhelper.getHelper().get(TDownloadVideoCatalogTable.class);
    private static VideoDownloadManager2 instance;
    private final CourseDownloadManager courseDownloadManager = new CourseDownloadManager();

    private VideoDownloadManager2() {
        init();
    }

    private void init() {
        resumePendingDownloads();
    }

    private void resumePendingDownloads() {
        List<TDownloadVideoCatalogTable> datas;

        if (AndroidVersionAdapter.VERSION_11.isMovingVideo()) {
            return;
        }
        try {
            // Keeps the current user's rows whose downLoadState is below 3; of states 0, 1, 2 and
            // 3, only the first three come back.
            datas = catalogDao.queryBuilder().where().eq("uid", DSApplication.userInfo.uid).and()
                .lt("downLoadState", String.valueOf(3))
                .query();
            // 只有存在状态为 2 的任务时才继续
            boolean hasState2 = false;
            // Example: states [0, 2, 1] contain a 2 and carry on; [0, 1] return with nothing
            // changed.
            for (TDownloadVideoCatalogTable item : datas) {
                if (item.downLoadState == 2) {
                    hasState2 = true;
                    break;
                }
            }
            if (!hasState2) {
                return;
            }
            NetHelper netHelper = NetHelper.INSTANCE;
            // Going ahead needs Wi-Fi, or mobile with key_net_switcher stored as true (default
            // false). Otherwise every fetched row, not only those in state 2, is set to 1 and
            // saved.
            if (!netHelper.isWifi() && (!netHelper.isMobile() || !SharedPreferencesCache
                    .getBooleanConfigKey(DSApplication.mCtx.getString(R.string.key_net_switcher), false))) {
                for (TDownloadVideoCatalogTable item : datas) {
                    item.downLoadState = 1;
                    catalogDao.update(item);
                }
                return;
            }
            // Starts all fetched rows, whatever their state below 3.
            startDownload(datas);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    private void pauseDownloadsOnMobileNetwork() {
        Context ctx = AppEngine.getInstance().getApplicationContext();
        if (!SharedPreferencesCache.getBooleanConfigKey(ctx.getString(R.string.key_net_switcher), false)) {
            if (isDownloading()) { // 暂停所有下载任务
                // With the setting false and a task running, all tasks stop with deleteWait true
                // before the event and toast go out.
                stopAllDownload(true);
                EventBus.getDefault().post(new DownloadEvent(6));
                ToastHelper.show(ctx, "处于2G/3G/4G网络,自动为您暂停所有下载任务", 0, 17);
            }
        }
    }

    /**
     * createOrUpdate inserts the row or overwrites the one with the same id; a SQLException is
     * only printed, so callers still go on to the task call.
     */
    private void saveOrUpdateCatalog(TDownloadVideoCatalogTable data) {
        try {
            catalogDao.createOrUpdate(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static VideoDownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (VideoDownloadManager2.class) {
                if (instance == null) {
                    instance = new VideoDownloadManager2();
                }
            }
        }
        return instance;
    }

    public boolean isDownloading() {
        return courseDownloadManager.hasTaskDownloading();
    }

    @Override
    public void onChange(int connectionType) {
        // Only type 1 acts; when there is no main activity handler the change is dropped.
        if (connectionType == 1) {
            Handler handler = AppEngine.getInstance().getMainActivityHandler();
            if (handler != null) {
                handler.post(this::pauseDownloadsOnMobileNetwork);
            }
        }
    }

    public void registerReceiver() {
        NetHelper.INSTANCE.addListener(this);
    }

    /**
     * Saves the row before starting its task; an exception from either step is printed, not
     * rethrown.
     */
    public void startDownload(TDownloadVideoCatalogTable data) {
        try {
            saveOrUpdateCatalog(data);
            courseDownloadManager.startTask(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stopAllDownload(boolean deleteWait) {
        courseDownloadManager.stopAllTask(deleteWait);
    }

    public void stopDownload(TDownloadVideoCatalogTable data) {
        try {
            saveOrUpdateCatalog(data);
            courseDownloadManager.stopTask(data);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void unRegisterReceiver() {
        NetHelper.INSTANCE.removeListener(this);
    }

    /**
     * A failure on one item is caught inside startDownload, so the loop goes on with the rest.
     */
    public void startDownload(List<TDownloadVideoCatalogTable> datas) {
        for (TDownloadVideoCatalogTable item : datas) {
            startDownload(item);
        }
    }
}

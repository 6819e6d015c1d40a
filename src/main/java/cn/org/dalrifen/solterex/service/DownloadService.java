package cn.org.dalrifen.solterex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.IOUtil;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;

import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the episodes (ClassifyBean) of the legacy recorded classes, one at a time in the order
 * they were queued, started and bound by VideoDownloadManager. An episode's file is
 * {@link FileUtil#getVideoDownloadDir}(uid, vdoid, 0)/MD5(fileId), where the player looks for it; a
 * stopped download goes on from where it stopped (HTTP Range). The state is kept in the classify
 * table: 0 not started (or cancelled), 1 paused, 2 downloading / queued, 3 finished.
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The queued and running downloads by fileId, in queue order. */
    private final Map<String, DownloadJob> jobs = new LinkedHashMap<>();
    private Dao<ClassifyBean, Long> dao;

    @Override
    public void onCreate() {
        super.onCreate();
        dao = DBhelper.getHelper().getDao(ClassifyBean.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.stopAll(false);
        executor.shutdownNow();
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {

        /** Queues an episode; one already queued or running is left as it is. */
        public void startDownload(ClassifyBean bean) {
            if (bean == null || TextUtils.isEmpty(bean.downUrl) || bean.downLoadState == 3) {
                return;
            }
            synchronized (jobs) {
                if (jobs.containsKey(bean.fileId)) {
                    return;
                }
                bean.downLoadState = 2;
                save(bean);
                DownloadJob job = new DownloadJob(bean);
                jobs.put(bean.fileId, job);
                executor.execute(job);
            }
        }

        /** Pauses one episode (state 1); it keeps what was downloaded. */
        public void stopDownload(ClassifyBean bean) {
            DownloadJob job;
            synchronized (jobs) {
                job = jobs.get(bean.fileId);
            }
            if (job != null) {
                job.stop(false);
            }
        }

        /**
         * Stops every queued and running episode: with cancel, they are taken out of the queue as
         * paused (state 1), to be started again by the user; without, they are left to be resumed
         * (state 2) when the service is bound again.
         */
        public void stopAll(boolean cancel) {
            synchronized (jobs) {
                for (DownloadJob job : jobs.values()) {
                    job.stop(!cancel);
                }
            }
        }

        public int getDownloadingCount() {
            synchronized (jobs) {
                return jobs.size();
            }
        }

        public boolean isDownloading() {
            return getDownloadingCount() > 0;
        }
    }

    private void save(ClassifyBean bean) {
        try {
            dao.createOrUpdate(bean);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    private class DownloadJob implements Runnable {
        private final ClassifyBean bean;
        private volatile boolean stopped;
        /** On stop, the state stays 2 (to be resumed) instead of becoming 1 (paused). */
        private volatile boolean keepQueued;

        DownloadJob(ClassifyBean bean) {
            this.bean = bean;
        }

        void stop(boolean keepQueued) {
            this.keepQueued = keepQueued;
            this.stopped = true;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream in = null;
            RandomAccessFile raf = null;
            try {
                if (stopped) {
                    return;
                }
                String dir = FileUtil.getVideoDownloadDir(bean.uid, bean.vdoid, 0);
                if (TextUtils.isEmpty(dir)) {
                    bean.downLoadState = 1;
                    return;
                }
                File file = new File(dir, StringUtil.getMD5Str(bean.fileId));
                long from = file.exists() ? Math.min(bean.finished, file.length()) : 0;
                conn = (HttpURLConnection) new URL(bean.downUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (from > 0) {
                    conn.setRequestProperty("Range", "bytes=" + from + "-");
                }
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    from = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    LogUtils.log("download " + bean.fileId + ": HTTP " + code);
                    bean.downLoadState = 1;
                    return;
                }
                String restField = conn.getHeaderField("Content-Length");
                long rest = restField != null ? Long.parseLong(restField.trim()) : -1;
                if (rest >= 0) {
                    bean.length = from + rest;
                }
                raf = new RandomAccessFile(file, "rw");
                raf.seek(from);
                bean.finished = from;
                in = conn.getInputStream();
                byte[] buf = new byte[8 * 1024];
                int len;
                long lastSave = System.currentTimeMillis();
                while ((len = in.read(buf)) != -1) {
                    if (stopped) {
                        bean.downLoadState = keepQueued ? 2 : 1;
                        return;
                    }
                    raf.write(buf, 0, len);
                    bean.finished += len;
                    if (System.currentTimeMillis() - lastSave > 5000) {
                        save(bean);
                        lastSave = System.currentTimeMillis();
                    }
                }
                raf.setLength(bean.finished);
                bean.length = bean.finished;
                bean.downLoadState = 3;
            } catch (Exception e) {
                LogUtils.e(e);
                bean.downLoadState = 1;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                IOUtil.close(in);
                IOUtil.close(raf);
                if (stopped && !keepQueued && bean.downLoadState == 2) {
                    bean.downLoadState = 1;
                }
                save(bean);
                synchronized (jobs) {
                    jobs.remove(bean.fileId);
                }
            }
        }
    }
}

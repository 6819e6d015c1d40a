/*
 * Downloads one byte range of a video per catalog row on a static pool of three threads, resuming
 * from the row's finished count. Each run writes into a file named by the MD5 of the URL. It posts
 * progress over EventBus about every 800 ms and saves the row at most every 10 s. On completion it
 * marks the row state 3, adds the row's length and one to the matching video row, and posts
 * success. The byte counter and both stop flags are fields of the enclosing instance, so every run
 * queued from one DownloadTask reads and writes the same values.
 */
package cn.org.dalrifen.solterex.service;

import android.text.TextUtils;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.course.CourseConstant;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoTable;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ReportDBhelper;
import cn.org.dalrifen.solterex.net.event.DownloadEvent;
import cn.org.dalrifen.solterex.net.event.DownloadNumEvent;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用 :多线程下载任务,下载视频
 */
public class DownloadTask {

    /**
     * Bytes of the current range written so far, seeded from catalog.finished when a run begins.
     * It is an offset from catalog.start, not from the start of the file.
     */
    private long downloadedBytes;

    /**
     * Set by either stop method and checked after every buffer written. Nothing in this class sets
     * it back to false.
     */
    private boolean stopRequested = false;

    /**
     * When true, a stop sets downLoadState to 1 before the row is saved. When false, the row is
     * saved with its state unchanged.
     */
    private boolean pauseOnStop = true;

    private Dao<TDownloadVideoCatalogTable, Long> catalogDao = DBhelper.getHelper().get(TDownloadVideoCatalogTable.class);
    private Dao<TDownloadVideoTable, Long> videoDao = DBhelper.getHelper().get(TDownloadVideoTable.class);

    public DownloadTask() {
        this(1);
    }

    public DownloadTask(int mode) {
    }

    //新建多线程下载
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public void download(TDownloadVideoCatalogTable catalog) {
        // The pool calls run() on this object directly, so the Thread itself is never started.
        DownloadThread thread = new DownloadThread(catalog);
        executor.execute(thread);
    }

    public void stop() {
        stopRequested = true;
    }
    public void stop(boolean pause) {
        stopRequested = true;
        pauseOnStop = pause;
    }
    private class DownloadThread extends Thread {

        private TDownloadVideoCatalogTable catalog;
        private int progress;

        public DownloadThread(TDownloadVideoCatalogTable catalog) {
            this.catalog = catalog;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream inStream = null;
            try {
                URL url = new URL(catalog.downUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setReadTimeout(30000);
                // Example: start 1000, finished 500, end 1999 gives startPos 1500 and the header
                // "bytes=1500-1999".
                downloadedBytes = catalog.finished;
                long startPos = catalog.start + downloadedBytes;
                conn.setRequestProperty("Range", "bytes=" + startPos + "-" + catalog.end);
                LogUtils.log("Range: bytes=" + startPos + "-" + catalog.end);
                String downloadDir = FileUtil.getVideoDownloadDir(catalog.uid, catalog.typeId, catalog.type);
                // If the directory is empty, the run ends without writing and without posting any
                // event.
                if (!TextUtils.isEmpty(downloadDir)) {
                    File saveFile = new File(downloadDir, StringUtil.getMD5Str(catalog.downUrl));
                    // Mode "rwd" writes content synchronously. The file is sized to the full
                    // catalog length before any write, then positioned at startPos.
                    raf = new RandomAccessFile(saveFile, "rwd");
                    raf.setLength(catalog.length);
                    raf.seek(startPos);
                    int code = conn.getResponseCode();
                    // A 200 reply means the server ignored the Range header and is sending the
                    // whole body, so the counters and file position restart at zero.
                    if (code == 200 && startPos != 0) {
                        downloadedBytes = 0;
                        catalog.finished = 0;
                        raf.seek(0);
                    }
                    if (code == 206 || code == 200) {
                        inStream = conn.getInputStream();
                        byte[] buf = new byte[1024 * 4];
                        int len = 0;
                        long time = System.currentTimeMillis();
                        long lastUpdateDB = System.currentTimeMillis();
                        long timeDB = System.currentTimeMillis();
                        long speed = 0l;
                        while ((len = inStream.read(buf)) != -1) {
                            raf.write(buf, 0, len);
                            downloadedBytes += len;
                            catalog.finished = downloadedBytes;
                            // Reports roughly every 800 ms. Progress is downloaded * 100 / length,
                            // e.g. 3,000,000 of 12,000,000 gives 25. A length of 0 throws
                            // ArithmeticException, which the outer catch reports as a network
                            // error.
                            if (System.currentTimeMillis() - time > 800) {
                                progress = (int)(downloadedBytes * 100l / catalog.length);
                                DownloadEvent event = new DownloadEvent(DownloadEvent.DOWNLOAD_RATE, catalog, progress);
                                // speed holds the bytes read since the last report, not counting
                                // the read that triggers it. For example, 1,048,576 shows as "1.0
                                // MB/s".
                                event.speed = String.format("%.1f", (speed / 1024f) / 1024f) + " MB/s";
                                EventBus.getDefault().post(event);
                                long now = System.currentTimeMillis();
                                // Saving at most every 10 seconds bounds database writes. Progress
                                // saved later than that is lost if the run fails, and the next run
                                // resumes from the last saved finished value.
                                if (System.currentTimeMillis() - lastUpdateDB > 10000) {
                                    catalogDao.update(catalog);
                                    lastUpdateDB = System.currentTimeMillis();
                                }
                                time = now;
                                speed = 0;
                            } else {
                                speed += len;
                            }
                            // Checked after the buffer is written and counted, so the saved
                            // finished value includes that buffer.
                            if (stopRequested) {
                                if (pauseOnStop) {
                                    catalog.downLoadState = 1;
                                }
                                catalogDao.update(catalog);
                                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.DOWNLOAD_PUASE, catalog));
                                return;
                            }
                        }
                        //从video表取出对应任务,增加完成data,
                        catalog.finished = downloadedBytes;
                        catalog.downLoadState = 3;
                        catalogDao.update(catalog);
                        EventBus videoFinishEvent = EventBus.getDefault();
                        // The video row is matched on the current user's uid from DSApplication,
                        // not on catalog.uid, plus the catalog's type and typeId.
                        TDownloadVideoTable videoTable = videoDao.queryBuilder().where().eq("uid", DSApplication.userInfo.uid)
                                .and().eq("type", catalog.type).and().eq("typeId", catalog.typeId).queryForFirst();
                        if (videoTable != null) {
                            videoTable.finishLength += catalog.length;
                            videoTable.finishNum++;
                            videoDao.update(videoTable);

                        } else {
                            LogUtils.log("未找到对应的下载大类");
                        }
                        //完成任务返回完成数据,通知ui
                        try {
                            //为足够时长为播放,调用播放,
                            ReportDBhelper.getServerPlayDurationSync(Long.parseLong(this.catalog.catalogId), this.catalog.typeId, CourseConstant.downloadType2ContentType(this.catalog.type), () -> {
                                videoFinishEvent.post(new DownloadEvent(DownloadEvent.DOWNLOAD_SUCCESS, this.catalog));
                                videoFinishEvent.post(new DownloadNumEvent(-1));
                                return null;
                            });
                        } catch (Exception e) {
                            LogUtils.e(e);
                            videoFinishEvent.post(new DownloadEvent(DownloadEvent.DOWNLOAD_SUCCESS, this.catalog));
                            videoFinishEvent.post(new DownloadNumEvent(-1));
                        }
                    } else {
                        // Any other status code sets state 1 without saving the row and reports a
                        // network error.
                        catalog.downLoadState = 1;
                        EventBus.getDefault().post(new DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, catalog));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                catalog.downLoadState = 1;
                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, catalog));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                IOUtil.close(inStream);
                IOUtil.close(raf);
                IOUtil.close(null);
            }
        }

    }

}

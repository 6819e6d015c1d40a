package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.dialog2.DownloadTaskManager;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.engine.bean.DownloadPanelInfo;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.view.fragment.DownloadPanelFragment;
import com.sun.net.httpserver.HttpServer;
import io.flutter.plugin.common.MethodChannel;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** J25 offline downloads: the "my downloads" Dart page asks native code for the stored downloads; a course's download panel lists the lessons to pick; a lesson added to the downloads shows there while it downloads. */
@RunWith(RobolectricTestRunner.class)
public class J25DownloadTest {

    @Test
    public void myDownloadsPageGetsTheStoredDownloads() throws Exception {
        Activity page = JobScreens.open(JobScreens.route("/app/myDownload"));
        assertEquals("/app/myDownload", JobScreens.flutterRoute(page));

        MethodChannel.RecordedResult main = MethodChannel.deliver("ysz_lib_channel", "download.loadMain",
                Collections.singletonMap("pageType", "main"));
        assertEquals(main.getErrorMessage(), "success", main.getState());
        JSONObject info = new JSONObject((String) main.getValue());
        assertEquals(0, info.getJSONArray("seriesList").length());
        assertTrue(info.has("freeSpace"));
    }

    @Test
    public void downloadedSeriesWithoutItsIdTellsTheUserAndCloses() throws Exception {
        Activity detail = JobScreens.open(JobScreens.route("/app/downloadedDetail"));
        assertTrue(detail.isFinishing());
    }
    @Test
    public void downloadPanelListsTheLessonsToPick() {
        DownloadPanelInfo info = new DownloadPanelInfo();
        info.type = DownloadPanelInfo.TYPE_VIDEO;
        TDownloadVideoCatalogTable lesson = new TDownloadVideoCatalogTable();
        lesson.title = "Sepsis bundle, part 1";
        lesson.oderNum = "1";
        lesson.fileSize = "12M";
        info.list = new ArrayList<>(Collections.singletonList(lesson));
        FragmentActivity course = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadPanelFragment panel = DownloadPanelFragment.newInstance(info);
        panel.show(course.getSupportFragmentManager(), "downloadDialog");
        JobScreens.idle();
        View root = panel.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = ScreenTexts.inView(root);
        assertTrue(texts.toString(), texts.contains(course.getString(R.string.download_panel_title)));
        assertTrue(texts.toString(), texts.contains("Sepsis bundle, part 1"));
        assertFalse("nothing picked yet: download is off", root.findViewById(R.id.container).isEnabled());
    }

    @Test
    public void aLessonAddedToTheDownloadsShowsInMyDownloads() throws Exception {
        CountDownLatch finish = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/l1.mp4", exchange -> {
            if (exchange.getRequestHeaders().containsKey("Range")) {
                try {
                    finish.await(10, TimeUnit.SECONDS);   // the lesson is still downloading
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] video = new byte[4096];
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            // the device's storage, mounted and with free space
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
            JobScreens.open(JobScreens.route("/app/myDownload"));
            TDownloadVideoCatalogTable lesson = new TDownloadVideoCatalogTable();
            lesson.catalogId = "91";
            lesson.typeId = 9L;
            lesson.title = "Lesson 1";
            lesson.downUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/l1.mp4";
            DownloadTaskManager.getInstance().addTasks(Collections.singletonList(lesson));

            JSONObject info = null;
            for (int i = 0; i < 150 && (info == null || info.isNull("loadingSummary")); i++) {
                Thread.sleep(20);
                info = new JSONObject((String) MethodChannel.deliver("ysz_lib_channel", "download.loadMain",
                        Collections.singletonMap("pageType", "main")).getValue());
            }
            assertEquals(info.toString(), "Lesson 1", info.getJSONObject("loadingSummary").getString("fileName"));
        } finally {
            finish.countDown();
            DownloadTaskManager.getInstance().release();
            server.stop(0);
        }
    }
}

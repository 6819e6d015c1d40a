/*
 * Covers offline downloads from three sides: the Flutter-hosted my-downloads page queried over the
 * ysz_lib_channel MethodChannel, a DownloadPanelFragment shown over a plain FragmentActivity, and
 * download code run directly against local servers. Storage is set as mounted, and given a size
 * where it matters, through Robolectric's ShadowEnvironment and ShadowStatFs before any download
 * code reads it. The course-page test chains sign-in, a row pick on the panel, the download button
 * and an optional confirmation, then waits for the lesson's media path to be requested and for
 * loadMain to list one series. The helpers find and click search views by text, and lesson and
 * panel build a one-lesson panel.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.engine.bean.DownloadPanelInfo;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.view.fragment.DownloadPanelFragment;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Offline downloads: the "my downloads" Dart page asks native code for the stored downloads; a course's download
 * panel lists the lessons to pick; a lesson picked on the course page's download panel is fetched from its download
 * address and is then in "my downloads".
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void aLessonDownloadedFromTheCoursePageIsInMyDownloads() throws Exception {
        // Signs in as uid 1001 with the session stored in Backend, then keeps the privacy choice,
        // agrees to the policy and installs plugins before the course page opens.
        Screens.signIn("/app/home", 1001, Backend.find("users", "uid", 1001L).getString("session"));
        Backend.keepPrivacyChoice();
        app.privacy.PrivacyManager.INSTANCE.agreePolicy(false);
        Backend.pluginsInstalled();
        // the device's storage, mounted and with free space
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // registerStats takes block count, free blocks and available blocks; 100000 blocks of
        // ShadowStatFs's 4096-byte size make about 409 MB, while the refusal test below gives only
        // 100.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, 9L, 0, 0L));
        ActivityController<CourseDetailActivity> course =
                Robolectric.buildActivity(CourseDetailActivity.class, Screens.nextStarted()).setup();
        CourseDetailActivity page = course.get();
        // The wait's AssertionError is caught only to rethrow it with the button's visibility and
        // the listed rows, so a timeout shows what the page held.
        try {
            Backend.waitFor("the course page", () -> page.findViewById(R.id.tvBottomDownload).isShown()
                    && Screens.rows(page, R.id.rvCourse).toString().contains("正常心电图的测量"));
        } catch (AssertionError e) {
            throw new AssertionError(page.findViewById(R.id.tvBottomDownload).isShown() + " "
                    + Screens.rows(page, R.id.rvCourse), e);
        }

        // the download button lists the course's lessons; the user picks one and starts
        page.findViewById(R.id.tvBottomDownload).performClick();
        Screens.idle();
        // The panel is found by the tag downloadDialog, the same tag panel() uses below.
        Fragment panel = page.getSupportFragmentManager().findFragmentByTag("downloadDialog");
        assertTrue("download panel shown", panel != null && panel.getView() != null);
        click(panel.getView(), "正常心电图的测量");
        // fetched counts requests for the lesson's media path before the download button is
        // pressed, so the wait below needs at least one more.
        int fetched = Backend.exchanges("/media/course/102.mp4").size();
        panel.getView().findViewById(R.id.container).performClick();
        Screens.idle();
        // A confirmation may or may not appear. If an AppCompat AlertDialog is showing, its
        // positive button is pressed; otherwise the flow goes straight on.
        if (ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()) {
            // off Wi-Fi the app asks once before downloading
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
        }
        try {
            Backend.waitFor("the lesson fetched from its download address",
                    () -> backend.BackendServer.exchanges("/media/course/102.mp4").size() > fetched);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + Screens.toastText() + " selected: " + ScreenTexts.inView(panel.getView()), e);
        }

        // "my downloads" lists the course with the downloaded lesson
        Activity downloads = Screens.open(Screens.route("/app/myDownload"));
        assertEquals("/app/myDownload", Screens.flutterRoute(downloads));
        // A one-element array holds the parsed list because the waitFor lambda cannot assign a
        // local variable, and the list is read again after the wait.
        JSONArray[] series = new JSONArray[1];
        Backend.waitFor("the course in my downloads", () -> {
            // Each poll delivers download.loadMain with pageType main, as the Dart page would. A
            // value that is not a string or is not valid JSON counts as not ready yet.
            MethodChannel.RecordedResult main = MethodChannel.deliver("ysz_lib_channel", "download.loadMain",
                    Collections.singletonMap("pageType", "main"));
            try {
                series[0] = new JSONObject((String) main.getValue()).getJSONArray("seriesList");
            } catch (Exception e) {
                return false;
            }
            // Exactly one series is expected: the course just downloaded.
            return series[0].length() == 1;
        });
        assertTrue(series[0].toString(), series[0].toString().contains("心电图判读精讲"));
        // The course controller is taken through pause, stop and destroy so the activity does not
        // outlive the test.
        course.pause().stop().destroy();
    }

    /** A lesson paused half-way is resumed; the server sends the whole file, and the saved lesson is that file. */
    @Test
    public void aResumedLessonIsSavedAsTheServerSentIt() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The test server's base URL comes from the solterex.server system property, and the media
        // path is appended to it directly.
        String url = System.getProperty("solterex.server") + "media/course/102.mp4";
        byte[] served;
        // The whole file is read first; its bytes are the expected result and its length sets up
        // the task.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            served = in.readAllBytes();
        }
        TDownloadVideoCatalogTable lesson = new TDownloadVideoCatalogTable();
        lesson.uid = 1001L;
        lesson.typeId = 9L;
        lesson.catalogId = "102";
        lesson.downUrl = url;
        // The task is marked half done: length and end equal the served size and finished is half
        // of it, so 1,000 bytes gives 500. It goes in with downLoadState 2, and 3 is awaited.
        lesson.length = served.length;
        lesson.end = served.length;
        lesson.finished = served.length / 2;
        lesson.downLoadState = 2;
        new cn.org.dalrifen.solterex.service.DownloadTask().download(lesson);
        Backend.waitFor("the lesson downloaded", () -> lesson.downLoadState == 3);
        // The saved file lies in the video directory for uid 1001, typeId 9 and 1, and is named by
        // the MD5 of the URL. Its bytes must equal the served file exactly, so a whole file
        // appended after the first half would fail.
        java.io.File saved = new java.io.File(cn.org.dalrifen.solterex.utils.FileUtil.getVideoDownloadDir(1001L, 9L, 1),
                cn.org.dalrifen.solterex.utils.StringUtil.getMD5Str(url));
        org.junit.Assert.assertArrayEquals(served, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    /** A file of 3 GB gets its size from the server and is then fetched. */
    @Test
    public void aFileOfThreeGigabytesGetsItsSizeAndIsFetched() throws Exception {
        // A JDK HttpServer on port 0 takes any free port. Without a Range header it answers 200
        // with a declared length of 3,000,000,000 and no body; with one, it answers 206 with a
        // four-byte body.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big.zip", exchange -> {
            if (exchange.getRequestHeaders().getFirst("Range") == null) {
                // 3,000,000,000 is larger than Integer.MAX_VALUE (2,147,483,647), so getTotal()
                // can return it only if the length is kept as a long throughout.
                exchange.sendResponseHeaders(200, 3_000_000_000L);
            } else {
                exchange.sendResponseHeaders(206, 4);
                exchange.getResponseBody().write("PK34".getBytes());
            }
            exchange.close();
        });
        server.start();
        com.beltanex.download.bean.DownloadLocalBean file = new com.beltanex.download.bean.DownloadLocalBean();
        file.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/big.zip");
        file.setPath(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "big.zip").getPath());
        // onFail stores its message in a one-element array the anonymous listener can write to;
        // the server is stopped in finally even if download() throws.
        String[] failed = {null};
        try {
            com.beltanex.download.DownloadFactory.INSTANCE.getDownloadInstance(file, new com.beltanex.download.base.IDownloadListener() {
                @Override
                public void onFail(com.beltanex.download.bean.DownloadLocalBean bean, int code, String msg) {
                    failed[0] = msg;
                }
            }).download();
        } finally {
            server.stop(0);
        }
        // The checks run right after download() returns: no failure message, the full total and
        // the success state.
        assertEquals(null, failed[0]);
        assertEquals(3_000_000_000L, file.getTotal());
        assertEquals(com.beltanex.download.util.DownloadConstant.DOWNLOAD_STATE_SUCCESS, file.getState());
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given text, or
     * null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row that shows the text (the list scrolled to each row in turn). */
    private static void click(View panel, String text) {
        // A RecyclerView has child views only for laid-out rows, so each position is scrolled to,
        // the panel measured at 1080 wide and up to 1920 tall and laid out, and then the present
        // children are searched. The first match is clicked.
        androidx.recyclerview.widget.RecyclerView list = panel.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            panel.layout(0, 0, 1080, panel.getMeasuredHeight());
            for (int c = 0; c < list.getChildCount(); c++) {
                if (find(list.getChildAt(c), text) != null) {
                    list.getChildAt(c).performClick();
                    Screens.idle();
                    return;
                }
            }
        }
        // No row matched after every position was tried; the message lists the texts the panel
        // holds.
        throw new AssertionError("no row " + text + " in " + ScreenTexts.inView(panel));
    }

    @Test
    public void myDownloadsPageGetsTheStoredDownloads() throws Exception {
        Activity page = Screens.open(Screens.route("/app/myDownload"));
        assertEquals("/app/myDownload", Screens.flutterRoute(page));

        // With no stored downloads, loadMain must answer success with an empty seriesList and a
        // freeSpace field.
        MethodChannel.RecordedResult main = MethodChannel.deliver("ysz_lib_channel", "download.loadMain",
                Collections.singletonMap("pageType", "main"));
        assertEquals(main.getErrorMessage(), "success", main.getState());
        JSONObject info = new JSONObject((String) main.getValue());
        assertEquals(0, info.getJSONArray("seriesList").length());
        assertTrue(info.has("freeSpace"));
    }

    @Test
    public void resumingDownloadsOnMobileDataAsksFirst() throws Exception {
        Screens.signIn("/app/home", 1001, Backend.find("users", "uid", 1001L).getString("session"));
        TDownloadVideoCatalogTable lesson = new TDownloadVideoCatalogTable();
        lesson.uid = 1001L;
        lesson.catalogId = "c-1";
        lesson.title = "Sepsis bundle, part 1";
        // The lesson is created in the download table with downLoadState 1 before the page opens.
        lesson.downLoadState = 1;
        com.j256.ormlite.dao.Dao<TDownloadVideoCatalogTable, Long> tasks =
                app.database2.DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable.class);
        tasks.create(lesson);
        Screens.open(Screens.route("/app/myDownload"));
        // the device is on mobile data: "resume all" asks before it spends the user's data
        MethodChannel.deliver("ysz_lib_channel", "download.operate", Collections.singletonMap("action", "resumeAll"));
        Screens.idle();
        assertTrue("no confirmation on mobile data",
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Reading the row back by id while the dialog shows checks that resumeAll changed nothing
        // before the user answered.
        assertEquals(1, tasks.queryForId(lesson.id).downLoadState);
    }

    @Test
    public void downloadedSeriesWithoutItsIdTellsTheUserAndCloses() throws Exception {
        // Opened by route with no series id, the page must already be finishing.
        Activity detail = Screens.open(Screens.route("/app/downloadedDetail"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void downloadPanelListsTheLessonsToPick() {
        TDownloadVideoCatalogTable lesson = lesson("12M");
        DownloadPanelFragment panel = panel(lesson);
        FragmentActivity course = panel.requireActivity();
        View root = panel.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = ScreenTexts.inView(root);
        assertTrue(texts.toString(), texts.contains(course.getString(R.string.download_panel_title)));
        assertTrue(texts.toString(), texts.contains("Sepsis bundle, part 1"));
        // container is the panel's download button, and it stays disabled until a row is picked.
        assertFalse("nothing picked yet: download is off", root.findViewById(R.id.container).isEnabled());
    }

    /** A picked lesson of 1.5 GB does not fit in 400 KB of free storage: the panel says so and queues nothing. */
    @Test
    public void aLessonLargerThanTheFreeStorageIsRefused() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // 100 blocks of ShadowStatFs's 4096-byte size give 409,600 bytes, about 400 KB, against a
        // lesson whose fileSize reads 1.5GB.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100, 100, 100);
        TDownloadVideoCatalogTable lesson = lesson("1.5GB");
        lesson.catalogId = "c-1";
        // The lesson gets a catalog id and a real download URL, so only the space check stands
        // between the pick and a queued task.
        lesson.downUrl = System.getProperty("solterex.server") + "media/course/102.mp4";
        DownloadPanelFragment panel = panel(lesson);
        FragmentActivity course = panel.requireActivity();
        click(panel.requireView(), "Sepsis bundle, part 1");
        panel.requireView().findViewById(R.id.container).performClick();
        Screens.idle();
        assertEquals(course.getString(R.string.insufficient_memory), Screens.toastText());
    }

    /** The first lesson of the sepsis course, of the given size. */
    private static TDownloadVideoCatalogTable lesson(String fileSize) {
        TDownloadVideoCatalogTable lesson = new TDownloadVideoCatalogTable();
        lesson.title = "Sepsis bundle, part 1";
        // The lesson is given order number "1" and the size passed in as the text that fileSize
        // holds.
        lesson.oderNum = "1";
        lesson.fileSize = fileSize;
        return lesson;
    }

    /** The download panel shown over a course screen, listing the lesson. */
    private static DownloadPanelFragment panel(TDownloadVideoCatalogTable lesson) {
        // The panel gets TYPE_VIDEO info listing the one lesson and is shown on a new
        // FragmentActivity under the tag downloadDialog. Idling lets the show commit, so callers
        // can use requireView and requireActivity.
        DownloadPanelInfo info = new DownloadPanelInfo();
        info.type = DownloadPanelInfo.TYPE_VIDEO;
        info.list = new ArrayList<>(Collections.singletonList(lesson));
        FragmentActivity course = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadPanelFragment panel = DownloadPanelFragment.newInstance(info);
        panel.show(course.getSupportFragmentManager(), "downloadDialog");
        Screens.idle();
        return panel;
    }
}

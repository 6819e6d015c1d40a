package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.engine.bean.DownloadPanelInfo;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;
import cn.org.dalrifen.solterex.view.fragment.DownloadPanelFragment;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25 offline downloads: the "my downloads" Dart page asks native code for the stored downloads; a course's download panel lists the lessons to pick. */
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
}

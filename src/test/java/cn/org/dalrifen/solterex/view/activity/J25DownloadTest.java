package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.org.dalrifen.solterex.JobScreens;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25 offline downloads: the "my downloads" Dart page asks native code for the stored downloads. */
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
}

package cn.org.dalrifen.solterex.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import com.j256.ormlite.dao.Dao;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37 formula calculators: a formula opened from a Flutter page is kept once in the browse history; no link, no row. */
@RunWith(RobolectricTestRunner.class)
public class J37FormulaHistoryTest {

    @Test
    public void openedFormulaIsStoredOncePerLink() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> args = new HashMap<>();
        args.put("linkUrl", "https://web.portal.example/formula/egfr.html");
        args.put("name", "eGFR (CKD-EPI)");
        args.put("formulaId", 41);
        for (int i = 0; i < 2; i++) {
            MethodChannel.RecordedResult r = MethodChannel.deliver("ysz_lib_channel", "formula.saveHistory", args);
            assertEquals(r.getErrorMessage(), "success", r.getState());
        }
        args.put("linkUrl", "");
        assertEquals("error", MethodChannel.deliver("ysz_lib_channel", "formula.saveHistory", args).getState());

        Dao<ScanHistory, Long> dao = DBhelper.getHelper().get(ScanHistory.class);
        List<ScanHistory> rows = new java.util.ArrayList<>();
        for (ScanHistory h : dao.queryForAll()) {
            if (h.getContentType() == ScanHistoryHelper.CONTENT_TYPE_FORMULA) {
                rows.add(h);
            }
        }
        assertEquals(1, rows.size());
        ScanHistory row = rows.get(0);
        assertEquals("eGFR (CKD-EPI)", row.getContentTitle());
        assertEquals(41L, row.getContentId());
        assertEquals(ScanHistoryHelper.CONTENT_TYPE_FORMULA, row.getContentType());
        assertEquals("https://web.portal.example/formula/egfr.html", row.getExtra());
    }
}

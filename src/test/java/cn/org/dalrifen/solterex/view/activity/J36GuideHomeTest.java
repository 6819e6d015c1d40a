package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;
import cn.org.dalrifen.solterex.search.bean.SearchParams;
import cn.org.dalrifen.solterex.view.fragment.GuideHeaderFragment;
import com.j256.ormlite.dao.Dao;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36 guidelines: the guide home shows the guide list; its search box opens guide search, the filter opens departments; deleting a guide from the browse history leaves other history alone. */
@RunWith(RobolectricTestRunner.class)
public class J36GuideHomeTest {

    @Test
    public void guideHomeOpensGuideSearchAndDepartmentFilter() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        ClinicalGuideActivity.Companion.start(from, new GuideHomeParams(null, 0L));
        Intent open = shadowOf(from).getNextStartedActivity();
        ClinicalGuideActivity home = Robolectric.buildActivity(ClinicalGuideActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof GuideHeaderFragment);

        home.getBinding().thirdLabel.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(GlobalSearchActivityNew.class.getName(), search.getComponent().getClassName());
        SearchParams params = search.getParcelableExtra("params");
        assertEquals(6, params.getSearchType());
        assertEquals(2, params.getSearchSource());

        home.getBinding().fourthDivider.performClick();
        assertEquals(DepartmentFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAGuideFromTheHistoryKeepsADrugOfTheSameId() throws Exception {
        Dao<ScanHistory, Long> dao = DBhelper.getHelper().get(ScanHistory.class);
        for (int searchType : new int[] {2, 3}) {
            ScanHistory row = new ScanHistory(ScanHistory.ITEM_TYPE_NORMAL);
            row.setContentId(555L);
            row.setSearchType(searchType);
            row.setUid(DSApplication.userInfo.uid);
            dao.create(row);
        }
        JobScreens.open(JobScreens.route("/app/guideBrowseHistory"));
        Map<String, Object> args = new HashMap<>();
        args.put("isClickSelectBtn", false);
        args.put("typeIds", new ArrayList<>(Collections.singletonList(555L)));
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "guide.deleteHistory", args).getState());

        List<ScanHistory> left = dao.queryForEq("contentId", 555L);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getSearchType());
    }
}

package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams;
import cn.org.dalrifen.solterex.search.bean.SearchParams;
import cn.org.dalrifen.solterex.view.fragment.GuideHeaderFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36 guidelines: the guide home shows the guide list; its search box opens guide search, the filter opens departments, the creator index reads the shipped guide library. */
@RunWith(RobolectricTestRunner.class)
public class J36GuideHomeTest {

    @Test
    public void guideHomeOpensGuideSearchAndDepartmentFilter() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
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

        // the creator index reads the guide library shipped with the app: no creators yet, so it says it is empty
        home.getBinding().fifthDivider.performClick();
        FilterGuideByCreatorActivity creators = Robolectric.buildActivity(FilterGuideByCreatorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.of(creators).toString(), ScreenTexts.of(creators).contains(app.getString(R.string.content_empty)));
    }
}

/*
 * Covers the older register flow, where RegisterActivity holds a phone step and a code step as
 * fragments and shows one at a time. It also covers the mission detail page. The phone step is
 * driven through its views: a ten-digit number is refused with a toast, the terms link opens the
 * agreement page, and a number equal to the activity's inputPhone moves straight to the code step.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MissionItemBean;
import cn.org.dalrifen.solterex.view.fragment.PhoneNumFragment;
import cn.org.dalrifen.solterex.view.fragment.VCodeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Legacy register: the phone step refuses a short number, opens the terms page, and moves a known number to the code step; a mission's detail page opens with its action. */
@RunWith(RobolectricTestRunner.class)
public class LegacyRegisterTest {

    @Test
    public void phoneStepRefusesShortNumberShowsTermsAndGoesOnToTheCodeStep() throws Exception {
        RegisterActivity screen = Screens.open(RegisterActivity_.intent(RuntimeEnvironment.getApplication()).get());
        Fragment phoneStep = step(screen, PhoneNumFragment.class);
        Fragment codeStep = step(screen, VCodeFragment.class);
        assertFalse(phoneStep.isHidden());
        assertTrue(codeStep.isHidden());
        View page = phoneStep.getView();
        EditText phone = page.findViewById(R.id.et_phone);

        // Ten digits, one fewer than the eleven the toast asks for.
        phone.setText("1380013800");
        page.findViewById(R.id.bt_next).performClick();
        Screens.idle();
        assertTrue(String.valueOf(Screens.toastText()), String.valueOf(Screens.toastText()).contains("请输入11位手机号"));
        assertTrue(codeStep.isHidden());

        page.findViewById(R.id.tv_term).performClick();
        Intent terms = Screens.nextStarted();
        Activity web = Screens.open(terms);
        assertTrue(Screens.texts(web).toString(), Screens.texts(web).contains("用户协议"));
        WebView view = Screens.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://www.medportal.example/agreement.html", shadowOf(view).getLastLoadedUrl());

        // the user came back from the code step with this number: it goes on without a new server check
        screen.inputPhone = "13800138000";
        // The field text must equal inputPhone for the step to treat the number as one it has
        // already checked.
        phone.setText("13800138000");
        page.findViewById(R.id.bt_next).performClick();
        Screens.idle();
        assertFalse(codeStep.isHidden());
        assertTrue(phoneStep.isHidden());
    }

    @Test
    public void missionDetailOpensWithItsActionButton() throws Exception {
        // Runs AsyncTask work inline, so the detail page loads during setup and its button text is
        // present when checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MissionItemBean mission = new MissionItemBean();
        mission.id = 2;
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MissionDetailActivity_.class)
                .putExtra(MissionDetailActivity.EXTRA_MISSION_ITEM, mission));
        assertFalse(detail.isFinishing());
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("立即完善"));
    }

    /**
     * Returns the first fragment of the given type. It fails by listing every fragment found, so a
     * changed step layout shows what is there.
     */
    private static Fragment step(RegisterActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + screen.getSupportFragmentManager().getFragments());
    }
}

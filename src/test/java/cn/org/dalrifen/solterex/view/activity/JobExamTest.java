/*
 * Opens ExamWebActivity with a link, waits for its WebView, and checks that the link was loaded.
 * It then calls the page's "exam" JavaScript bridge and checks that the activity closes. Finally
 * it opens the same route with no link, which must finish at once and show the err_data toast.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.module.h5.ExamInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job exam (H5): the exam page loads the exam link, and the page's "exam.closeAct()" closes it. */
@RunWith(RobolectricTestRunner.class)
public class JobExamTest {

    @Test
    public void examLoadsItsLinkAndClosesFromThePage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "https://web.portal.example/exam/17";
        Activity exam = Screens.open(ExamWebActivity.createIntent(caller, link));
        // the page is built once the server has checked the link against its whitelist
        cn.org.dalrifen.solterex.Backend.waitFor("the exam page", () -> Screens.find(exam.getWindow().getDecorView(), WebView.class) != null);
        WebView web = Screens.find(exam.getWindow().getDecorView(), WebView.class);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // The bridge is fetched from the shadow WebView under the name the page uses and is called
        // directly, as page script would call it.
        ExamInterface js = (ExamInterface) shadowOf(web).getJavascriptInterface("exam");
        assertFalse(exam.isFinishing());
        js.closeAct();
        // Runs pending main-thread work, so any close that closeAct posts has happened before
        // isFinishing is checked.
        Screens.idle();
        assertTrue(exam.isFinishing());

        // without a link there is no exam: the user is told and the screen closes
        Activity empty = Screens.open(Screens.route("/app/jobExam"));
        assertTrue(empty.isFinishing());
        assertEquals(exam.getString(R.string.err_data), Screens.toastText());
    }
}

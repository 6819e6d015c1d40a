/*
 * Drives the exam-prep class screens under Robolectric against the test backend. The first test
 * buys a class through the detail page's buy dialog, then marks the stored order paid and expects
 * the study label and the user's class list to follow. The second checks what the detail page
 * hands to its dialog, how it reacts to refresh events for its own class and for another, and how
 * the course detail screen takes or refuses its route JSON. Pages load asynchronously, so every
 * check comes after Backend.waitFor, awaitExchange or Screens.idle.
 */
package cn.org.dalrifen.solterex.ksbd.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesListActivity;
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailActivity;
import event.CourseRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Exam-prep classes: the class detail hands its class to the buy dialog and turns to "study" when that class is bought; the course detail shows its course or refuses bad args. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /**
     * The class page shows the class the server holds; buying it makes an order that stays unpaid, so the class stays
     * to be bought, until the pay service confirms the order (a test-side write): then the class is open to study
     * and listed among the user's classes.
     */
    @Test
    public void aClassStaysUnpaidUntilItsOrderIsPaid() throws Exception {
        // Signs in as uid 1002 with the session stored for that user, so the order created below
        // is filed under 1002 and the lookup by uid finds it.
        Screens.signIn("/app/home", 1002, cn.org.dalrifen.solterex.Backend.find("users", "uid", 1002L).getString("session"));

        String rk = "{\"vn\":8,\"appId\":3}";
        ClassesDetailActivity detail = Screens.open(Screens.route("/app/classesDetail").putExtra("rk", rk));
        String study = detail.getString(R.string.course_goto_study);
        // Polls until the title matches the class the server holds; the question and video counts
        // below are only meaningful once that load has landed.
        cn.org.dalrifen.solterex.Backend.waitFor("the class", () -> "执业药师（西药）冲刺班".contentEquals(detail.getBinding().tvTitle.getText()));
        assertEquals(detail.getString(R.string.course_test_count, 80), detail.getBinding().tvQuestionNum.getText().toString());
        assertEquals(detail.getString(R.string.course_video_count, 2), detail.getBinding().tvClassHour.getText().toString());
        // Before payment the button carries the buy-now string; the whole test turns on whether it
        // becomes the go-to-study string.
        assertEquals(detail.getString(R.string.ksbd_buy_now), detail.getBinding().tvBuyNow.getText().toString());

        detail.getBinding().tvBuyNow.performClick();
        Screens.idle();
        // The dialog is found by its fragment tag; the idle before it lets the fragment
        // transaction commit.
        Fragment buy = detail.getSupportFragmentManager().findFragmentByTag("classes_dialog");
        // Waiting until the dialog's view shows the class title also waits for the order request,
        // so the order exists when it is looked up below.
        cn.org.dalrifen.solterex.Backend.waitFor("the order", () -> buy.getView() != null
                && shows(buy.getView(), "执业药师（西药）冲刺班"));
        org.json.JSONObject order = cn.org.dalrifen.solterex.Backend.find("ksb_orders", "uid", 1002L);
        assertEquals(8, order.getInt("vn"));
        assertFalse("the order stays unpaid", order.getBoolean("paid"));
        // A new detail instance reloads from the server, so an unpaid order must leave its button
        // off the study label.
        ClassesDetailActivity unpaid = Screens.open(Screens.route("/app/classesDetail").putExtra("rk", rk));
        cn.org.dalrifen.solterex.Backend.waitFor("the class again", () -> "执业药师（西药）冲刺班".contentEquals(unpaid.getBinding().tvTitle.getText()));
        assertFalse(study.contentEquals(unpaid.getBinding().tvBuyNow.getText()));

        // the pay service confirms the order
        org.json.JSONArray stored = new org.json.JSONArray(cn.org.dalrifen.solterex.Backend.replace("ksb_orders", "[]"));
        // replace swaps in an empty array and returns the old contents; every stored order is
        // marked paid and the array is written back with the next replace, leaving the table empty
        // in between.
        for (int i = 0; i < stored.length(); i++) {
            stored.getJSONObject(i).put("paid", true);
        }
        cn.org.dalrifen.solterex.Backend.replace("ksb_orders", stored.toString());
        // Only a page opened after the write sees the paid order, so a fresh instance is opened
        // instead of rechecking the earlier ones.
        ClassesDetailActivity paid = Screens.open(Screens.route("/app/classesDetail").putExtra("rk", rk));
        cn.org.dalrifen.solterex.Backend.waitFor("the class bought", () -> study.contentEquals(paid.getBinding().tvBuyNow.getText()));
        OpenClassesListActivity mine = Screens.open(new android.content.Intent(paid, OpenClassesListActivity.class));
        cn.org.dalrifen.solterex.Backend.waitFor("my classes", () -> shows(mine.getWindow().getDecorView(), "执业药师（西药）冲刺班"));
    }

    /**
     * Lays out the whole window at a fixed 1080x1920 before searching, so views that create
     * children only during layout, such as lists, have them when Screens.find runs.
     */
    private static boolean shows(android.view.View view, String text) {
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The search starts at the given view rather than the root, so only text under that view
        // counts.
        return Screens.find(view, text) != null;
    }

    /**
     * Opens class vn 7, checks the arguments handed to the buy dialog, then posts refresh events
     * for vn 8 and vn 7. Only the matching one must switch the buttons to their bought labels. The
     * course detail screen shows a full argument set and finishes with an error toast when
     * appEname is missing.
     */
    @Test
    public void classDetailBuysItsClassAndCourseDetailChecksArgs() throws Exception {
        // the page's own answer comes first, so that it does not overwrite the purchase posted below
        int asked = cn.org.dalrifen.solterex.Backend.exchanges("/ysz-content/ksBao/getVnDetailInfo").size();
        ClassesDetailActivity detail = Screens.open(Screens.route("/app/classesDetail").putExtra("rk", "{\"vn\":7,\"appId\":3}"));
        // awaitExchange waits for an exchange past the count taken before opening, so the page's
        // own detail answer has been applied before the purchase event is posted.
        cn.org.dalrifen.solterex.Backend.awaitExchange("/ysz-content/ksBao/getVnDetailInfo", asked);
        detail.getBinding().tvBuyNow.performClick();
        Screens.idle();
        Fragment buy = detail.getSupportFragmentManager().findFragmentByTag("classes_dialog");
        assertNotNull("buy dialog shown", buy);
        // The dialog gets the class as a parcelable under "params"; its vn and appId must be 7 and
        // 3, as in the route JSON.
        ClassesDetailParams handed = (ClassesDetailParams) buy.requireArguments().getParcelable("params");
        assertEquals(Long.valueOf(7), handed.getVn());
        assertEquals(Long.valueOf(3), handed.getAppId());

        String study = detail.getString(R.string.course_goto_study);
        // Both events carry the same first argument and differ only in the class id, so the page
        // must compare that id with its own vn 7.
        EventBus.getDefault().post(new CourseRefreshEvent(1, 8L));
        Screens.idle();
        assertFalse("another class bought: unchanged", study.contentEquals(detail.getBinding().tvBuyNow.getText()));
        EventBus.getDefault().post(new CourseRefreshEvent(1, 7L));
        Screens.idle();
        assertEquals(study, detail.getBinding().tvBuyNow.getText().toString());
        // The matching event also relabels the try-see button, not only the buy button.
        assertEquals(detail.getString(R.string.course_buy_in_catalog), detail.getBinding().tvTrySee.getText().toString());

        KsbdCourseDetailActivity course = Screens.open(Screens.route("/app/ksbdCourseDetail")
                .putExtra("rk", "{\"name\":\"Pharmacology\",\"appEname\":\"ysks\",\"appId\":3,\"vn\":7,\"type\":0}"));
        assertFalse(course.isFinishing());
        assertEquals("Pharmacology", course.getBinding().courseNameText.getText().toString());
        // Same JSON without appEname: the page must finish itself and toast the description-error
        // string.
        KsbdCourseDetailActivity bad = Screens.open(Screens.route("/app/ksbdCourseDetail")
                .putExtra("rk", "{\"name\":\"Pharmacology\",\"appId\":3,\"vn\":7,\"type\":0}"));
        assertTrue("no app name: refused", bad.isFinishing());
        assertEquals(bad.getString(R.string.app_good_action_description_error), Screens.toastText());
    }
}

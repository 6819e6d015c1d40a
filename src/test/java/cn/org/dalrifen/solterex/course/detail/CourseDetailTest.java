package cn.org.dalrifen.solterex.course.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.privacy.PrivacyManager;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import com.tencent.rtmp.ui.TXCloudVideoView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Watch a course: the course page opens for the course picked in a list, shows the course, lecturer and lessons
 * the server holds and readies the first lesson from its address; a lesson left at 95 s (the progress the player's
 * reporter sends) starts again at 95 s the next time the page opens; a favourite is kept and the course's link is
 * offered to share. The player opens clear of the buy layers; a free course shows its price and is evaluated, not bought,
 * on a sheet as tall as its content; a locked lesson of a course not bought shows the player's lock panel, whose 购买课程
 * opens the order sheet. In full screen the catalog panel lists the lessons. The assistant's QR popup, rebuilt by a
 * rotation without its data, goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    private static final String PROGRESS = "/ysz-content/uploadPlayRecord";
    private static final String COLLECT = "/ysz-content/v1/collect/collect";

    @Test
    public void coursePageOpensForThePickedCourse() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, 9L, 0, 0L));
        Intent next = Screens.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity course = Screens.open(next);
        assertFalse(course.isFinishing());
    }

    @Test
    public void theStoredCourseIsShownAndALessonLeftAt95sStartsAgainAt95s() throws Exception {
        storeCourse();
        ActivityController<CourseDetailActivity> first = open(77);
        CourseDetailActivity page = first.get();
        // the first screen holds the course's first lesson
        Backend.waitFor("the first lesson on the first screen", () -> {
            Screens.layout(page, 1920);
            return Screens.texts(page).contains("01 利尿剂的合理使用");
        });
        try {
            Backend.waitFor("the course and its lessons", () -> shows(page, "心力衰竭的药物治疗")
                    && shows(page, "利尿剂的合理使用") && shows(page, "沙库巴曲缬沙坦的起始与滴定"));
        } catch (AssertionError e) {
            throw new AssertionError(Screens.rows(page, R.id.rvCourse) + " / " + Screens.texts(page), e);
        }
        assertTrue(Screens.texts(page).toString(), shows(page, "李敏"));
        // the free course's player is clear of the buy layers; its info shows the price; it is evaluated, not bought
        android.view.View layers = Screens.find(page.getWindow().getDecorView(),
                cn.org.dalrifen.solterex.engine.video.control.ControlCommonView.class);
        for (int layer : new int[] {R.id.buy, R.id.route, R.id.share_lock, R.id.stay_online}) {
            assertFalse(page.getResources().getResourceEntryName(layer), layers.findViewById(layer).isShown());
        }
        assertTrue(Screens.texts(page).contains(page.getString(R.string.course_detail_info_free)));
        assertFalse(page.findViewById(R.id.tvBottomBuy).isShown());
        // the first lesson is ready at its start, from the address the server gave
        Backend.waitFor("the first lesson ready", () -> {
            playOnMobileData(page);
            return screen(page).contains("media/course/771.mp4");
        });
        assertFalse(screen(page), screen(page).contains(" at "));
        // the favourite is kept for the user, shown the next time; the share button offers the course's link
        int collects = Backend.exchanges(COLLECT).size();
        page.findViewById(R.id.tvBottomCollect).performClick();
        assertEquals(200, Backend.awaitExchange(COLLECT, collects).getJSONObject("answer").getInt("code"));
        assertEquals(page.getString(R.string.collect_success), Screens.toastText());
        page.findViewById(R.id.ivTitleShare).performClick();
        Screens.idle();
        assertNotNull("share sheet", page.getSupportFragmentManager().findFragmentByTag("share_dlg"));
        page.findViewById(R.id.tvBottomEvaluate).performClick();
        Screens.idle();
        android.app.Dialog evaluate = ((androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("evaluate_dialog")).getDialog();
        // the evaluation sheet is as tall as its content (laid out at a phone's size), with its title and its
        // input's hint, over a clear window
        android.view.View window = evaluate.getWindow().getDecorView();
        android.view.View sheet = evaluate.findViewById(R.id.design_bottom_sheet);
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        assertTrue(sheet.getHeight() + " of 1920", sheet.getHeight() > 0 && sheet.getHeight() < 1920 / 3);
        assertEquals(android.graphics.PixelFormat.TRANSPARENT, window.getBackground().getOpacity());
        assertTrue(cn.org.dalrifen.solterex.ScreenTexts.inView(sheet).contains(page.getString(R.string.course_evaluate_rating_hint)));
        assertEquals(page.getString(R.string.course_evaluate_input_hint),
                ((android.widget.EditText) evaluate.findViewById(R.id.etCourseEvaluateContent)).getHint().toString());
        evaluate.dismiss();
        first.pause().stop().destroy();

        // the player's reporter sends where the lesson was left, as it does when a lesson is paused or left
        int sent = Backend.exchanges(PROGRESS).size();
        cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter.reportList(new java.util.ArrayList<>(
                java.util.Collections.singletonList(new app.network.body.VideoPlayBody(1, 77L, 771L, 95L))), 95, 600);
        JSONObject report = Backend.awaitExchange(PROGRESS, sent);
        assertEquals(200, report.getJSONObject("answer").getInt("code"));
        assertEquals(95, Backend.find("play_records", "classifyId", 771).getInt("position"));

        // the next visit starts that lesson at 95 s
        ActivityController<CourseDetailActivity> second = open(77);
        CourseDetailActivity again = second.get();
        Backend.waitFor("the course again", () -> shows(again, "心力衰竭的药物治疗"));
        assertTrue("favourite shown", again.findViewById(R.id.tvBottomCollect).isSelected());
        Backend.waitFor("the lesson resumed", () -> {
            playOnMobileData(again);
            return screen(again).contains("media/course/771.mp4") && screen(again).contains(" at 95.0 s");
        });
        second.pause().stop().destroy();
    }

    /**
     * A paid course not bought, whose lesson is locked and none of whose lessons is a trial: the player's lock panel
     * offers 分享 and 购买课程, and 购买课程 opens the order sheet with 立即支付.
     */
    @Test
    public void theLockPanelsBuyButtonOpensTheOrderSheet() throws Exception {
        storeCourse();
        Backend.put("courses", "typeId", "{\"typeId\":78,\"type\":1,\"title\":\"高血压急症处理\",\"price\":5900}");
        Backend.put("lessons", "classifyId", "{\"classifyId\":781,\"courseId\":78,\"orderNum\":1,"
                + "\"title\":\"高血压急症的识别\",\"duration\":540,\"isWatch\":0,\"isLock\":1}");
        CourseDetailActivity page = open(78).get();
        android.view.View lock = page.findViewById(R.id.share_lock);
        Backend.waitFor("the lock panel", () -> {
            Screens.idle();
            return lock.isShown();
        });
        android.widget.TextView share = lock.findViewById(R.id.tv_share_lock);
        android.widget.TextView buy = lock.findViewById(R.id.tv_buy);
        assertEquals(page.getString(R.string.share), share.getText().toString());
        assertEquals(page.getString(R.string.course_buy_title), buy.getText().toString());
        float dp = page.getResources().getDisplayMetrics().density;
        assertTrue(buy.getWidth() + "x" + buy.getHeight(), buy.getWidth() > 0 && buy.getHeight() >= 40 * dp);
        buy.performClick();
        Screens.idle();
        Backend.waitFor("the order sheet", () -> {
            Screens.idle();
            androidx.fragment.app.Fragment pay = page.getSupportFragmentManager().findFragmentByTag("payPreviewDialog");
            return pay != null && pay.getView() != null && cn.org.dalrifen.solterex.ScreenTexts.inView(pay.requireView())
                    .containsAll(java.util.Arrays.asList(page.getString(R.string.pay_preview_title), page.getString(R.string.dialog_pay_btn_txt_do)));
        });
    }

    /** In full screen the player's catalog button opens the catalog panel on its catalog tab, listing the lessons. */
    @Test
    public void theCatalogPanelListsTheLessons() throws Exception {
        CourseDetailActivity page = openReadyCourse();
        page.findViewById(R.id.tvCatalogHorizontal).performClick();
        Screens.idle();
        android.widget.PopupWindow panel = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel instanceof CourseCatalogPopup);
        androidx.recyclerview.widget.RecyclerView lessons = panel.getContentView().findViewById(R.id.recycler_view1);
        assertTrue("the catalog tab's list is shown", lessons.getVisibility() == android.view.View.VISIBLE && lessons.getAdapter() != null);
        java.util.List<String> rows = Screens.rowTexts(lessons);
        assertTrue(rows.toString(), rows.contains("01 利尿剂的合理使用") && rows.contains("02 沙库巴曲缬沙坦的起始与滴定"));
        panel.dismiss();
    }

    /** The assistant's QR popup, taken down by a rotation and rebuilt without its data, goes away instead of staying with nothing to close it. */
    @Test
    public void theAssistantPopupRebuiltByARotationGoesAway() throws Exception {
        ActivityController<androidx.appcompat.app.AppCompatActivity> page =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData data =
                new cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData();
        data.setQrCodeDesc("扫码添加课程助教");
        course.popup.CourseAssistantPopupDialog popup = new course.popup.CourseAssistantPopupDialog();
        popup.setPopupData(data);
        popup.show(page.get().getSupportFragmentManager(), course.popup.CourseAssistantPopupDialog.TAG);
        Screens.idle();
        assertTrue(cn.org.dalrifen.solterex.ScreenTexts.inView(popup.requireView()).contains("扫码添加课程助教"));
        page.recreate();
        Screens.idle();
        assertEquals(null, page.get().getSupportFragmentManager().findFragmentByTag(course.popup.CourseAssistantPopupDialog.TAG));
    }

    /** User 1001, signed in and agreeing to the privacy terms, with the player's libraries and stored course 77 of two lessons. */
    static void storeCourse() throws Exception {
        Screens.signIn(1001);
        Backend.keepPrivacyChoice();
        PrivacyManager.INSTANCE.agreePolicy(false);
        Backend.pluginsInstalled();
        Backend.put("courses", "typeId", "{\"typeId\":77,\"type\":1,\"title\":\"心力衰竭的药物治疗\",\"price\":0,"
                + "\"professorIds\":[202],\"introduce\":\"<p>利尿剂、RAAS抑制剂与β受体阻滞剂的规范使用。</p>\"}");
        Backend.put("lessons", "classifyId", "{\"classifyId\":771,\"courseId\":77,\"orderNum\":1,"
                + "\"title\":\"利尿剂的合理使用\",\"duration\":600,\"fileSize\":41943040}");
        Backend.put("lessons", "classifyId", "{\"classifyId\":772,\"courseId\":77,\"orderNum\":2,"
                + "\"title\":\"沙库巴曲缬沙坦的起始与滴定\",\"duration\":660,\"fileSize\":46137344}");
    }

    /** The stored course's page with its first lesson ready to play. */
    public static CourseDetailActivity openReadyCourse() throws Exception {
        storeCourse();
        CourseDetailActivity page = open(77).get();
        Backend.waitFor("the first lesson ready", () -> {
            playOnMobileData(page);
            return screen(page).contains("media/course/771.mp4");
        });
        return page;
    }

    /** The course page opened for the course, as a course list opens it. */
    public static ActivityController<CourseDetailActivity> open(long typeId) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, new CourseDetailArg(1, typeId, 0, 0L));
        ActivityController<CourseDetailActivity> page =
                Robolectric.buildActivity(CourseDetailActivity.class, Screens.nextStarted()).setup();
        Screens.idle();
        return page;
    }


    /** Whether the page shows the text, alone or in a row's text (its list scrolled row by row). */
    static boolean shows(Activity page, String text) {
        for (String t : Screens.rows(page, R.id.rvCourse)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** On mobile data the player asks first: the user goes on playing. */
    public static void playOnMobileData(Activity page) {
        cn.org.dalrifen.solterex.engine.video.control.ControlMobileMask mask =
                Screens.find(page.getWindow().getDecorView(), cn.org.dalrifen.solterex.engine.video.control.ControlMobileMask.class);
        if (mask != null && mask.isShown()) {
            mask.findViewById(R.id.live).performClick();
            Screens.idle();
        }
    }

    /** What the player's picture shows (the SDK stand-in names the source, the state and the position). */
    public static String screen(Activity page) {
        TXCloudVideoView view = Screens.find(page.getWindow().getDecorView(), TXCloudVideoView.class);
        return view == null || view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

}

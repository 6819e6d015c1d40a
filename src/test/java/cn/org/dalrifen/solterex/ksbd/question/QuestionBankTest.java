/*
 * Robolectric tests for the question-bank screens. They cover the home screen's tabs and buy
 * button, a bank list that opens sub-banks or refuses a paid paper, and chapter progress scored
 * from stored answers. They also cover subject selection for leaf and open categories, a recreated
 * selection screen and the corners of course version labels. Data is put into Backend tables
 * before a screen opens, and the tests wait on rows appearing rather than on fixed delays.
 * clickRow scrolls a RecyclerView one position at a time, lays it out and clicks the first child
 * showing a text. subjectPage returns any ExamSubjectFragment the activity holds.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesListActivity;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectSelectActivity;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Question bank: the home opens on the tab its route asks for; a bank list drills into its sub-banks, and a paid
 * paper asks to buy; the chapters of a module come from the server with the user's answers scored against the stored
 * key, and an answer sent again is scored anew.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * Request path of the subject save; its exchanges are counted before the click so
     * awaitExchange waits for the save that click sends.
     */
    private static final String SAVE = "/ysz-content/ksBao/saveKsbClassInfo";

    @Test
    public void theAnsweredPapersScoreAsTheStoredKeySays() throws Exception {
        // Signs in as user 1002 with that user's stored session, so the answers put below, all for
        // uid 1002, are the ones the list scores.
        Screens.signIn("/app/home", 1002, cn.org.dalrifen.solterex.Backend.find("users", "uid", 1002L).getString("session"));
        // what the exam page sent for the student: keys A, C (chapter 1 section 1) and B (section 2)
        cn.org.dalrifen.solterex.Backend.put("ksb_answers", "id", "{\"uid\":1002,\"questionId\":9001,\"answer\":\"A\"}");
        cn.org.dalrifen.solterex.Backend.put("ksb_answers", "id", "{\"uid\":1002,\"questionId\":9002,\"answer\":\"B\"}");
        cn.org.dalrifen.solterex.Backend.put("ksb_answers", "id", "{\"uid\":1002,\"questionId\":9004,\"answer\":\"b\"}");

        // The module JSON goes in the rk extra, and the same string opens the list both times.
        String module = "{\"appID\":3,\"appEName\":\"ysks\",\"name\":\"章节练习\",\"functionName\":\"zjlx\",\"testType\":1}";
        QuestionBankListActivity list = Screens.open(Screens.route("/app/ksbdQuestionList").putExtra("rk", module));
        try {
            // If the wait fails, the error carries the screen texts and the recorded chapter
            // requests, so a failure shows what the list received.
            cn.org.dalrifen.solterex.Backend.waitFor("the chapters", () ->
                    Screens.rows(list, R.id.rvList).contains("第一章 药事管理与法规"));
        } catch (AssertionError e) {
            throw new AssertionError(Screens.texts(list) + " "
                    + cn.org.dalrifen.solterex.Backend.exchanges("/ysz-content/ksBao/getTestWithDic"), e);
        }
        java.util.List<String> rows = Screens.rows(list, R.id.rvList);
        // Worked counts: 9001 and 9004 are right, so "2"; three answered of seven questions, so
        // "3/7"; chapter one has 3 of 5 answered and chapter two 0 of 2.
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("3/7", "2", "第一章 药事管理与法规",
                "已答题：3/5", "第二章 药物治疗学", "已答题：0/2")));

        // the student answers the wrong one again; the list scores the new answer
        cn.org.dalrifen.solterex.Backend.put("ksb_answers", "id", "{\"uid\":1002,\"questionId\":9002,\"answer\":\"c\"}");
        // A new activity is opened so the chapters are fetched and scored again instead of reusing
        // the first screen's rows.
        QuestionBankListActivity again = Screens.open(Screens.route("/app/ksbdQuestionList").putExtra("rk", module));
        cn.org.dalrifen.solterex.Backend.waitFor("the chapters again", () ->
                Screens.rows(again, R.id.rvList).contains("第一章 药事管理与法规"));
        TextView right = (TextView) again.findViewById(R.id.rvList).findViewById(R.id.progressTitleTv);
        // Scrolling to the top and laying out at 1920 pixels puts the summary row on screen so
        // findViewById reaches its progress views.
        again.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rvList).scrollToPosition(0);
        Screens.layout(again, 1920);
        assertEquals("3/7", ((TextView) again.findViewById(R.id.progressDescTv)).getText().toString());
        assertEquals("answered right", "3", ((TextView) again.findViewById(R.id.progressTitleTv)).getText().toString());
    }

    @Test
    public void homeOpensAskedTabAndBankListDrillsDownOrAsksToBuy() throws Exception {
        // pageType 1 in rk opens the course tab; the question tab's fragment must not exist until
        // its tab is clicked.
        QuestionBankHomeActivity home = Screens.open(Screens.route("/app/questionBank").putExtra("rk", "{\"pageType\":1}"));
        assertNotNull("pageType 1: the course tab", home.courseFragment);
        assertNull(home.questionFragment);
        home.findViewById(R.id.tvQuestion).performClick();
        assertNotNull(home.questionFragment);
        // After the click, currentTab reads 0, the question tab's index.
        assertEquals(0, home.currentTab);
        home.findViewById(R.id.tvBuy).performClick();
        // nextStarted gives the intent last started; the buy button must launch
        // OpenClassesListActivity.
        assertEquals(OpenClassesListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // a bank node as the server sends it, parsed by the app's own parser; vipStatus 2: papers must be bought
        QuestionBankBean bank = JsonUtils.getGson().fromJson("{\"id\":\"b1\",\"name\":\"Pharmacy 2026\",\"childs\":["
                + "{\"id\":\"c1\",\"name\":\"Chapter one\",\"isEnd\":false,\"answerNum\":\"2\",\"testNum\":10,"
                + "\"childs\":[{\"id\":\"s1\",\"name\":\"Section one\",\"isEnd\":true,\"routerUrl\":\"/app/ksbdExamPage\"}]},"
                + "{\"id\":\"p1\",\"name\":\"Paper 2025\",\"isEnd\":true,\"routerUrl\":\"/app/ksbdExamPage\"}]}", QuestionBankBean.class);
        // The list parameters are parsed with the same Gson instance; vipStatus 2 is what makes
        // the leaf paper refuse to open further down.
        KsbdQuestionListParam params = JsonUtils.getGson().fromJson(
                "{\"appID\":3,\"appEName\":\"ysks\",\"name\":\"Pharmacy\",\"testType\":1,\"vipStatus\":2}", KsbdQuestionListParam.class);
        // A plain started activity is the caller for Launcher.launch; the intent it starts is then
        // taken from nextStarted and opened.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionBankListActivity.Launcher.launch(caller, bank, params, null, null);
        QuestionBankListActivity list = Screens.open(Screens.nextStarted());
        Screens.layout(list, 1920);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Pharmacy 2026"));
        assertTrue(Screens.texts(list).contains("Chapter one"));

        // Chapter one has isEnd false and a child, so its click must start another list activity
        // that holds Section one.
        clickRow(list, R.id.rvList, "Chapter one");
        Intent sub = Screens.nextStarted();
        assertNotNull("a bank with sub-banks opens them", sub);
        QuestionBankListActivity chapter = Screens.open(sub);
        Screens.layout(chapter, 1920);
        assertTrue(Screens.texts(chapter).toString(), Screens.texts(chapter).contains("Section one"));
        // The sub-list shows its parent's name as well as its child.
        assertTrue(Screens.texts(chapter).contains("Chapter one"));

        // Paper 2025 is a leaf with a route, but under vipStatus 2 the click starts nothing and
        // shows a toast instead.
        clickRow(list, R.id.rvList, "Paper 2025");
        assertNull("a paid paper opens nothing", Screens.nextStarted());
        assertEquals(list.getString(2131756105), Screens.toastText());
    }

    @Test
    public void aSubjectOfALeafCategorySavesAtOnceEvenWhenTheCategoryIsTheFirst() throws Exception {
        // the server's categories: a leaf one first, then an open one, each with a subject
        String kept = cn.org.dalrifen.solterex.Backend.replace("ksb_categories", "[{\"ksbClassId\":21,\"name\":\"Licensing\","
                + "\"end\":true},{\"ksbClassId\":22,\"name\":\"Nursing\",\"end\":false}]");
        // The categories value is restored in finally, so the table is put back even when an
        // assertion fails.
        try {
            // Each subject points to a category by ksbClassId: Pharmacist to the leaf 21 and Nurse
            // to the open 22.
            cn.org.dalrifen.solterex.Backend.put("ksb_apps", "appId",
                    "{\"appId\":31,\"appEName\":\"ysks_lic\",\"name\":\"Pharmacist\",\"ksbClassId\":21}");
            cn.org.dalrifen.solterex.Backend.put("ksb_apps", "appId",
                    "{\"appId\":32,\"appEName\":\"hsks_nur\",\"name\":\"Nurse\",\"ksbClassId\":22}");
            // The leaf category comes first, so its subjects show without a category being picked;
            // the save must happen in that case too.
            ExamSubjectSelectActivity select = Screens.open(Screens.route("/app/selectExamSubject"));
            cn.org.dalrifen.solterex.Backend.waitFor("the first category's subjects", () -> select.findViewById(R.id.rvSortChildList) != null
                    && Screens.rows(select, R.id.rvSortChildList).contains("Pharmacist"));

            // Counted before the click so the wait below looks only at the new save.
            int saves = cn.org.dalrifen.solterex.Backend.exchanges(SAVE).size();
            clickRow(select, R.id.rvSortChildList, "Pharmacist");
            assertEquals("ysks_lic", cn.org.dalrifen.solterex.Backend.awaitExchange(SAVE, saves).getJSONObject("body").getString("appEName"));
            // For a leaf category the click sends the save and opens no ExamSubjectFragment.
            assertNull("a subject of a leaf category is saved, no class page", subjectPage(select));
            // Picking Nursing switches the subject list to category 22's subjects before Nurse is
            // clicked.
            clickRow(select, R.id.rvSortList, "Nursing");
            clickRow(select, R.id.rvSortChildList, "Nurse");
            assertNotNull("a subject of an open category opens its classes", subjectPage(select));
        } finally {
            cn.org.dalrifen.solterex.Backend.replace("ksb_categories", kept);
        }
    }

    @Test
    public void aTurnedScreenShowsOneSortPageThatStillOpensTheClasses() throws Exception {
        // Routes are registered before the screen is built directly with buildActivity rather than
        // opened through Screens.
        cn.org.dalrifen.solterex.Launch.registerRoutes();
        org.robolectric.android.controller.ActivityController<ExamSubjectSelectActivity> screen =
                Robolectric.buildActivity(ExamSubjectSelectActivity.class, Screens.route("/app/selectExamSubject")).setup();
        Screens.idle();
        // the user turns the phone: the screen is made anew from its saved state
        ExamSubjectSelectActivity select = screen.recreate().get();
        Screens.idle();
        int sortPages = 0;
        for (androidx.fragment.app.Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.org.dalrifen.solterex.ksbd.examType.ExamSortFragment) {
                sortPages++;
            }
        }
        assertEquals("one sort page in the container", 1, sortPages);
        cn.org.dalrifen.solterex.Backend.waitFor("the categories", () -> select.findViewById(R.id.rvSortList) != null
                && Screens.rows(select, R.id.rvSortList).contains("护士执业资格"));
        // One label names both a category and its subject, so the same text is clicked in each
        // list in turn.
        clickRow(select, R.id.rvSortList, "护士执业资格");
        clickRow(select, R.id.rvSortChildList, "护士执业资格");
        assertNotNull("a subject picked after the turn opens its classes", subjectPage(select));
    }

    /** A version label of a course row keeps the small corners it is drawn with once the row is laid out and drawn. */
    @Test
    public void courseVersionLabelsKeepTheirSmallCorners() throws Exception {
        // a course row as the server sends it, with its version labels
        CourseQuestionBean course = JsonUtils.getGson().fromJson("{\"vn\":7,\"vname\":\"Pharmacy 2026\","
                + "\"verJson\":\"{\\\"vnLabel\\\":[\\\"Video\\\"]}\"}", CourseQuestionBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // The adapter gets a mutable list holding the one course, with null as its second
        // argument.
        list.setAdapter(new CourseQuestionAdapter(new java.util.ArrayList<>(java.util.List.of(course)), null));
        host.setContentView(list);
        Screens.layout(host, 1920);
        // Drawing the decor view into a 1080 by 1920 bitmap runs a full draw pass after layout, so
        // the label is checked as it would be drawn.
        host.getWindow().getDecorView().draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));

        TextView label = (TextView) Screens.find(list, "Video");
        assertNotNull(Screens.texts(host).toString(), label);
        // The background must be a GradientDrawable with a 2dp radius, which is 2 times density
        // pixels, for example 6.0 at density 3.0, allowing 0.01 either way.
        float radius = ((android.graphics.drawable.GradientDrawable) label.getBackground()).getCornerRadius();
        assertEquals("2dp corners", 2 * host.getResources().getDisplayMetrics().density, radius, 0.01f);
    }

    /**
     * Returns the first ExamSubjectFragment among the activity's fragments, or null when none has
     * been added; the tests use it to tell whether a subject click opened its class page.
     */
    private static androidx.fragment.app.Fragment subjectPage(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectFragment) {
                return f;
            }
        }
        return null;
    }

    /** Clicks the row of the list that shows the text (scrolling the list to each row in turn). */
    private static void clickRow(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Screens.layout(activity, 1920);
            // Only children for positions on screen exist, so after each scroll and layout the
            // attached ones are searched, and the first child showing the text wins.
            for (int c = 0; c < rv.getChildCount(); c++) {
                if (Screens.find(rv.getChildAt(c), text) != null) {
                    rv.getChildAt(c).performClick();
                    // Idling lets the click's handlers, requests and started screens settle before
                    // the caller checks them.
                    Screens.idle();
                    return;
                }
            }
        }
        // No position showed the text, so the test fails here.
        throw new AssertionError("no row " + text);
    }
}

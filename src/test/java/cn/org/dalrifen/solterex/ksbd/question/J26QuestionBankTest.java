package cn.org.dalrifen.solterex.ksbd.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.ApiResponse2;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesListActivity;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortBean;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortFragment;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectSelectActivity;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26 question bank: the home opens on the tab its route asks for (its class list shows a failed load under its title); a bank list drills into its sub-banks, and a paid paper asks to buy. */
@RunWith(RobolectricTestRunner.class)
public class J26QuestionBankTest {

    @Rule
    public Requests requests = new Requests();

    @Test
    public void homeOpensAskedTabAndBankListDrillsDownOrAsksToBuy() throws Exception {
        ApiResponse2<Object> busy = new ApiResponse2<>();
        busy.code = 500;
        busy.msg = "busy";
        requests.answer("openClassesList", busy);
        QuestionBankHomeActivity home = JobScreens.open(JobScreens.route("/app/questionBank").putExtra("rk", "{\"pageType\":1}"));
        assertNotNull("pageType 1: the course tab", home.courseFragment);
        assertNull(home.questionFragment);
        home.findViewById(R.id.tvQuestion).performClick();
        assertNotNull(home.questionFragment);
        assertEquals(0, home.currentTab);
        home.findViewById(R.id.tvBuy).performClick();
        Intent classes = JobScreens.nextStarted();
        assertEquals(OpenClassesListActivity.class.getName(), classes.getComponent().getClassName());
        // the class list the server fails to give shows its error under the list's title
        Activity open = JobScreens.open(classes);
        assertTrue(open.findViewById(R.id.tv_error_tips).isShown());
        assertTrue(JobScreens.texts(open).contains(open.getString(R.string.app_open_classes_title)));

        // a bank node as the server sends it, parsed by the app's own parser; vipStatus 2: papers must be bought
        QuestionBankBean bank = JsonUtils.getGson().fromJson("{\"id\":\"b1\",\"name\":\"Pharmacy 2026\",\"childs\":["
                + "{\"id\":\"c1\",\"name\":\"Chapter one\",\"isEnd\":false,\"answerNum\":\"2\",\"testNum\":10,"
                + "\"childs\":[{\"id\":\"s1\",\"name\":\"Section one\",\"isEnd\":true,\"routerUrl\":\"/app/ksbdExamPage\"}]},"
                + "{\"id\":\"p1\",\"name\":\"Paper 2025\",\"isEnd\":true,\"routerUrl\":\"/app/ksbdExamPage\"}]}", QuestionBankBean.class);
        KsbdQuestionListParam params = JsonUtils.getGson().fromJson(
                "{\"appID\":3,\"appEName\":\"ysks\",\"name\":\"Pharmacy\",\"testType\":1,\"vipStatus\":2}", KsbdQuestionListParam.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionBankListActivity.Launcher.launch(caller, bank, params, null, null);
        QuestionBankListActivity list = JobScreens.open(JobScreens.nextStarted());
        layout(list);
        assertTrue(JobScreens.texts(list).toString(), JobScreens.texts(list).contains("Pharmacy 2026"));
        assertTrue(JobScreens.texts(list).contains("Chapter one"));

        clickRow(list, R.id.rvList, "Chapter one");
        Intent sub = JobScreens.nextStarted();
        assertNotNull("a bank with sub-banks opens them", sub);
        QuestionBankListActivity chapter = JobScreens.open(sub);
        layout(chapter);
        assertTrue(JobScreens.texts(chapter).toString(), JobScreens.texts(chapter).contains("Section one"));
        assertTrue(JobScreens.texts(chapter).contains("Chapter one"));

        clickRow(list, R.id.rvList, "Paper 2025");
        assertNull("a paid paper opens nothing", JobScreens.nextStarted());
        assertEquals(list.getString(2131756105), JobScreens.toastText());
    }

    @Test
    public void aSubjectOfALeafCategorySavesAtOnceEvenWhenTheCategoryIsTheFirst() throws Exception {
        ExamSubjectSelectActivity select = JobScreens.open(JobScreens.route("/app/selectExamSubject"));
        ExamSortFragment sort = null;
        for (androidx.fragment.app.Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamSortFragment) {
                sort = (ExamSortFragment) f;
            }
        }
        assertNotNull(sort);
        // the categories as the server answers them, parsed by the app's parser and handed to the page's own handler
        java.util.List<ExamSortBean> categories = JsonUtils.getGson().fromJson("[{\"name\":\"Licensing\",\"end\":true,"
                + "\"list\":[{\"name\":\"Pharmacist\",\"appEName\":\"ysks\",\"appId\":3,\"ksbClassId\":11}]},"
                + "{\"name\":\"Nursing\",\"end\":false,\"list\":[{\"name\":\"Nurse\",\"appId\":4,\"ksbClassId\":12}]}]",
                new com.google.gson.reflect.TypeToken<java.util.List<ExamSortBean>>() { }.getType());
        java.lang.reflect.Method show = ExamSortFragment.class.getDeclaredMethod("setSortList", java.util.List.class);
        show.setAccessible(true);
        sort.showPlaceholderView();   // as the page's answer callback does first (no backend: it reached its error state)
        show.invoke(sort, categories);
        JobScreens.idle();
        layout(select);

        clickRow(select, R.id.rvSortChildList, "Pharmacist");
        assertNull("a subject of a leaf category is saved, no class page", subjectPage(select));
        clickRow(select, R.id.rvSortList, "Nursing");
        clickRow(select, R.id.rvSortChildList, "Nurse");
        assertNotNull("a subject of an open category opens its classes", subjectPage(select));
    }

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
            layout(activity);
            for (int c = 0; c < rv.getChildCount(); c++) {
                if (shows(rv.getChildAt(c), text)) {
                    rv.getChildAt(c).performClick();
                    JobScreens.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}

/*
 * Drives the guideline screens under Robolectric on a 360 by 640 dp xhdpi screen, against a test
 * backend whose exchanges are recorded by path. The usual pattern is to count a path's exchanges
 * with exchanges, trigger a screen, and then use await to get the next exchange as JSON with its
 * body and answer. After that the screens are checked through their texts. The history tests write
 * the ScanHistory table directly, or rebuild it in an old layout and run the upgrade, and then
 * call the channel methods of the history page. The translation test swaps the backend's guides
 * and restores them in finally.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database2.DatabaseHelper;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryActivity;
import org.json.JSONObject;
import prefs.PreferenceUtils;
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams;
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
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
import org.robolectric.annotation.Config;

/**
 * Guidelines: the guide home shows the server's online guides; its search box opens guide search, the filter
 * opens departments, and a department picked there lists only that department's guides; the creator index lists the
 * creators of the guide library downloaded at the start, and a creator tapped there lists the creator's guides; a guide's reader fetches the served PDF and opens it on its page; a translation that cannot be downloaded leaves the open PDF on the screen; a guide's summary page
 * shows its summary, and its 阅读指南 downloads the PDF and then opens the reader; deleting a guide from the browse
 * history leaves other history alone, and the browse history of an older database version stays after the update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuideHomeTest {

    @Test
    public void guideHomeOpensGuideSearchAndDepartmentFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        // The intent the start helper produced is captured, so the activity is built from exactly
        // that intent.
        ClinicalGuideActivity.Companion.start(from, new GuideHomeParams(null, 0L));
        Intent open = shadowOf(from).getNextStartedActivity();
        // The count is taken before creation, so await waits for the list request of this screen
        // and not for one from an earlier test.
        int asked = exchanges(LIST);
        ClinicalGuideActivity home = Robolectric.buildActivity(ClinicalGuideActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of the home must be the guide header.
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof GuideHeaderFragment);
        await(LIST, asked);
        Backend.waitFor("the guide list", () -> Screens.texts(home).contains("2型糖尿病基层诊疗指南"));
        List<String> shown = Screens.texts(home);
        assertTrue(shown.toString(), shown.contains("中国高血压防治指南（2024年修订版）"));
        // As its message says, this title is an offline guide, which must be left out of the list.
        assertFalse("an offline guide is not listed", shown.contains("慢性阻塞性肺疾病诊治指南（旧版）"));
        assertEquals(app.getString(R.string.search_guide), home.getBinding().thirdLabel.getHint().toString());
        // Each entry label is compared with its string resource, so the check follows the app's
        // wording.
        for (int entry : new int[] {R.string.title_department_filter, R.string.title_guide_creator, R.string.my_guide_collection}) {
            assertTrue(shown.toString(), shown.contains(app.getString(entry)));
        }

        // the creator index reads the guide library that the app downloaded at its start: the creators of the server's
        // guides; a tapped creator lists the creator's guides
        Backend.waitFor("the downloaded guide library", () -> !PreferenceUtils.getString(app.getString(R.string.app_guide_version), "").isEmpty());
        // Waiting first for a non-empty stored library version means the creator index has the
        // downloaded library to read when fifthDivider opens it.
        home.getBinding().fifthDivider.performClick();
        FilterGuideByCreatorActivity creators = Robolectric.buildActivity(FilterGuideByCreatorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Backend.waitFor("the creators", () -> ScreenTexts.of(creators).contains("中国高血压联盟"));
        Screens.find(creators.getWindow().getDecorView(), "中国高血压联盟").performClick();
        GuideCreatorFilterActivity creatorGuides = Screens.open(shadowOf(creators).getNextStartedActivity());
        Backend.waitFor("the creator's guides", () -> Screens.texts(creatorGuides).contains("中国高血压防治指南（2024年修订版）"));
        // A guide that is not by this creator must be absent from the creator's list.
        assertFalse(Screens.texts(creatorGuides).contains("冠心病合理用药指南"));

        home.getBinding().thirdLabel.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(GlobalSearchActivityNew.class.getName(), search.getComponent().getClassName());
        SearchParams params = search.getParcelableExtra("params");
        // The search box must send search type 6 and source 2 in its SearchParams.
        assertEquals(6, params.getSearchType());
        assertEquals(2, params.getSearchSource());

        home.getBinding().fourthDivider.performClick();
        Intent filterIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(DepartmentFilterActivity.class.getName(), filterIntent.getComponent().getClassName());

        // the filter page: all departments first, then the departments the server lists
        asked = exchanges(LIST);
        // Both counts are taken before creation, because the filter page asks for the departments
        // and the unfiltered list as it opens.
        int departments = exchanges(DEPARTMENTS);
        DepartmentFilterActivity filter = Robolectric.buildActivity(DepartmentFilterActivity.class, filterIntent).setup().get();
        await(DEPARTMENTS, departments);
        await(LIST, asked);
        // Before any pick the list shows guides of several departments, including this one, which
        // stays after filtering.
        Backend.waitFor("the unfiltered list", () -> Screens.texts(filter).contains("非小细胞肺癌诊疗指南"));
        filter.getBinding().viewDepartment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The department grid opens in a popup, reached through the shadow application's latest
        // popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = Screens.find(popup.getContentView(), RecyclerView.class);
        // The grid has no children until it is measured, so it gets a width of 1080 and at most
        // 1920 of height, and is then laid out at its measured height so that itemWithText can
        // find the row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // The count is taken just before the click, so the request awaited is the one sent by the
        // pick.
        asked = exchanges(LIST);
        itemWithText(grid, "肿瘤科").performClick();
        JSONObject sent = await(LIST, asked).getJSONObject("body");
        // The sent body must carry departmentId 3 for the picked department.
        assertEquals(3, sent.getInt("departmentId"));
        Backend.waitFor("the oncology guides", () -> Screens.texts(filter).contains("乳腺癌诊疗指南"));
        List<String> filtered = Screens.texts(filter);
        assertTrue(filtered.toString(), filtered.contains("非小细胞肺癌诊疗指南"));
        // After filtering, guides of other departments must be gone.
        assertFalse("only the picked department's guides", filtered.contains("2型糖尿病基层诊疗指南"));
        assertFalse(filtered.contains("中国高血压防治指南（2024年修订版）"));

        // the guide reader fetches the PDF that the server serves for it
        int fetched = exchanges(PDF);
        // The rk JSON carries guideId 801, whose file is the path in the PDF constant.
        GuideDetailActivity reader = Screens.open(Screens.route("/app/guidePDF").putExtra("rk", "{\"guideId\":801}"));
        // The answer's msg must begin with the PDF header, showing that the served file is a PDF.
        assertTrue(await(PDF, fetched).getJSONObject("answer").getString("msg").startsWith("%PDF-1.4"));
        // 1/1 is the page counter of a one-page PDF, and a reader that is not finishing has not
        // closed on an error.
        Backend.waitFor("the reader open on the PDF's one page", () -> !reader.isFinishing() && Screens.texts(reader).contains("1/1"));
        assertFalse(Screens.texts(reader).contains(app.getString(R.string.load_failure)));
        // A null drawable here would mean the close image did not load.
        assertNotNull("the close image shows", ((ImageView) reader.findViewById(R.id.ivClose)).getDrawable());
    }

    @Test
    public void summaryReadButtonOpensTheReaderOnceTheDownloadCompletes() throws Exception {
        // typeId 801 is the same guide whose file the PDF constant names.
        GuideSummaryActivity summary = Screens.open(Screens.route("/app/guideSummary").putExtra("rk", "{\"typeId\":801}"));
        // The summary sits in the fragment under id_01b0, whose html argument must contain the
        // summary text.
        Backend.waitFor("the summary", () -> summary.getSupportFragmentManager().findFragmentById(R.id.id_01b0) != null);
        assertTrue(summary.getSupportFragmentManager().findFragmentById(R.id.id_01b0).getArguments().getString("html").contains("家庭血压监测"));
        // 阅读指南 with no file cached yet: the PDF is downloaded, and once it is complete the reader opens on it
        int fetched = exchanges(PDF);
        summary.findViewById(R.id.tvReadGuide).performClick();
        await(PDF, fetched);
        // The reader is started only once the download has ended, so the next started activity is
        // peeked repeatedly until it appears.
        Backend.waitFor("the reader to open", () -> shadowOf(summary).peekNextStartedActivity() != null);
        GuideDetailActivity reader = Screens.open(shadowOf(summary).getNextStartedActivity());
        Backend.waitFor("the reader open on the PDF's one page", () -> Screens.texts(reader).contains("1/1"));
        // The summary page stays open behind the reader, with its read button still shown.
        assertTrue(Screens.texts(summary).contains("阅读指南"));
    }

    @Test
    public void aGuideReadFromItsSummaryIsNotLeftDownloadingInTheGuideList() throws Exception {
        android.app.Activity from = ScreenTexts.launcher();
        ClinicalGuideActivity.Companion.start(from, new GuideHomeParams(null, 0L));
        ClinicalGuideActivity home = Robolectric.buildActivity(ClinicalGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Backend.waitFor("the guide list", () -> Screens.texts(home).contains("中国高血压防治指南（2024年修订版）"));
        // The list is the first RecyclerView in the header fragment's view. Its adapter data is
        // scanned for guide 801 so that the test holds the very row object the list shows.
        RecyclerView list = Screens.find(home.getSupportFragmentManager().getFragments().get(0).requireView(), RecyclerView.class);
        OpenGuideDetailBean guide = null;
        for (Object row : ((app.adapter2.BaseListAdapter<?>) list.getAdapter()).getData()) {
            // If guide 801 appeared more than once, the last match would be the one kept.
            if (((OpenGuideDetailBean) row).getGuideId() == 801L) {
                guide = (OpenGuideDetailBean) row;
            }
        }
        // the guide's summary downloads its PDF for 阅读指南, then opens the reader; the list marks the guide's row
        // downloading while the PDF comes, and not once it is complete
        GuideSummaryActivity summary = Screens.open(Screens.route("/app/guideSummary").putExtra("rk", "{\"typeId\":801}"));
        Backend.waitFor("the summary", () -> summary.getSupportFragmentManager().findFragmentById(R.id.id_01b0) != null);
        summary.findViewById(R.id.tvReadGuide).performClick();
        Backend.waitFor("the reader to open", () -> shadowOf(summary).peekNextStartedActivity() != null);
        // A final copy is needed for the lambda. An itemState of 0 is the state the row must
        // return to once the PDF is complete, meaning it no longer shows as downloading.
        OpenGuideDetailBean read = guide;
        Backend.waitFor("the row no longer downloading", () -> read.getItemState() == 0);
    }

    @Test
    public void aTranslationThatCannotBeDownloadedLeavesTheOpenGuideReadable() throws Exception {
        // a guide whose translated file the server does not hold
        String guides = Backend.replace("guides", "[{\"guideId\":809,\"cnName\":\"心房颤动管理指南\",\"enName\":\"AF Guideline\","
                + "\"pdfUrl\":\"media/guide/809.pdf\",\"cnPdfUrl\":\"media/guide-cn/809.pdf\",\"isCnPdf\":false,"
                + "\"onlineTime\":1738836000000,\"status\":1}]");
        // Backend.replace returned the previous guides, and finally puts them back even when an
        // assertion fails.
        try {
            GuideDetailActivity reader = Screens.open(Screens.route("/app/guidePDF").putExtra("rk", "{\"guideId\":809}"));
            Backend.waitFor("the reader open on the PDF's one page", () -> Screens.texts(reader).contains("1/1"));
            View language = reader.findViewById(R.id.tvLanguage);
            // The test waits until the language switch is visible before clicking it.
            Backend.waitFor("the language switch", () -> language.getVisibility() == View.VISIBLE);
            language.performClick();
            View loading = reader.getBinding().loading.getRoot();
            // The loading view going away marks the end of the failed download.
            Backend.waitFor("the download to end", () -> loading.getVisibility() != View.VISIBLE);
            // the PDF stays on the screen, and the switch can be tapped again
            assertEquals(View.GONE, reader.getBinding().error.getRoot().getVisibility());
            assertEquals(View.GONE, reader.findViewById(R.id.sivTranslatingLoading).getVisibility());
            assertTrue(Screens.texts(reader).contains("1/1"));
        } finally {
            Backend.replace("guides", guides);
        }
    }

    /**
     * These are the backend paths whose exchanges the tests count and await; PDF is the file
     * served for guide 801.
     */
    private static final String LIST = "/gw/drug/getGuideList";
    private static final String DEPARTMENTS = "/gw/drug/getDepartmentList";
    private static final String PDF = "/media/guide/801.pdf";

    /**
     * Returns the number of exchanges recorded so far for a path; it is taken before an action so
     * that await can wait for the one after it. Any failure becomes an AssertionError, which fails
     * the test.
     */
    private static int exchanges(String path) {
        try {
            return Backend.exchanges(path).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for an exchange beyond the given count and returns it as JSON, from which the tests
     * read body and answer.
     */
    private static JSONObject await(String path, int before) {
        try {
            return Backend.awaitExchange(path, before);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only laid-out children are searched, so the grid must be measured and laid out first. The
     * first TextView of each item is compared with contentEquals because getText returns a
     * CharSequence, and no match fails the test.
     */
    private static View itemWithText(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView label = Screens.find(item, TextView.class);
            if (label != null && text.contentEquals(label.getText())) {
                return item;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void deletingAGuideFromTheHistoryKeepsADrugOfTheSameId() throws Exception {
        // Two rows share contentId 555 for the current uid and differ only in searchType, which is
        // 2 in one and 3 in the other.
        Dao<ScanHistory, Long> dao = DBhelper.getHelper().get(ScanHistory.class);
        for (int searchType : new int[] {2, 3}) {
            ScanHistory row = new ScanHistory(ScanHistory.ITEM_TYPE_NORMAL);
            row.setContentId(555L);
            row.setSearchType(searchType);
            row.setUid(DSApplication.userInfo.uid);
            dao.create(row);
        }
        Screens.open(Screens.route("/app/guideBrowseHistory"));
        Map<String, Object> args = new HashMap<>();
        args.put("isClickSelectBtn", false);
        args.put("typeIds", new ArrayList<>(Collections.singletonList(555L)));
        // Deleting typeIds containing 555 through the channel must answer success.
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "guide.deleteHistory", args).getState());

        // Exactly one row with 555 must remain, the one with searchType 3, so the delete removed
        // only the searchType 2 row.
        List<ScanHistory> left = dao.queryForEq("contentId", 555L);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getSearchType());
    }

    @Test
    public void aGuideInTheBrowseHistoryOfAnOlderVersionIsStillThereAfterTheUpdate() throws Exception {
        // the browse history as the app at database version 49 kept it: a domain column, no searchType
        DatabaseHelper helper = DatabaseHelper.getInstance();
        // The table is dropped and created again in the version-49 layout, and one guide row is
        // inserted with domain set to guide and contentType 3.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DROP TABLE ScanHistory");
        db.execSQL("CREATE TABLE ScanHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid BIGINT, updateTime BIGINT,"
                + " contentTitle VARCHAR, contentType INTEGER, contentId BIGINT, extra VARCHAR, domain VARCHAR)");
        db.execSQL("INSERT INTO ScanHistory (uid, updateTime, contentTitle, contentType, contentId, domain)"
                + " VALUES (1001, 1000, 'Sepsis guideline 2021', 3, 777, 'guide')");
        // the updated app opens that database: its upgrade from 49 runs
        helper.onUpgrade(db, helper.getConnectionSource(), 49, DatabaseHelper.DATABASE_VERSION);

        // and the browse history page asks for its guides
        Screens.open(Screens.route("/app/guideBrowseHistory"));
        // After the upgrade from 49, the history page is asked for its guides. The answer is
        // awaited because the channel answers later, and it must contain the old row's title.
        MethodChannel.RecordedResult history = MethodChannel.deliver("ysz_lib_channel", "guide.loadHistory", null);
        Backend.waitFor("the browse history", history::isAnswered);
        assertTrue(String.valueOf(history.getValue()), String.valueOf(history.getValue()).contains("Sepsis guideline 2021"));
    }
}

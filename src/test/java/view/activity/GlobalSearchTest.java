/*
 * Robolectric tests of GlobalSearchActivityNew, each opened through the intent its Companion
 * builds and then driven by typing, Enter, clicks and layouts at set heights. Tests that need
 * server answers call ApiClient.initialize first and seed records with Backend.put. Tests that
 * check a request count the SEARCH exchanges before acting and then await the next one, so an
 * earlier request is never the one read. Search history is checked directly in the ORMLite
 * SearchHistoryBean table. hotTab, resultList, rowOf and rows reach into the page's fragments and
 * lists to find what the assertions read.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.database2.DatabaseHelper;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.search.bean.SearchParams;
import cn.org.dalrifen.solterex.view.customview.LabelsView;
import cn.org.dalrifen.solterex.view.fragment.SearchDomainFragment;
import cn.org.dalrifen.solterex.view.fragment.SearchResultDrugAllListFragment;
import cn.org.dalrifen.solterex.view.fragment.SearchResultFragment;
import com.j256.ormlite.dao.Dao;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Global search: a word given on opening is searched at once, shown, and kept once in the search history; the
 * server finds the stored articles that hold the word in their title or text, and the list shows those and no other.
 * The search bar is at the top, over the history and the results; 取消 at its end closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {
    /**
     * The path under which search requests are counted by exchanges and read by awaitExchange.
     */
    private static final String SEARCH = "/ysz-search/ysz/mainSearch";

    @Test
    public void openingWithAWordSearchesItAndStoresOneHistoryRow() throws Exception {
        String word = "Crohn's disease";
        // Two passes with the same word: the first stores the history row, and the second must
        // find it and not add another.
        for (int i = 0; i < 2; i++) {
            GlobalSearchActivityNew search = open(new SearchParams(-1, 1, word));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ScreenTexts.of(search).toString(), ScreenTexts.of(search).contains(word));
            // This only waits: once one row exists the loop ends, so on the second pass it returns
            // at once.
            waitForRows(word, 1);
        }
        // Without this pause, a second row written after waitForRows returned would be missed by
        // the count below.
        Thread.sleep(300);
        // a word with a quote is matched again on the second search, not stored twice
        List<SearchHistoryBean> rows = historyRows(word);
        assertEquals(1, rows.size());
        assertEquals(word, rows.get(0).getSearchWord());
    }

    @Test
    public void theBarIsAboveTheListShowsTheSearchedWordInTheFieldsPlaceAndCancelCloses() throws Exception {
        GlobalSearchActivityNew search = open(new SearchParams());
        Screens.idle();
        // Positions are read only after the screen is laid out, here 1920 pixels tall.
        Screens.layout(search, 1920);
        View bar = search.findViewById(R.id.view_4);
        View list = search.findViewById(R.id.fragment_container);
        TextView field = search.findViewById(R.id.edit_text);
        TextView word = search.findViewById(R.id.title_text);
        assertEquals(0, top(bar));
        // The positive height keeps a collapsed bar from passing the bottom-above-top check.
        assertTrue(bottom(bar) + " > " + top(list), bar.getHeight() > 0 && bottom(bar) <= top(list));
        assertTrue(field.isShown() && field.getHint().length() > 0);

        field.setText("房颤");
        // Only the key-down Enter event is sent, and the page must search on that alone.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle();
        Screens.layout(search, 1920);
        // After a search the word sits in title_text in the field's place, with the same top and
        // width, while the field is hidden.
        assertTrue(word.isShown() && !field.isShown());
        assertEquals("房颤", word.getText().toString());
        assertEquals(top(field), top(word));
        assertEquals(field.getWidth(), word.getWidth());
        // Any SearchDomainFragment present must be visible and hang directly under
        // fragment_container; if none is present, the loop passes.
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchDomainFragment) {
                assertTrue(page.isVisible() && page.getView().getParent() == list);
            }
        }

        // Tapping the word swaps back to the field, which must still hold the searched word.
        word.performClick();
        assertTrue(field.isShown() && !word.isShown());
        assertEquals("房颤", field.getText().toString());

        TextView cancel = search.findViewById(R.id.subtitle_text);
        assertEquals("取消", cancel.getText().toString());
        // Cancel sits at the bar's end: its left edge is at or to the right of the field's right
        // edge.
        assertTrue(cancel.isShown() && cancel.getLeft() >= field.getRight());
        cancel.performClick();
        assertTrue(search.isFinishing());
    }

    /**
     * The view's y in the window after a layout, where 0 is the window's top edge.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    @Test
    public void theHistoryPageShowsBothTypeRowsAndTheHistoryAboveTheHotWords() throws Exception {
        // The first opening stores 房颤 in the history and waits for it, so the second opening's
        // history page has a row to show.
        open(new SearchParams(-1, 1, "房颤"));
        waitForRows("房颤", 1);
        GlobalSearchActivityNew search = open(new SearchParams());
        Screens.idle();
        Screens.layout(search, 1280);
        // Child 1 of llChildSearchInlet is the second row, and it must lie wholly between x 0 and
        // 1080 and above y 1280.
        View secondRow = ((android.view.ViewGroup) search.findViewById(R.id.llChildSearchInlet)).getChildAt(1);
        int[] at = new int[2];
        secondRow.getLocationInWindow(at);
        assertTrue(secondRow.isShown() && secondRow.getWidth() > 0 && at[0] >= 0 && at[0] + secondRow.getWidth() <= 1080
                && bottom(secondRow) <= 1280);
        View history = search.findViewById(R.id.searchHistory);
        TextView hotTitle = search.findViewById(R.id.tvHotTitle);
        // The history block must end at or above where the hot title starts.
        assertTrue(bottom(history) + " > " + top(hotTitle), history.isShown() && bottom(history) <= top(hotTitle));
        assertTrue(hotTitle.getText().length() > 0);
    }

    @Test
    public void aHotWordThatHoldsHotReadsWholeWithTheMarkAfterIt() throws Exception {
        api.ApiClient.getInstance().initialize();
        // The hot flag set to true is what should add the mark after the word.
        Backend.put("hot_words", "id", "{\"id\":99801,\"word\":\"Shotwick 胸痛\",\"domain\":\"all\",\"orderNum\":0,\"hot\":true}");
        GlobalSearchActivityNew search = open(new SearchParams());
        // The hot words come from the server, so each try lays the screen out again before looking
        // for the text.
        Backend.waitFor("the hot word", () -> { Screens.layout(search, 1920);
            return Screens.find(search.getWindow().getDecorView(), "Shotwick 胸痛 hot") != null; });
        Spanned shown = (Spanned) ((TextView) Screens.find(search.getWindow().getDecorView(), "Shotwick 胸痛 hot")).getText();
        ImageSpan mark = shown.getSpans(0, shown.length(), ImageSpan.class)[0];
        // Worked: "Shotwick 胸痛" is 11 characters and a space follows, so the mark's span starts at
        // 12 and covers the trailing "hot" up to the end at 15.
        assertEquals("Shotwick 胸痛 ", shown.subSequence(0, shown.getSpanStart(mark)).toString());
        assertEquals(shown.length(), shown.getSpanEnd(mark));
    }

    @Test
    public void aWordSearchedAndClearedLeadsTheOpenHistoryAndTheArticleTabListsArticles() throws Exception {
        api.ApiClient.getInstance().initialize();
        // The very high pvNum is what the test relies on to place the article in the hot article
        // tab at position 1.
        Backend.put("articles", "articleId", "{\"articleId\":99611,\"title\":\"法洛四联症术后的长期随访\",\"pvNum\":999999}");
        GlobalSearchActivityNew search = open(new SearchParams());
        // The history page is taken before searching, so it can be checked again once the search
        // is cleared.
        Fragment history = search.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.rowTexts(hotTab(search, 1)).contains("法洛四联症术后的长期随访"));

        TextView field = search.findViewById(R.id.edit_text);
        field.setText("法洛四联症");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle();
        // image_right clears the search, and the history page must come back with the word first.
        search.findViewById(R.id.image_right).performClick();
        LabelsView labels = history.getView().findViewById(R.id.searchHistory).findViewById(R.id.labels);
        // Label 0 must be the word just searched, because the newest history word leads the list.
        Backend.waitFor("the word at the front of the history", () -> history.isVisible() && labels.getChildCount() > 0
                && "法洛四联症".equals(((TextView) labels.getChildAt(0)).getText().toString()));
    }

    @Test
    public void anArticleOpenedFromTheHotArticleTabLeadsTheOpenBrowseListUnderItsTitleRow() throws Exception {
        api.ApiClient.getInstance().initialize();
        Backend.put("articles", "articleId", "{\"articleId\":99621,\"title\":\"卵圆孔未闭患者的随访间隔\",\"pvNum\":999998}");
        GlobalSearchActivityNew search = open(new SearchParams());
        Fragment history = search.getSupportFragmentManager().getFragments().get(0);
        RecyclerView articles = hotTab(search, 1);
        // rowOf climbs from the title text to the list's direct child, which is the item view that
        // takes the click.
        rowOf(articles, Screens.find(articles, "卵圆孔未闭患者的随访间隔")).performClick();
        assertEquals(ArticleDetailActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Screens.idle();
        Screens.layout(search, 1920);
        // Once the article has opened, the history page's browse list must show a 浏览记录 header at
        // row 0 and the article's title at row 1.
        RecyclerView browsed = history.getView().findViewById(R.id.rvHistory);
        assertTrue(browsed.isShown() && browsed.getHeight() > 0);
        assertEquals(List.of("浏览记录"), Screens.rowTexts(browsed, 0));
        assertEquals(List.of("卵圆孔未闭患者的随访间隔"), Screens.rowTexts(browsed, 1));
    }

    @Test
    public void aWordFindsTheTwoStoredArticlesThatHoldItAndNotTheThird() throws Exception {
        api.ApiClient.getInstance().initialize(); // the search asks the server (backend replacement), not a recording stand-in
        // Worked: 99601 holds 封堵术 in its title, 99602 only in its content and 99603 in neither, so
        // the server must count 2 and list only the first two.
        Backend.put("articles", "articleId", "{\"articleId\":99601,\"title\":\"室间隔缺损封堵术后的随访\",\"author\":\"吴凡\","
                + "\"content\":\"<p>术后1、3、6个月复查超声。</p>\"}");
        Backend.put("articles", "articleId", "{\"articleId\":99602,\"title\":\"先心病介入治疗进展\",\"author\":\"吴凡\","
                + "\"content\":\"<p>经导管封堵术已成为多数缺损的首选。</p>\"}");
        Backend.put("articles", "articleId", "{\"articleId\":99603,\"title\":\"先心病外科手术适应证\",\"author\":\"吴凡\","
                + "\"content\":\"<p>复杂畸形仍需外科修补。</p>\"}");
        // Counted before opening, so the awaited exchange is the one this search makes.
        int asked = Backend.exchanges(SEARCH).size();
        GlobalSearchActivityNew search = open(new SearchParams(-1, 1, "封堵术"));
        JSONObject sent = Backend.awaitExchange(SEARCH, asked);
        assertEquals("封堵术", sent.getJSONObject("body").getString("keyword"));
        assertEquals(2, sent.getJSONObject("answer").getJSONObject("body").getJSONObject("articleResponse").getInt("total"));
        RecyclerView list = resultList(search);
        // This waits for the first article's row and then checks the others at once, since all of
        // them arrive in the one answer.
        Backend.waitFor("the results", () -> rows(list).contains("室间隔缺损封堵术后的随访"));
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("先心病介入治疗进展"));
        assertTrue(shown.toString(), !shown.contains("先心病外科手术适应证"));
    }

    @Test
    public void aFingerOnAResultRowOpensTheArticle() throws Exception {
        api.ApiClient.getInstance().initialize();
        cn.org.dalrifen.solterex.Launch.registerRoutes(); // the row opens its record by the route the server gives
        Backend.put("articles", "articleId", "{\"articleId\":99604,\"title\":\"指压止血法的要点\",\"author\":\"周宁\"}");
        GlobalSearchActivityNew search = open(new SearchParams(-1, 1, "指压止血"));
        RecyclerView list = resultList(search);
        Backend.waitFor("the result", () -> rows(list).contains("指压止血法的要点"));
        // Laid out first so the row has a place on screen for Screens.tap.
        Screens.layout(search, 1920);
        View row = rowOf(list, Screens.find(list, "指压止血法的要点"));
        Screens.tap(search, row);
        android.content.Intent opened = Screens.nextStarted();
        // A null intent gives a failed equality here instead of a NullPointerException.
        assertEquals(cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity.class.getName(),
                opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    public void theResultPageComesBackWhenTheScreenIsRebuilt() throws Exception {
        api.ApiClient.getInstance().initialize();
        Backend.put("articles", "articleId", "{\"articleId\":99605,\"title\":\"二尖瓣反流的超声分级\"}");
        // Built with a controller rather than open, so the same screen can be recreated below.
        ActivityController<GlobalSearchActivityNew> screen = Robolectric.buildActivity(GlobalSearchActivityNew.class,
                GlobalSearchActivityNew.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        new SearchParams(-1, 1, "二尖瓣反流"), null)).setup();
        Backend.waitFor("the result", () -> rows(resultList(screen.get())).contains("二尖瓣反流的超声分级"));
        screen.recreate();
        Screens.idle();
        // Looked up again on the rebuilt activity, because the list found before recreate belongs
        // to the old one.
        RecyclerView list = resultList(screen.get());
        assertTrue(list.isAttachedToWindow());
    }

    @Test
    public void aHotArticleWithoutATopMarkShowsNoMark() throws Exception {
        api.ApiClient.getInstance().initialize();
        GlobalSearchActivityNew search = open(new SearchParams());
        // Row 0 of the article tab, with no article put by this test, must show neither top mark.
        View row = hotTab(search, 1).getChildAt(0);
        assertTrue(!row.findViewById(R.id.tv_all_top).isShown() && !row.findViewById(R.id.tv_top).isShown());
    }

    @Test
    public void aSearchOpenedForCoursesSearchesCourses() throws Exception {
        api.ApiClient.getInstance().initialize();
        int asked = Backend.exchanges(SEARCH).size();
        // A first SearchParams argument of 4 must send course as the first domain; the
        // section-header test pairs 3 with drug.
        open(new SearchParams(4, 1, "stent"));
        assertEquals("course", Backend.awaitExchange(SEARCH, asked).getJSONObject("body").getJSONArray("domains").getString(0));
    }

    @Test
    public void aTappedSectionHeaderSearchesItsDomain() throws Exception {
        api.ApiClient.getInstance().initialize();
        Backend.put("drugs", "drugId", "{\"drugId\":99801,\"name\":\"卡格列净片\",\"companyName\":\"江南制药有限公司\"}");
        Backend.put("articles", "articleId", "{\"articleId\":99802,\"title\":\"卡格列净的心肾获益\"}");
        GlobalSearchActivityNew search = open(new SearchParams(-1, 1, "卡格列净"));
        RecyclerView list = resultList(search);
        // The drug section appears only once the results have come back, so each try lays the
        // screen out again.
        Backend.waitFor("the drug section", () -> { Screens.layout(search, 1920);
            return Screens.find(list, "新药速递") != null; });
        int asked = Backend.exchanges(SEARCH).size();
        rowOf(list, Screens.find(list, "新药速递")).performClick();
        // The header tap must switch the page to search type 3 and send a drug-domain search.
        assertEquals(3, search.getSearchType());
        assertEquals("drug", Backend.awaitExchange(SEARCH, asked).getJSONObject("body").getJSONArray("domains").getString(0));
    }

    /** The list of the hot-content tab at the position, picked on the search page's history. */
    private static RecyclerView hotTab(GlobalSearchActivityNew search, int position) {
        Fragment history = search.getSupportFragmentManager().getFragments().get(0);
        ViewPager2 hot = history.getView().findViewById(R.id.vpHot);
        // Waits until the hot content has arrived and the pager has an adapter.
        Backend.waitFor("the hot content", () -> hot.getAdapter() != null);
        hot.setCurrentItem(position, false);
        Screens.layout(search, 1920);
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so tab 1 is "f1". The layout above makes that page exist before it is looked
        // up.
        return Screens.find(history.getChildFragmentManager().findFragmentByTag("f" + position).getView(), RecyclerView.class);
    }

    /** The row of the list that holds the view. */
    private static View rowOf(RecyclerView list, View view) {
        // Recurses up the parents until one of them is the list itself, so the view must lie
        // inside the list.
        return view.getParent() == list ? view : rowOf(list, (View) view.getParent());
    }

    @Test
    public void aTappedSuggestionSearchesTheSuggestedTitle() throws Exception {
        api.ApiClient.getInstance().initialize();
        Backend.put("courses", "typeId", "{\"typeId\":99701,\"type\":1,\"title\":\"Vellanby 传导阻滞\"}");
        GlobalSearchActivityNew search = open(new SearchParams());
        ((TextView) search.findViewById(R.id.edit_text)).setText("Vellan");
        // Only text is set, with no Enter; the course title must come up as a suggestion, and
        // tapping it searches the whole title.
        Backend.waitFor("the suggestion", () -> { Screens.layout(search, 1920);
            return Screens.find(search.getWindow().getDecorView(), "Vellanby 传导阻滞") != null; });
        int asked = Backend.exchanges(SEARCH).size();
        Screens.find(search.getWindow().getDecorView(), "Vellanby 传导阻滞").performClick();
        assertEquals("Vellanby 传导阻滞", Backend.awaitExchange(SEARCH, asked).getJSONObject("body").getString("keyword"));
    }

    @Test
    public void theStudioHotTabShowsAComingSessionsStartMinutesLeftAndAReplaysDate() throws Exception {
        api.ApiClient.getInstance().initialize();
        // Descending pvNum fixes the ranks 1, 2 and 3. Each count shows as 99.9万人浏览: 999,999 is
        // 99.9999万, which is cut to one decimal rather than rounded up to 100.0.
        Backend.put("subjects", "subjectId", "{\"subjectId\":99801,\"studioId\":55,\"subjectTitle\":\"瓣膜病超声病例讨论\","
                + "\"dayOffset\":2,\"clock\":\"20:00\",\"liveStatus\":0,\"subjectType\":6,\"pvNum\":999999}");
        Backend.put("subjects", "subjectId", "{\"subjectId\":99802,\"studioId\":56,\"subjectTitle\":\"瓣膜病超声回放\","
                + "\"startTime\":1739275200000,\"liveStatus\":9,\"subjectType\":4,\"pvNum\":999998}");
        // The session starts 1,830,000 ms from now, which is 30.5 minutes, so the countdown still
        // reads 30 minutes after the time the page takes to load.
        Backend.put("subjects", "subjectId", "{\"subjectId\":99803,\"studioId\":55,\"subjectTitle\":\"瓣膜病超声快讯\","
                + "\"startTime\":" + (System.currentTimeMillis() + 1_830_000) + ",\"liveStatus\":0,\"subjectType\":6,\"pvNum\":999997}");
        GlobalSearchActivityNew search = open(new SearchParams());
        List<String> rows = Screens.rowTexts(hotTab(search, 5));
        // The coming session is due at 20:00 two days from today, as dayOffset 2 and clock say,
        // shown as an ISO date, the time and 开播.
        String coming = java.time.LocalDate.now().plusDays(2) + " 20:00:00开播";
        // Each row has four texts: rank, title, views and time, so the first 12 texts cover the
        // three rows.
        assertEquals(rows.toString(), List.of("1", "瓣膜病超声病例讨论", "99.9万人浏览", coming, "2", "瓣膜病超声回放",
                "99.9万人浏览", "2025-02-11", "3", "瓣膜病超声快讯", "99.9万人浏览", "30分钟后开播"), rows.subList(0, 12));
    }

    @Test
    public void theDrugSearchSuggestsNoOtherDomainsHotWord() throws Exception {
        api.ApiClient.getInstance().initialize();
        // A course-domain hot word that matches the typed text, which the drug page must not
        // offer.
        Backend.put("hot_words", "id", "{\"word\":\"阿托伐他汀课程精讲\",\"domain\":\"course\",\"orderNum\":9}");
        // A first argument of 3 opens the drug search, here with no word given.
        GlobalSearchActivityNew search = open(new SearchParams(3, 1, null));
        ((TextView) search.findViewById(R.id.edit_text)).setText("阿托");
        Backend.waitFor("the suggestions", () -> { Screens.layout(search, 1920);
            // Waiting for the drug suggestion shows that suggestions have loaded before the
            // absence check runs.
            return Screens.find(search.getWindow().getDecorView(), "阿托伐他汀钙片") != null; });
        List<String> shown = ScreenTexts.of(search);
        assertTrue(shown.toString(), shown.contains("阿托伐他汀") && !shown.contains("阿托伐他汀课程精讲"));
    }

    @Test
    public void theDrugPageListsTheHotSearchesRankedAndATapSearchesOne() throws Exception {
        api.ApiClient.getInstance().initialize();
        GlobalSearchActivityNew search = open(new SearchParams(3, 1, null));
        RecyclerView hot = search.findViewById(R.id.rvHotSearch);
        Backend.waitFor("the hot rows", () -> {
            Screens.layout(search, 1920);
            // Exactly two hot rows are expected, in rank order.
            return hot.getChildCount() == 2;
        });
        assertEquals(List.of("1", "二甲双胍"), ScreenTexts.inView(hot.getChildAt(0)));
        assertTrue(ScreenTexts.inView(hot.getChildAt(1)).contains("阿托伐他汀"));
        // Counted before the tap, so the awaited exchange is the tap's search.
        int asked = Backend.exchanges(SEARCH).size();
        hot.getChildAt(1).performClick();
        assertEquals("阿托伐他汀", Backend.awaitExchange(SEARCH, asked).getJSONObject("body").getString("keyword"));
    }

    /** The drug search's "all" list: the more row under a section adds the section's next drugs, not its first page again. */
    @Test
    public void theMoreRowOfADrugSectionAddsItsNextDrugs() throws Exception {
        api.ApiClient.getInstance().initialize();
        for (int i = 1; i <= 7; i++) {
            // Seven drugs, Zelvarin 1 to 7 with ids 99861 to 99867, which is two more than the
            // section shows first.
            Backend.put("drugs", "drugId", "{\"drugId\":" + (99860 + i) + ",\"name\":\"Zelvarin " + i + "\"}");
        }
        // The fragment is hosted alone in a bare FragmentActivity, without the search page.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchResultDrugAllListFragment all = new SearchResultDrugAllListFragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        RecyclerView list = all.getView().findViewById(R.id.rvList);
        all.checkWord("Zelvarin");
        // the drug section's title, its first 5 drugs and its more row at 6
        Backend.waitFor("the first drugs", () -> list.isShown() && list.getAdapter().getItemCount() > 7);
        // A 4000-pixel layout gets position 6 laid out, since findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        Screens.layout(page, 4000);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The next drugs take the more row's place: position 6 becomes Zelvarin 6 and position 7
        // becomes Zelvarin 7.
        Backend.waitFor("the next drugs", () -> Screens.rowTexts(list, 6).contains("Zelvarin 6"));
        assertTrue(Screens.rowTexts(list, 7).contains("Zelvarin 7"));
    }

    /** Another account has used the phone too: clearing the search history clears this user's words and keeps the other's. */
    @Test
    public void clearingTheHistoryKeepsAnotherAccountsWords() throws Exception {
        // Two rows are stored, one for this user's uid and one for uid plus one;
        // DSApplication.userInfo must be set for its uid to be read.
        Dao<SearchHistoryBean, Integer> dao = DatabaseHelper.getInstance().getCachedDao(SearchHistoryBean.class);
        long me = cn.org.dalrifen.solterex.DSApplication.userInfo.uid;
        dao.create(word("心房颤动", me));
        dao.create(word("室性早搏", me + 1));
        GlobalSearchActivityNew search = open(new SearchParams());
        View header = search.findViewById(R.id.searchHistory);
        // The clear takes two taps, iv_delete and then tv_delete.
        header.findViewById(R.id.iv_delete).performClick();
        header.findViewById(R.id.tv_delete).performClick();
        // A failing query counts as not cleared yet, so the wait tries again.
        Backend.waitFor("this user's word cleared", () -> {
            try {
                return historyRows("心房颤动").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, historyRows("室性早搏").size());
    }

    private static SearchHistoryBean word(String text, long uid) {
        SearchHistoryBean row = new SearchHistoryBean();
        row.setSearchWord(text);
        row.setUid(uid);
        // Type 1 and the current time fill the fields a stored history row carries.
        row.setFirstSearchType(1);
        row.setUpdateTime(System.currentTimeMillis());
        return row;
    }

    /** The search page opened with the parameters, as GlobalSearchActivityNew.start opens it. */
    private static GlobalSearchActivityNew open(SearchParams params) {
        // setup runs the activity through create, start and resume, and the third argument to
        // createIntent is null.
        return Robolectric.buildActivity(GlobalSearchActivityNew.class,
                GlobalSearchActivityNew.Companion.createIntent(RuntimeEnvironment.getApplication(), params, null)).setup().get();
    }

    /** The texts of the result rows (under the list's header, the searched word). */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Starts at 1 to skip the header at position 0.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(Screens.rowTexts(list, i));
        }
        return out;
    }

    /** The list of the search's result page. */
    private static RecyclerView resultList(GlobalSearchActivityNew search) {
        // The result list sits in a SearchResultFragment among a SearchDomainFragment's children
        // and is read through its srlBinding.
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchDomainFragment) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f instanceof SearchResultFragment) {
                        return ((SearchResultFragment) f).srlBinding.recyclerView;
                    }
                }
            }
        }
        // Reached when no such page exists yet.
        throw new AssertionError("no result page");
    }

    private static List<SearchHistoryBean> historyRows(String word) throws Exception {
        Dao<SearchHistoryBean, Integer> dao = DatabaseHelper.getInstance().getCachedDao(SearchHistoryBean.class);
        List<SearchHistoryBean> rows = new java.util.ArrayList<>();
        // Reads every row and keeps exact matches of the word, across all uids.
        for (SearchHistoryBean row : dao.queryForAll()) {
            if (word.equals(row.getSearchWord())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void waitForRows(String word, int n) throws Exception {
        // At most 100 tries 50 ms apart, about 5 seconds; it returns without failing and leaves
        // the check to the caller.
        for (int t = 0; t < 100 && historyRows(word).size() < n; t++) {
            Thread.sleep(50);
        }
    }
}

/*
 * Robolectric tests drive the live-list, studio-home and coupon-studio screens through the Screens
 * helpers. They check both what appears on screen and what the Backend recorded. Before each
 * action a test reads how many exchanges an endpoint already has, then waits for the exchange at
 * that index, so an earlier request never satisfies the wait. Server data is changed with
 * Backend.put or Backend.replace, and replace's returned table is put back in a finally block.
 * logOut resets the shared static DSApplication.userInfo after every test, because studio titles
 * read it.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import java.util.List;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Live lists and studio home: today's lives are the server's subjects of today (not other days'), and a live
 * opens its live page by the link the server gives for it; the Flutter studio page gets the studio id, its title
 * says whose studio it is; a live coupon's page lists its studios.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioHomeTest {

    @After
    public void logOut() {
        // Runs after every test, so a studioId set here does not leak into other tests through the
        // static field.
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void todaysLivesComeFromTheServerAndOpenTheirLivePage() throws Exception {
        // Adds a subject that starts now, with subjectId 9101 and liveId 7001. The jump request
        // must later carry "9101" and the opened link liveId=7001, so these numbers stay in step
        // with the assertions below.
        Backend.put("subjects", "subjectId", "{\"subjectId\":9101,\"studioId\":55,\"subjectTitle\":\"今日病例讨论：房颤抗凝\","
                + "\"startTime\":" + System.currentTimeMillis() + ",\"fee\":0,\"liveStatus\":1,\"subjectType\":6,\"liveId\":7001}");
        // Counted before the screen opens, so awaitExchange waits for this screen's own request
        // rather than an earlier one.
        int asked = Backend.exchanges(TODAY).size();
        android.app.Activity today = Screens.open(Screens.route("/app/todayLive"));
        Backend.awaitExchange(TODAY, asked);
        RecyclerView list = Screens.find(today.getWindow().getDecorView(), RecyclerView.class);
        // More than one item is needed, because both the added subject and the other subject of
        // today in the server data must be listed.
        Backend.waitFor("today's lives", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // the user scrolls through the list
        List<String> shown = new java.util.ArrayList<>();
        // Only rows near the scroll position are laid out, so each position is scrolled to and
        // idled before the window's texts are gathered. Texts repeat across positions, which
        // contains ignores.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle();
            shown.addAll(Screens.texts(today));
        }
        assertTrue(shown.toString(), shown.contains("今日病例讨论：房颤抗凝"));
        assertTrue(shown.toString(), shown.contains("急性胸痛的快速鉴别诊断"));
        // This title belongs to a subject of another day in the server data, so its absence shows
        // the screen keeps only today's subjects.
        assertFalse("tomorrow's live is not today's", shown.contains("心衰患者的长期管理"));

        asked = Backend.exchanges(LINK).size();
        // After the first loop the list sits at its end, and the row may have been recycled.
        // Scrolling starts again from the top and stops as soon as itemWithText finds the row, or
        // after the last position.
        for (int i = 0; i < list.getAdapter().getItemCount() && itemWithText(list, "今日病例讨论：房颤抗凝") == null; i++) {
            list.scrollToPosition(i);
            Screens.idle();
        }
        itemWithText(today.getWindow().getDecorView(), "今日病例讨论：房颤抗凝").performClick();
        // Clicking first asks the server whether to jump, and the request body carries the subject
        // id as the string "9101" in subjectIds.
        assertEquals("9101", Backend.awaitExchange(LINK, asked).getJSONObject("body").getString("subjectIds"));
        // Then BaseH5Activity starts with a URL built from the subject's liveId, 7001.
        Intent page = Screens.nextStarted();
        assertNotNull("the live page opens", page);
        assertEquals(BaseH5Activity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(BaseH5Activity.URL_KEY);
        assertTrue(url, url.contains("/live/dist/index.html?liveId=7001"));
    }

    @Test
    public void loadingMoreTodaysLivesLeavesNoneOut() throws Exception {
        // Builds 21 subjects, ids 9201 to 9221, starting 1 to 21 seconds from now, with titles
        // numbered 1 to 21. The load-more step below assumes this is more than the first page
        // holds.
        StringBuilder lives = new StringBuilder("[");
        for (int i = 1; i <= 21; i++) {
            lives.append(i > 1 ? "," : "").append("{\"subjectId\":").append(9200 + i).append(",\"studioId\":55,\"subjectTitle\":\"今日直播第")
                    .append(i).append("场\",\"startTime\":").append(System.currentTimeMillis() + i * 1000L)
                    .append(",\"fee\":0,\"liveStatus\":0,\"subjectType\":6,\"liveId\":").append(7100 + i).append("}");
        }
        // replace swaps the whole subjects table and returns the old one, which the finally block
        // restores even when an assertion fails.
        String kept = Backend.replace("subjects", lives.append("]").toString());
        try {
            int asked = Backend.exchanges(TODAY).size();
            android.app.Activity today = Screens.open(Screens.route("/app/todayLive"));
            Backend.awaitExchange(TODAY, asked);
            // the user scrolls to the end of the first page, and the list asks for the next one
            Screens.find(today.getWindow().getDecorView(),
                    cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView.class).onLoadMore();
            Backend.awaitExchange(TODAY, asked + 1);
            List<String> shown = Screens.rowTexts(Screens.find(today.getWindow().getDecorView(), RecyclerView.class));
            // Every title from 1 to 21 must appear, so no subject is dropped or skipped where the
            // two pages meet.
            for (int i = 1; i <= 21; i++) {
                assertTrue(shown.toString(), shown.contains("今日直播第" + i + "场"));
            }
        } finally {
            Backend.replace("subjects", kept);
        }
    }

    /**
     * Endpoint paths whose recorded exchanges are counted before an action and then awaited by
     * index.
     */
    private static final String TODAY = "/gw/studio/getLiveTodaySubjectList";
    private static final String LINK = "/gw/studio/whetherToJumpH5";
    private static final String USABLE = "/ysz-user/coupon/transfer/usable/page";

    /** The list row that shows the text. */
    private static View itemWithText(View view, String text) {
        // A RecyclerView's direct children are its rows, so the first row holding the text
        // anywhere inside it is returned whole, ready to click.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        // Otherwise, and also when no row of a list matched, it searches depth first through every
        // child, so a list nested anywhere in the window is found. It returns null when nothing
        // matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void studioPageCarriesIdAndTitleFollowsOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh UserInfo has no studio of its own, so studio 55 belongs to someone else and the
        // title must be title_other_studio.
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        StudioHomeActivity other = Robolectric.buildActivity(StudioHomeActivity.class,
                StudioHomeActivity.createIntent(app, 55L, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.title_other_studio), other.getTitle().toString());
        // The studio id reaches the Flutter page only inside the route's rk query parameter, a
        // JSON object whose typeId is 55.
        Uri route = Uri.parse(other.getFragment().getInitialRoute());
        assertEquals("/app/roomHomePage", route.getPath());
        assertEquals(55L, JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject().get("typeId").getAsLong());

        // the same route json from a link, for the user's own studio
        DSApplication.userInfo.studioId = 77L;
        // With studioId set to 77, opening the page with an rk extra whose typeId is 77, the same
        // JSON a link carries, shows the user's own studio title.
        StudioHomeActivity own = Robolectric.buildActivity(StudioHomeActivity.class,
                new android.content.Intent(app, StudioHomeActivity.class).putExtra("rk", "{\"typeId\":77}")).setup().get();
        assertEquals(app.getString(R.string.title_my_studio), own.getTitle().toString());

        // a live coupon's page lists the studios it applies to
        int asked = Backend.exchanges(USABLE).size();
        // The 73 and 3 are passed as they stand. The started page then requests USABLE, which the
        // count above lets the test await.
        ApplicableStudioActivity.start(own, 73L, 3L);
        android.app.Activity studios = Screens.open(Screens.nextStarted());
        Backend.awaitExchange(USABLE, asked);
        // The first two entries of row 0 are the heading followed by the studio name from the
        // server's data.
        assertEquals(List.of("适用工作室", "李主任心内科工作室"), Screens.rows(studios, 0).subList(0, 2));
    }
}

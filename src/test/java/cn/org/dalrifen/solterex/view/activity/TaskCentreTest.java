/*
 * Drives the task centre and the pages next to it under Robolectric, against a backend that
 * records each request as an exchange listed per path. Where a request matters, a test counts that
 * path's exchanges before acting and then reads or awaits the exchange at that index, so each
 * check sees only the request it caused. Pages are laid out at a height of 4000 before their rows
 * are searched, because the helpers look only at attached list children. DSApplication.userInfo is
 * static and shared, so the sign-in test resets it when it ends, and it restores gold_rice_items
 * from the value replace returned.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import app.live.message.WebSocketMessageHandler;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.utils.UserUtils;
import com.google.gson.JsonParser;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Task centre: opened with its source; a reward message from the socket, or a mission finished elsewhere, refreshes the task page. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    /**
     * Path of the sign-in request; its exchanges are counted before the two calls, so their
     * answers sit at that index and the one after it.
     */
    private static final String SIGN_IN = "/ysz-user/signon/userSignonReset";
    /**
     * Path of the gold rice exchange request, awaited after the row's button is tapped.
     */
    private static final String EXCHANGE = "/ysz-user/signon/exchangeGoldRice";

    /**
     * The task centre's daily sign-in adds its points once a day (done twice, the second is refused); the points then
     * buy gold rice once on the exchange page, whose balances come from the server, and the sign-in earns a medal.
     */
    @Test
    public void signInPaysOnceAndItsPointsBuyGoldRiceOnce() throws Exception {
        // Swaps in two items: 41 needs 1 sign day and 5 points for 0.5 gold, and 42 needs 7 days
        // and 700 points. replace returns the table's previous contents, which the finally puts
        // back.
        String items = cn.org.dalrifen.solterex.Backend.replace("gold_rice_items",
                "[{\"unlockId\":41,\"signDays\":1,\"takesPoints\":5,\"goldPoints\":0.5},"
                + "{\"unlockId\":42,\"signDays\":7,\"takesPoints\":700,\"goldPoints\":8}]");
        try {
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1002, "s-1002-7c21");
            // Balances before today's sign-in; the later checks are relative to these. For
            // example, 120 points must read 125 after signing in and 120 again after the exchange.
            long points = cn.org.dalrifen.solterex.Backend.find("users", "uid", 1002).getLong("points");
            // A user row without goldPoints counts as 0 through optLong.
            long gold = cn.org.dalrifen.solterex.Backend.find("users", "uid", 1002).optLong("goldPoints", 0);

            // the task centre signs in for today (the Dart page's call), and a second time the same day
            android.app.Activity from = ScreenTexts.launcher();
            // 3 is the source handed to the task centre; the socket test checks that it reaches
            // the route's rk as from4.
            YiMiTaskActivity.start(from, 3);
            // Builds the task centre from the intent that start recorded on the launcher, so the
            // screen is up before the sign-in calls.
            Robolectric.buildActivity(YiMiTaskActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            // Exchanges already recorded for this path; the first new call's exchange lands at
            // this index.
            int asked = cn.org.dalrifen.solterex.Backend.exchanges(SIGN_IN).size();
            cn.org.dalrifen.solterex.Backend.dartCall(SIGN_IN, "{}", "s-1002-7c21");
            cn.org.dalrifen.solterex.Backend.dartCall(SIGN_IN, "{}", "s-1002-7c21");
            java.util.List<org.json.JSONObject> signs = cn.org.dalrifen.solterex.Backend.exchanges(SIGN_IN);
            // The first call of the day answers 200 and carries the 5 points it added.
            assertEquals(200, signs.get(asked).getJSONObject("answer").getInt("code"));
            assertEquals(5, signs.get(asked).getJSONObject("answer").getJSONObject("body").getInt("points"));
            // The same call again on the same day answers 300, and the balance check below shows
            // it added nothing.
            assertEquals(300, signs.get(asked + 1).getJSONObject("answer").getInt("code"));
            assertEquals(points + 5, cn.org.dalrifen.solterex.Backend.find("users", "uid", 1002).getLong("points"));

            // the exchange page: the balances, the item the sign-in unlocked and the one still locked
            android.app.Activity page = openExchange();
            // The balance shown comes from the server and already holds today's 5 points.
            assertEquals(String.valueOf(points + 5), text(page, cn.org.dalrifen.solterex.R.id.tvYimiNum));
            // Item 41 is unlocked because its signDays of 1 is met; item 42's 7 days are not, so
            // it shows the locked text.
            android.view.View item = exchangeRow(page, "5易米");
            android.widget.TextView button = item.findViewById(cn.org.dalrifen.solterex.R.id.tvExchange);
            assertEquals(page.getString(cn.org.dalrifen.solterex.R.string.text_jm_unexchange), button.getText().toString());
            assertEquals(page.getString(cn.org.dalrifen.solterex.R.string.text_jm_lock),
                    ((android.widget.TextView) exchangeRow(page, "700易米").findViewById(cn.org.dalrifen.solterex.R.id.tvExchange)).getText().toString());
            int exchanged = cn.org.dalrifen.solterex.Backend.exchanges(EXCHANGE).size();
            // Tapping sends one exchange request; its answer is the exchange at the index counted
            // just before.
            button.performClick();
            assertEquals(200, cn.org.dalrifen.solterex.Backend.awaitExchange(EXCHANGE, exchanged).getJSONObject("answer").getInt("code"));
            // Waits until the shown balance is back to the starting points, as in 125 - 5 = 120.
            cn.org.dalrifen.solterex.Backend.waitFor("the new balances",
                    () -> String.valueOf(points).equals(text(page, cn.org.dalrifen.solterex.R.id.tvYimiNum)));
            // Lays the page out again so the refreshed rows are rebound before the button's state
            // is read.
            cn.org.dalrifen.solterex.Screens.layout(page, 4000);
            org.junit.Assert.assertFalse("exchanged once only", exchangeRow(page, "5易米").findViewById(cn.org.dalrifen.solterex.R.id.tvExchange).isEnabled());

            // opened again: kept by the server
            android.app.Activity again = openExchange();
            // A new page reads the exchanged state from the server rather than from the first
            // page's views.
            assertEquals(page.getString(cn.org.dalrifen.solterex.R.string.text_jm_exchanged),
                    ((android.widget.TextView) exchangeRow(again, "5易米").findViewById(cn.org.dalrifen.solterex.R.id.tvExchange)).getText().toString());
            // Gold grows by the item's 0.5; stripTrailingZeros and toPlainString make a start of 3
            // read "3.5" and a start of 0 read "0.5".
            assertEquals(java.math.BigDecimal.valueOf(gold + 0.5).stripTrailingZeros().toPlainString(),
                    text(again, cn.org.dalrifen.solterex.R.id.tvJmNum));

            // the first sign-in earned its medal
            int medals = cn.org.dalrifen.solterex.Backend.exchanges("/gw/user/getMedalList").size();
            android.app.Activity medal = cn.org.dalrifen.solterex.Screens.open(cn.org.dalrifen.solterex.Screens.route("/app/medalList"));
            cn.org.dalrifen.solterex.Backend.awaitExchange("/gw/user/getMedalList", medals);
            // Lays out on every poll, since the medal rows may bind only after the answer arrives.
            cn.org.dalrifen.solterex.Backend.waitFor("the medals", () -> {
                cn.org.dalrifen.solterex.Screens.layout(medal, 4000);
                return cn.org.dalrifen.solterex.Screens.texts(medal).contains("初来乍到");
            });
            java.util.List<String> shown = cn.org.dalrifen.solterex.Screens.texts(medal);
            assertTrue(shown.toString(), shown.contains("初来乍到"));
            // Only one sign-in was made, so the second medal's text must be absent.
            org.junit.Assert.assertFalse(shown.toString(), shown.contains("坚持不懈"));
        } finally {
            cn.org.dalrifen.solterex.Backend.replace("gold_rice_items", items);
            // A new empty UserInfo clears the signed-in user from the static field, so later tests
            // do not inherit it.
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    /**
     * Opens the exchange page and returns it once its list request has been answered, both
     * balances show text and the list has at least one attached row.
     */
    private static android.app.Activity openExchange() throws Exception {
        int listed = cn.org.dalrifen.solterex.Backend.exchanges("/ysz-user/signon/goldRiceExchangeList").size();
        android.app.Activity page = cn.org.dalrifen.solterex.Screens.open(cn.org.dalrifen.solterex.Screens.route("/app/exchangeKimmy"));
        cn.org.dalrifen.solterex.Backend.awaitExchange("/ysz-user/signon/goldRiceExchangeList", listed);
        cn.org.dalrifen.solterex.Backend.waitFor("the balances and items", () -> {
            cn.org.dalrifen.solterex.Screens.layout(page, 4000);
            return !text(page, cn.org.dalrifen.solterex.R.id.tvJmNum).isEmpty() && !text(page, cn.org.dalrifen.solterex.R.id.tvYimiNum).isEmpty()
                    && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(cn.org.dalrifen.solterex.R.id.rvExchange)).getChildCount() > 0;
        });
        return page;
    }

    /**
     * Text of the TextView with that id; a missing id or a view of another type fails the test
     * with an exception.
     */
    private static String text(android.app.Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Finds the attached row whose description equals the text exactly, e.g. "5易米" for item 41.
     * Rows scrolled out are not children, which is why the pages are laid out tall first.
     */
    private static android.view.View exchangeRow(android.app.Activity page, String takes) {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(cn.org.dalrifen.solterex.R.id.rvExchange);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (takes.equals(((android.widget.TextView) row.findViewById(cn.org.dalrifen.solterex.R.id.tvDes)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no exchange item of " + takes);
    }

    /**
     * A socket reward message shows its text in a toast and makes the task page refresh its
     * points, and so does a mission completed through UserUtils.
     */
    @Test
    public void socketRewardRefreshesOpenTaskCentre() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        YiMiTaskActivity.start(from, 3);
        // setup() runs the activity through create, start and resume, and idling the main looper
        // lets the fragment attach.
        YiMiTaskActivity tasks = Robolectric.buildActivity(YiMiTaskActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tasks.getFragment() instanceof TaskCenterFragment);
        Uri route = Uri.parse(tasks.getFragment().getInitialRoute());
        assertEquals("/app/yimiTask", route.getPath());
        // rk is a JSON object in the route's query; its from4 holds the 3 passed to start.
        assertEquals(3, JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject().get("from4").getAsInt());

        // Clears earlier channel calls, so only the ones the message causes are searched.
        MethodChannel.clearInvocations();
        // Business type 617 carries a reward whose data text is expected in the toast.
        new WebSocketMessageHandler().onMessage(
                "{\"code\":200,\"businessType\":617,\"data\":{\"text\":\"Survey done: +20 points\",\"code\":2}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.latestToast(), ScreenTexts.latestToast().contains("Survey done: +20 points"));
        MethodChannel.Invocation refresh = null;
        // Keeps the last matching call. If none was made, refresh stays null and the check below
        // fails with a NullPointerException.
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("task.refreshTaskCenterYimi")) {
                refresh = i;
            }
        }
        assertEquals(1, ((Map<?, ?>) refresh.arguments).get("type"));

        // a mission finished on another page (reading, sharing) refreshes the points shown
        MethodChannel.clearInvocations();
        // Completes a mission outside the task page; it returns true and should send the same
        // refresh call.
        assertTrue(UserUtils.completeMissionGetYimi(5, 14, 14));
        shadowOf(Looper.getMainLooper()).idle();
        refresh = null;
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("task.refreshTaskCenterYimi")) {
                refresh = i;
            }
        }
        assertEquals(1, ((Map<?, ?>) refresh.arguments).get("type"));
    }

    /** The ranking's ring, already drawn, is drawn again when the user's reading and video counts are set. */
    @Test
    public void rankRingIsRedrawnForNewCounts() {
        // A bare activity hosts the ring alone, so no other view's drawing is involved.
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        cn.org.dalrifen.solterex.view.customview.RankView ring = new cn.org.dalrifen.solterex.view.customview.RankView(page);
        page.setContentView(ring);
        shadowOf(Looper.getMainLooper()).idle();
        // The ring has already drawn once after idling; clearing the flag leaves only the
        // invalidation from the new counts to be seen.
        shadowOf(ring).clearWasInvalidated();
        ring.setProgressByCount(3, 1);
        assertTrue("the ring still shows the old progress", shadowOf(ring).wasInvalidated());
    }
}

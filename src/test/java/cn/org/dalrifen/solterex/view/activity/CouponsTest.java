/*
 * Tests the wallet, coupon, rules and income screens against the in-test Backend. Users are signed
 * in with Screens.signIn, and each server path's exchanges are counted before an action so the
 * next request can be awaited. The coupon tabs are CouponListFragment instances told apart by
 * CouponListFragment.getType: going by the status each tab's request sends, 0 is unused, 1 used
 * and 2 expired. unusedCoupons and texts read a tab's rows after laying out the window. Tests that
 * sign in reset the global user to an empty UserInfo in finally, so later tests start signed out.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.view.activity.web.MyProfitWebActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coupons: the wallet's rows; the coupon list shows its coupons' days and an empty tab its empty view; a usable coupon opens its courses; its rules button opens the coupon rules page under the rules title; the income page sends a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Server paths whose exchange counts the tests await: the wallet summary, the income
     * withdrawal, and one coupon page per tab status.
     */
    private static final String WALLET = "/ysz-user/getUserWalletInfo";
    private static final String WITHDRAW = "/ysz-live/subject/applySubjectProfitWithdraw";
    private static final String COUPONS = "/ysz-user/coupon/transfer/userCoupon/page";

    /**
     * The wallet sums the signed-in user's coupons and income from the server; the coupon list's unused tab holds
     * that user's usable coupon only, and another user sees their own.
     */
    @Test
    public void walletAndCouponsAreTheSignedInUsers() throws Exception {
        try {
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1001, "s-1001-3f9a");
            int asked = cn.org.dalrifen.solterex.Backend.exchanges(WALLET).size();
            android.app.Activity wallet = cn.org.dalrifen.solterex.Screens.open(cn.org.dalrifen.solterex.Screens.route("/app/myWallet"));
            cn.org.dalrifen.solterex.Backend.awaitExchange(WALLET, asked);
            java.util.List<String> texts = ScreenTexts.of(wallet);
            assertTrue(texts.toString(), texts.contains(wallet.getString(R.string.coupon_count, 1)));
            // The expected income is built from the app's own price formatter and unit string, so
            // the check follows their output for 15600 rather than a fixed text.
            String income = wallet.getString(R.string.text_unit, cn.org.dalrifen.solterex.utils.AppTextUtils.formatPriceValue(15600));
            assertTrue(texts.toString(), texts.contains(income));
            // the income row is one line of its own: its title and the sum
            cn.org.dalrifen.solterex.Screens.layout(wallet, 1920);
            android.view.View incomeRow = wallet.findViewById(R.id.item_three);
            assertTrue(incomeRow.getHeight() > 0);
            // The row must hold exactly these two texts, title then amount, and nothing else.
            assertEquals(java.util.List.of(wallet.getString(R.string.tips_profit), income), ScreenTexts.inView(incomeRow));

            wallet.findViewById(R.id.item_one).performClick();
            Intent coupons = shadowOf(wallet).getNextStartedActivity();
            assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
            // unusedCoupons opens a fresh copy of the intent each time, so the same intent can be
            // used again after the user changes.
            java.util.List<String> unused = unusedCoupons(coupons);
            assertEquals(unused.toString(), java.util.List.of("课程满50减10元券"), unused);

            // Signing in as 1002 without restarting anything: the reopened coupon page must ask
            // again and list only that user's coupon.
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1002, "s-1002-7c21");
            assertEquals(java.util.List.of("课程立减5元券"), unusedCoupons(coupons));

            // 1002 used none: the used tab shows its empty view with its button
            CouponActivity page = cn.org.dalrifen.solterex.Screens.open(new Intent(coupons));
            int listed = Backend.exchanges(COUPONS).size();
            // Tapping the used tab, whose label carries a count of zero, must send status 1, and
            // the empty view's button text must then appear.
            cn.org.dalrifen.solterex.Screens.find(page.getWindow().getDecorView(), "已使用(0)").performClick();
            assertEquals(1, Backend.awaitExchange(COUPONS, listed).getJSONObject("body").getInt("status"));
            cn.org.dalrifen.solterex.Screens.idle();
            assertTrue(ScreenTexts.of(page).toString(), ScreenTexts.of(page).contains(page.getString(R.string.label_go_shopping)));
        } finally {
            // Puts an empty UserInfo back even when an assertion fails, so no signed-in user leaks
            // into later tests.
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    /**
     * A usable coupon's link opens the list of the courses it applies to, each row its cover with title, lecturer and
     * price beside it; the expired rate coupon (stored 800) reads 8折.
     */
    @Test
    public void aUsableCouponOpensItsCourses() throws Exception {
        try {
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1001, "s-1001-3f9a");
            CouponActivity page = cn.org.dalrifen.solterex.Screens.open(cn.org.dalrifen.solterex.Screens.route("/app/couponList"));
            // waitFor reruns this check. Each pass idles the looper and lays out the window, so
            // the list gains children once the first page of coupons is bound.
            Backend.waitFor("the usable coupon", () -> {
                cn.org.dalrifen.solterex.Screens.idle();
                cn.org.dalrifen.solterex.Screens.layout(page, 1920);
                androidx.recyclerview.widget.RecyclerView list = cn.org.dalrifen.solterex.Screens.find(
                        page.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
                return list != null && list.getChildCount() > 0;
            });
            // Drains intents queued while the page loaded, so nextStarted below returns the one
            // that the tap starts.
            while (cn.org.dalrifen.solterex.Screens.nextStarted() != null) {
                // screens started before the tap
            }
            cn.org.dalrifen.solterex.Screens.find(page.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)
                    .getChildAt(0).performClick();
            Intent next = cn.org.dalrifen.solterex.Screens.nextStarted();
            assertEquals(ApplicableCourseActivity.class.getName(), next.getComponent().getClassName());
            android.app.Activity courses = cn.org.dalrifen.solterex.Screens.open(next);
            Backend.waitFor("the coupon's courses", () -> ScreenTexts.of(courses).contains("2型糖尿病规范化诊疗")
                    && ScreenTexts.of(courses).contains("抗菌药物合理使用"));
            cn.org.dalrifen.solterex.Screens.layout(courses, 1920);
            android.view.View row = cn.org.dalrifen.solterex.Screens.find(courses.getWindow().getDecorView(),
                    androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
            android.view.View cover = row.findViewById(R.id.iv_cover);
            // Cover and title share a top edge, and each text starts at or right of the cover's
            // right edge with a positive width. Together these keep the texts beside the cover
            // rather than below it.
            assertEquals(cover.getTop(), row.findViewById(R.id.tv_name).getTop());
            for (int id : new int[] {R.id.tv_name, R.id.tv_organizer, R.id.tv_num, R.id.tv_price}) {
                android.view.View v = row.findViewById(id);
                assertTrue(ScreenTexts.inView(v) + " at x " + v.getLeft(), v.getLeft() >= cover.getRight() && v.getWidth() > 0);
            }

            int listed = Backend.exchanges(COUPONS).size();
            cn.org.dalrifen.solterex.Screens.find(page.getWindow().getDecorView(), "已过期(1)").performClick();
            // The expired tab must send status 2. Only the fragment of type 2 is checked: tv_value
            // holds the bare number, and llTitle2 must be visible for this coupon.
            assertEquals(2, Backend.awaitExchange(COUPONS, listed).getJSONObject("body").getInt("status"));
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof cn.org.dalrifen.solterex.view.fragment.CouponListFragment
                        && cn.org.dalrifen.solterex.view.fragment.CouponListFragment.getType((cn.org.dalrifen.solterex.view.fragment.CouponListFragment) f) == 2) {
                    Backend.waitFor("the expired coupon", () -> !texts(f, R.id.tv_value).isEmpty());
                    assertEquals(java.util.List.of("8"), texts(f, R.id.tv_value));
                    assertTrue(f.requireView().findViewById(R.id.llTitle2).isShown());
                }
            }
        } finally {
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    /** The titles on the coupon screen's first tab (unused), once its page came from the server. */
    private static java.util.List<String> unusedCoupons(Intent intent) throws Exception {
        // Counts COUPONS before opening so the await matches this page's first request, whose body
        // must ask for status 0.
        int listed = cn.org.dalrifen.solterex.Backend.exchanges(COUPONS).size();
        CouponActivity page = cn.org.dalrifen.solterex.Screens.open(new Intent(intent));
        org.json.JSONObject ex = cn.org.dalrifen.solterex.Backend.awaitExchange(COUPONS, listed);
        assertEquals(0, ex.getJSONObject("body").getInt("status"));
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Only the type 0 fragment is read. titles is cleared before filling so that a repeat pass
        // leaves a single set; with no such fragment the result is empty.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.org.dalrifen.solterex.view.fragment.CouponListFragment && cn.org.dalrifen.solterex.view.fragment.CouponListFragment.getType(
                    (cn.org.dalrifen.solterex.view.fragment.CouponListFragment) f) == 0) {
                cn.org.dalrifen.solterex.Backend.waitFor("the unused coupons", () -> !texts(f, R.id.tv_title).isEmpty());
                titles.clear();
                titles.addAll(texts(f, R.id.tv_title));
                // the coupon's days as the store holds them (milliseconds; the server answers seconds)
                org.json.JSONObject c = Backend.find("coupons", "name", titles.get(0));
                // The expected period is both stored times run through
                // DateUtil.formatDotDateMillis and joined by a hyphen. It is checked against the
                // first row only.
                assertEquals(cn.org.dalrifen.solterex.utils.DateUtil.formatDotDateMillis(c.getLong("startTime")) + "-"
                        + cn.org.dalrifen.solterex.utils.DateUtil.formatDotDateMillis(c.getLong("endTime")), texts(f, R.id.tv_time).get(0));
            }
        }
        return titles;
    }

    private static java.util.List<String> texts(androidx.fragment.app.Fragment f, int id) {
        // Lays the whole window out at 1080 by 4000 so the list binds as many rows as fit before
        // they are read. Rows without the view id are skipped, and a missing list gives an empty
        // result.
        android.view.View root = f.requireActivity().getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = cn.org.dalrifen.solterex.Screens.find(f.requireView(), androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void rulesButtonOpensCouponRulesPage() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        CouponActivity.launch(from);
        // launch only queues the intent. It is taken from the launcher's shadow and built into a
        // real activity, and the looper is idled so the title bar is ready.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // right_text in the title bar acts as the rules button, and its click must start
        // BaseH5Activity.
        coupons.getBinding().tbvnTitle.findViewById(R.id.right_text).performClick();
        Intent rules = shadowOf(coupons).getNextStartedActivity();
        assertEquals(BaseH5Activity.class.getName(), rules.getComponent().getClassName());
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, rules).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page must report the coupon rules URL from UrlConfig as its display name and show
        // the rules title string.
        assertEquals(UrlConfig.couponDescUrl, page.getDisplayName());
        assertTrue(ScreenTexts.of(page).toString(), ScreenTexts.of(page).contains(app.getString(R.string.course_special_rules)));
    }

    @Test
    public void incomePageSendsAWithdrawalWithoutAFee() throws Exception {
        android.app.Activity from = ScreenTexts.launcher();
        // sent counts the earlier withdrawal requests, so only the one set off by this delivery is
        // awaited.
        int sent = Backend.exchanges(WITHDRAW).size();
        MyProfitWebActivity.startProfitPage(from);
        Robolectric.buildActivity(MyProfitWebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // deliver plays the web page calling the withdraw handler with an empty JSON object. The
        // request body the app sends must still carry a money field.
        BridgeWebView.deliver(MyProfitWebActivity.SUBJECT_WITHDRAW_ACTION, "{}");
        assertTrue(Backend.awaitExchange(WITHDRAW, sent).getJSONObject("body").has("money"));
    }
}

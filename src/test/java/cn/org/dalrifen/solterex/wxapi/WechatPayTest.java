/*
 * Robolectric tests of course payment across the native pay sheets, the coupon picker, the course
 * page's bottom buy bar and a web pay page. The sheet tests seed course, coupon and user-coupon
 * rows through Backend and count exchanges on the preview, pay, fee and status endpoints before
 * each action, so awaitExchange matches the request that action sends. WeChat Pay's answer is
 * simulated by calling onResp on WXPayEntryActivity. The web pay page records each call the app
 * makes to it, which payResults reads back in order. layOut measures dialog windows at 720 x 1280
 * so positions can be checked against the window.
 */
package cn.org.dalrifen.solterex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.customview.PayPreviewBottomDialogFragment;
import cn.org.dalrifen.solterex.view.customview.PaymentDialogFragment;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wendu.dsbridge.DWebView;

/** Pay: the course page offers a course not bought under its bottom 购买, which opens the order sheet; a web pay page hears WeChat Pay's answer (1 paid, 2 cancelled); a broken order answers 3 at once; the native pay sheets show their order rows. */
@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

    /**
     * The order preview endpoint, called when a pay sheet opens.
     */
    private static final String PREVIEW = "/ysz-live/subject/paymentPreview";
    /**
     * The endpoint that places an order; its answer body carries the order's sign.
     */
    private static final String PAY = "/ysz-live/subject/payment";
    /**
     * The endpoint asked after WeChat answers; its body status is 0 for unpaid and 1 for paid.
     */
    private static final String STATUS = "/ysz-live/subject/checkPayStatus";
    /**
     * The endpoint that reprices the order when a coupon is picked.
     */
    private static final String FEE = "/ysz-live/subject/getPayFee";

    /**
     * A course is paid with WeChat Pay: the pay sheet shows the price less the user's best coupon, the picker shows
     * every row in its window and a 9折 coupon (stored 900) takes a tenth off, the order is kept, and though WeChat
     * answers paid the server reports the order unpaid (the app says so) until the test itself marks it paid.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void orderStaysUnpaidUntilTheTestMarksItPaid() throws Exception {
        // Prices are in fen: 9900 is 99 yuan, the price the sheet starts from; the course accepts
        // coupons 71 and 79.
        cn.org.dalrifen.solterex.Backend.put("courses", "typeId",
                "{\"typeId\":9912,\"type\":1,\"title\":\"房颤抗凝实战\",\"price\":9900,\"costPrice\":19900,\"couponIds\":[71,79]}");
        // A discount of 900 with discountType 3 is read as 9折, leaving 900/1000 of the price.
        cn.org.dalrifen.solterex.Backend.put("coupons", "couponId", "{\"couponId\":79,\"name\":\"课程9折券\",\"discountType\":3,"
                + "\"discount\":900,\"startTime\":1735660800000,\"endTime\":1893427200000}");
        // The user holds coupon 79 unused; the finally block removes this entry again.
        cn.org.dalrifen.solterex.Backend.put("user_coupons", "id", "{\"uid\":1001,\"couponId\":79,\"usedTime\":0}");
        // The try keeps the seeded user coupon and the signed-in user from outlasting a failed
        // assertion.
        try {
            cn.org.dalrifen.solterex.Screens.signIn("/app/home", 1001, "s-1001-3f9a");

            // the course page opens its pay sheet
            androidx.fragment.app.FragmentActivity course = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            int previewed = cn.org.dalrifen.solterex.Backend.exchanges(PREVIEW).size();
            // The course typeId 9912 must match the seeded course for the preview to find it.
            PaymentDialogFragment pay = PaymentDialogFragment.newInstance(1, 9912L, 1310610, null);
            pay.show(course.getSupportFragmentManager(), "pay");
            shadowOf(Looper.getMainLooper()).idle();
            cn.org.dalrifen.solterex.Backend.awaitExchange(PREVIEW, previewed);
            List<String> sheet = cn.org.dalrifen.solterex.ScreenTexts.inView(pay.requireView());
            assertTrue(sheet.toString(), sheet.contains("房颤抗凝实战"));
            assertTrue(sheet.toString(), sheet.contains("课程满50减10元券"));
            // The best coupon is applied from the start: 99 yuan less the 10-yuan coupon gives 89.
            assertTrue(sheet.toString(), sheet.contains(course.getString(cn.org.dalrifen.solterex.R.string.lbl_price_with_yuan, "89")));

            // the coupon picker lists the usable coupon on one line: its name, its check at the end
            pay.requireView().findViewById(R.id.tv_coupon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                    course.getSupportFragmentManager().findFragmentByTag("coupon_list_dlg");
            androidx.recyclerview.widget.RecyclerView coupons = picker.requireView().findViewById(R.id.recycler_view);
            View pickerWindow = picker.getDialog().getWindow().getDecorView();
            // Each poll idles the looper and lays the picker window out, because its rows only
            // become children once bound; 3 rows are the two coupons and the no-coupon row.
            cn.org.dalrifen.solterex.Backend.waitFor("the usable coupons", () -> {
                shadowOf(Looper.getMainLooper()).idle();
                layOut(pickerWindow);
                return coupons.getChildCount() == 3;
            });
            android.widget.TextView name = coupons.getChildAt(0).findViewById(R.id.txt_title);
            View check = coupons.getChildAt(0).findViewById(R.id.iv_radio);
            assertEquals("课程满50减10元券", name.getText().toString());
            // The vertical ranges of the name and check overlap, which holds only when they sit on
            // one line.
            assertTrue("name and check on one line", check.getTop() < name.getBottom() && name.getTop() < check.getBottom());
            // its title and every row, the no-coupon row last, lie inside its window
            assertEquals(course.getString(R.string.coupon_name), ScreenTexts.inView(coupons.getChildAt(2)).get(0));
            for (View v : new View[] {picker.requireView().findViewById(R.id.text_view14), coupons.getChildAt(0), coupons.getChildAt(1), coupons.getChildAt(2)}) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                // Every row and the title must lie fully between y 0 and the window height.
                assertTrue(ScreenTexts.inView(v) + " at y " + at[1], at[1] >= 0 && at[1] + v.getHeight() <= pickerWindow.getHeight());
            }
            // the 9折 coupon takes a tenth off 99元
            int fees = cn.org.dalrifen.solterex.Backend.exchanges(FEE).size();
            // Picking row 1, the 9折 coupon, sends a fee request: 99 × 900 / 1000 = 89.1 yuan.
            coupons.getChildAt(1).performClick();
            cn.org.dalrifen.solterex.Backend.awaitExchange(FEE, fees);
            assertTrue(ScreenTexts.inView(pay.requireView()).contains(course.getString(R.string.lbl_price_with_yuan, "89.1")));

            int paid = cn.org.dalrifen.solterex.Backend.exchanges(PAY).size();
            pay.requireView().findViewById(cn.org.dalrifen.solterex.R.id.tv_pay_btn).performClick();
            // The order is placed from the pay button; its answer's body sign identifies the
            // stored order.
            JSONObject placed = cn.org.dalrifen.solterex.Backend.awaitExchange(PAY, paid).getJSONObject("answer");
            assertEquals(placed.toString(), 200, placed.getInt("code"));
            String sign = placed.getJSONObject("body").getString("sign");
            JSONObject order = cn.org.dalrifen.solterex.Backend.find("orders", "sign", sign);
            assertEquals(1001, order.getInt("uid"));
            // 8910 fen is the 89.1 yuan shown after the 9折 coupon.
            assertEquals(8910, order.getInt("payFee"));
            org.junit.Assert.assertFalse(order.getBoolean("paid"));

            // WeChat answers paid; the app asks the server, which holds no payment for the order
            int checked = cn.org.dalrifen.solterex.Backend.exchanges(STATUS).size();
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp ok = new PayResp();
            ok.errCode = 0;
            // errCode 0 is WeChat's paid answer, which makes the app ask the status endpoint
            // instead of trusting it.
            wx.onResp(ok);
            assertEquals(0, cn.org.dalrifen.solterex.Backend.awaitExchange(STATUS, checked).getJSONObject("answer")
                    .getJSONObject("body").getInt("status"));
            // The unpaid status is shown as a dialog, whose window texts must include pay_failed.
            android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            List<String> said = cn.org.dalrifen.solterex.ScreenTexts.inView(warning.getWindow().getDecorView());
            assertTrue(said.toString(), said.contains(course.getString(cn.org.dalrifen.solterex.R.string.pay_failed)));
            org.junit.Assert.assertFalse(cn.org.dalrifen.solterex.Backend.find("orders", "sign", sign).getBoolean("paid"));
            warning.dismiss();

            // the test's own write marks the order paid; the next answer reports it paid
            org.json.JSONArray orders = new org.json.JSONArray(cn.org.dalrifen.solterex.Backend.replace("orders", "[]"));
            for (int i = 0; i < orders.length(); i++) {
                if (sign.equals(orders.getJSONObject(i).optString("sign"))) {
                    orders.getJSONObject(i).put("paid", true);
                }
            }
            cn.org.dalrifen.solterex.Backend.replace("orders", orders.toString());
            checked = cn.org.dalrifen.solterex.Backend.exchanges(STATUS).size();
            // The same paid answer now gets status 1, because the stored order is paid.
            wx.onResp(ok);
            assertEquals(1, cn.org.dalrifen.solterex.Backend.awaitExchange(STATUS, checked).getJSONObject("answer")
                    .getJSONObject("body").getInt("status"));
        } finally {
            // Restores a signed-out user whether or not the test passed.
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
            org.json.JSONArray held = new org.json.JSONArray(cn.org.dalrifen.solterex.Backend.replace("user_coupons", "[]"));
            // Drops the last user_coupons entry, where the put before the try is expected to have
            // landed.
            held.remove(held.length() - 1);
            cn.org.dalrifen.solterex.Backend.replace("user_coupons", held.toString());
        }
    }

    /**
     * A course not bought opens with its player clear of the buy layers; the bottom bar offers it under 购买, which
     * opens the order sheet with 实付款 and 立即支付 on screen.
     */
    @Test
    public void bottomBuyOpensTheOrderSheet() throws Exception {
        // Signs in as 1001 and installs plugins before the course detail page opens.
        cn.org.dalrifen.solterex.Screens.signIn(1001);
        cn.org.dalrifen.solterex.Backend.pluginsInstalled();
        FragmentActivity page = cn.org.dalrifen.solterex.course.detail.CourseDetailTest.open(12).get();
        // The title text being non-empty shows the course has loaded.
        cn.org.dalrifen.solterex.Backend.waitFor("the course",
                () -> ((android.widget.TextView) page.findViewById(R.id.tvCourseTitle)).length() > 0);
        View layers = cn.org.dalrifen.solterex.Screens.find(page.getWindow().getDecorView(),
                cn.org.dalrifen.solterex.engine.video.control.ControlCommonView.class);
        // None of these player layers may be shown for an unbought course, so the player stays
        // clear.
        for (int layer : new int[] {R.id.buy, R.id.route, R.id.share_lock, R.id.stay_online}) {
            org.junit.Assert.assertFalse(page.getResources().getResourceEntryName(layer), layers.findViewById(layer).isShown());
        }
        View buy = page.findViewById(R.id.tvBottomBuy);
        assertTrue(buy.isShown());
        // The bottom bar shows the course_detail_4 label, checked here as the buy entry.
        assertEquals(page.getString(R.string.course_detail_4), ((android.widget.TextView) buy).getText().toString());

        int previewed = cn.org.dalrifen.solterex.Backend.exchanges(PREVIEW).size();
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order sheet opens only after its preview request is answered, so the looper is idled
        // on both sides of the wait.
        cn.org.dalrifen.solterex.Backend.awaitExchange(PREVIEW, previewed);
        shadowOf(Looper.getMainLooper()).idle();
        PaymentDialogFragment pay = (PaymentDialogFragment) page.getSupportFragmentManager().findFragmentByTag("payPreviewDialog");
        View window = pay.getDialog().getWindow().getDecorView();
        // The dialog window is laid out by hand so the pay button's position is defined.
        layOut(window);
        View payButton = window.findViewById(R.id.tv_pay_btn);
        assertTrue(payButton.isShown());
        assertEquals(page.getString(R.string.dialog_pay_btn_txt_do), ((android.widget.TextView) payButton).getText().toString());
        int[] at = new int[2];
        payButton.getLocationInWindow(at);
        // The pay button must lie fully inside the window, not pushed below it.
        assertTrue("pay button at y " + at[1], at[1] >= 0 && at[1] + payButton.getHeight() <= window.getHeight());
        assertTrue(ScreenTexts.inView(window).contains(page.getString(R.string.pay_actual_payment)));
    }

    /** Lays a dialog's window out on a 720 x 1280 screen. */
    private static void layOut(View window) {
        // 720 x 1280 pixels is the w360dp-h640dp screen at xhdpi's scale of 2.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
    }

    @Test
    public void payPageHearsWechatResult() {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/pay/order.html\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) page.getFragment()).getWebView();
        // Declaring the page method lets calls to it be recorded for payResults.
        view.definePageMethod("wechat.onPayResultListener");
        view.callFromPage("base.register", JSONObject.quote("[3]"));

        // A pay request with only a partnerid is broken, so the page hears 3 at once, before any
        // WeChat answer.
        view.callFromPage("wechat.invokeWechatPay", JSONObject.quote("{\"partnerid\":\"p1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3), payResults(view));

        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 reaches the page as 1 and errCode -2 as 2, appended after the earlier 3.
        wx.onResp(paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3, 1, 2), payResults(view));
        // The entry activity finishes once it has passed the answer on.
        assertTrue(wx.isFinishing());
    }

    @Test
    public void paySheetsShowTheOrderRowsWhileTheOrderLoads() {
        FragmentActivity course = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentDialogFragment pay = PaymentDialogFragment.newInstance(1, 9L, 1310610, null);
        pay.show(course.getSupportFragmentManager(), "pay");
        PayPreviewBottomDialogFragment preview = PayPreviewBottomDialogFragment.newInstances(1, 9L, 1310610, null);
        preview.show(course.getSupportFragmentManager(), "payPreview");
        shadowOf(Looper.getMainLooper()).idle();
        for (View sheet : new View[] {pay.requireView(), preview.requireView()}) {
            List<String> texts = ScreenTexts.inView(sheet);
            assertTrue(texts.toString(), texts.contains(course.getString(R.string.pay_preview_title)));
            assertTrue(texts.toString(), texts.contains(course.getString(R.string.pay_actual_payment)));
        }
    }

    /**
     * Collects the first argument of each recorded call to onPayResultListener, in the order the
     * calls were made.
     */
    private static List<Object> payResults(DWebView view) {
        List<Object> results = new ArrayList<>();
        for (DWebView.PageCall call : view.getCallsToPage()) {
            if (call.method.equals("wechat.onPayResultListener")) {
                results.add(call.args.get(0));
            }
        }
        return results;
    }
}

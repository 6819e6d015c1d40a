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

/** J54 pay: the course player offers the course under its buy label; a web pay page hears WeChat Pay's answer (1 paid, 2 cancelled); a broken order answers 3 at once; the native pay sheets show their order rows. */
@RunWith(RobolectricTestRunner.class)
public class J54WechatPayTest {

    private static final String PREVIEW = "/ysz-live/subject/paymentPreview";
    private static final String PAY = "/ysz-live/subject/payment";
    private static final String STATUS = "/ysz-live/subject/checkPayStatus";

    /**
     * A course is paid with WeChat Pay: the pay sheet shows the price less the user's best coupon, the order is kept,
     * and though WeChat answers paid the server reports the order unpaid (the app says so) until the test itself
     * marks it paid.
     */
    @Test
    public void orderStaysUnpaidUntilTheTestMarksItPaid() throws Exception {
        cn.org.dalrifen.solterex.Backend.put("courses", "typeId",
                "{\"typeId\":9912,\"type\":1,\"title\":\"房颤抗凝实战\",\"price\":9900,\"costPrice\":19900,\"couponIds\":[71]}");
        try {
            cn.org.dalrifen.solterex.JobScreens.signIn("/app/home", 1001, "s-1001-3f9a");

            // the course page opens its pay sheet
            androidx.fragment.app.FragmentActivity course = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            int previewed = cn.org.dalrifen.solterex.Backend.exchanges(PREVIEW).size();
            PaymentDialogFragment pay = PaymentDialogFragment.newInstance(1, 9912L, 1310610, null);
            pay.show(course.getSupportFragmentManager(), "pay");
            shadowOf(Looper.getMainLooper()).idle();
            cn.org.dalrifen.solterex.Backend.awaitExchange(PREVIEW, previewed);
            List<String> sheet = cn.org.dalrifen.solterex.ScreenTexts.inView(pay.requireView());
            assertTrue(sheet.toString(), sheet.contains("房颤抗凝实战"));
            assertTrue(sheet.toString(), sheet.contains("课程满50减10元券"));
            assertTrue(sheet.toString(), sheet.contains(course.getString(cn.org.dalrifen.solterex.R.string.lbl_price_with_yuan, "89")));

            int paid = cn.org.dalrifen.solterex.Backend.exchanges(PAY).size();
            pay.requireView().findViewById(cn.org.dalrifen.solterex.R.id.tv_pay_btn).performClick();
            JSONObject placed = cn.org.dalrifen.solterex.Backend.awaitExchange(PAY, paid).getJSONObject("answer");
            assertEquals(placed.toString(), 200, placed.getInt("code"));
            String sign = placed.getJSONObject("body").getString("sign");
            JSONObject order = cn.org.dalrifen.solterex.Backend.find("orders", "sign", sign);
            assertEquals(1001, order.getInt("uid"));
            assertEquals(8900, order.getInt("payFee"));
            org.junit.Assert.assertFalse(order.getBoolean("paid"));

            // WeChat answers paid; the app asks the server, which holds no payment for the order
            int checked = cn.org.dalrifen.solterex.Backend.exchanges(STATUS).size();
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp ok = new PayResp();
            ok.errCode = 0;
            wx.onResp(ok);
            assertEquals(0, cn.org.dalrifen.solterex.Backend.awaitExchange(STATUS, checked).getJSONObject("answer")
                    .getJSONObject("body").getInt("status"));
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
            wx.onResp(ok);
            assertEquals(1, cn.org.dalrifen.solterex.Backend.awaitExchange(STATUS, checked).getJSONObject("answer")
                    .getJSONObject("body").getInt("status"));
        } finally {
            cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        }
    }

    /** The player of a course not bought offers it under a label the user sees. */
    @Test
    public void coursePlayerShowsItsBuyLabel() throws Exception {
        cn.org.dalrifen.solterex.JobScreens.signIn(1001);
        cn.org.dalrifen.solterex.Backend.pluginsInstalled();
        android.app.Activity page = cn.org.dalrifen.solterex.course.detail.J20CourseDetailTest.open(12).get();
        List<String> texts = cn.org.dalrifen.solterex.JobScreens.texts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.course_buy_title)));
    }

    @Test
    public void payPageHearsWechatResult() {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/pay/order.html\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) page.getFragment()).getWebView();
        view.definePageMethod("wechat.onPayResultListener");
        view.callFromPage("base.register", JSONObject.quote("[3]"));

        view.callFromPage("wechat.invokeWechatPay", JSONObject.quote("{\"partnerid\":\"p1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3), payResults(view));

        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3, 1, 2), payResults(view));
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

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

/** J54 pay: a web pay page hears WeChat Pay's answer (1 paid, 2 cancelled); a broken order answers 3 at once; the native pay sheets show their order rows. */
@RunWith(RobolectricTestRunner.class)
public class J54WechatPayTest {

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

package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.view.activity.web.MyProfitWebActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J50 coupons: the coupon list's rules button opens the coupon rules page under the rules title; the income page sends a withdrawal its page asks for without a fee. */
@RunWith(RobolectricTestRunner.class)
public class J50CouponsTest {

    @Rule
    public Requests requests = new Requests();

    @Test
    public void rulesButtonOpensCouponRulesPage() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        CouponActivity.launch(from);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        coupons.getBinding().tbvnTitle.findViewById(R.id.right_text).performClick();
        Intent rules = shadowOf(coupons).getNextStartedActivity();
        assertEquals(BaseH5Activity.class.getName(), rules.getComponent().getClassName());
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, rules).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UrlConfig.couponDescUrl, page.getDisplayName());
        assertTrue(ScreenTexts.of(page).toString(), ScreenTexts.of(page).contains(app.getString(R.string.course_special_rules)));
    }

    @Test
    public void incomePageSendsAWithdrawalWithoutAFee() {
        android.app.Activity from = ScreenTexts.launcher();
        MyProfitWebActivity.startProfitPage(from);
        Robolectric.buildActivity(MyProfitWebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BridgeWebView.deliver(MyProfitWebActivity.SUBJECT_WITHDRAW_ACTION, "{}");
        assertEquals(1, requests.of("applySubjectProfitWithdraw").size());
    }
}

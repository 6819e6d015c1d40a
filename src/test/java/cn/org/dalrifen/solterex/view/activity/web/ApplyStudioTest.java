/*
 * A Robolectric test for the studio application web page: it signs a user in by writing
 * DSApplication.userInfo and delivers two bridge calls as if the page sent them. It then checks
 * that the first call stores the studio id and the second starts the studio home under the "my
 * studio" title. The @After method resets the user so that no later test sees this session.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Creator side: the studio application page, once approved, sets the user's studio and opens it as "my studio". */
@RunWith(RobolectricTestRunner.class)
public class ApplyStudioTest {

    /**
     * Runs even when an assertion fails, so the uid, session and studio id set here never leak
     * into another test.
     */
    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void approvedApplicationOpensOwnStudio() {
        // The uid and session are set directly so that the application page opens as a signed-in
        // user.
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        ApplyStudioActivity apply = Robolectric.buildActivity(ApplyStudioActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page loads its URL from the EXTRA_URL extra, which must start with the configured
        // application URL.
        assertTrue(apply.getIntent().getStringExtra(BaseWebViewActivity.EXTRA_URL).startsWith(UrlConfig.askForUrl));

        // The bridge call must write studio id 88 into the shared user info before the home is
        // opened.
        BridgeWebView.deliver("setStudioId", "{\"studioId\":88}");
        assertEquals(88L, DSApplication.userInfo.studioId);
        BridgeWebView.deliver("go2StudioHome", "{\"studioId\":88}");
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(StudioHomeActivity.class.getName(), next.getComponent().getClassName());
        StudioHomeActivity studio = Robolectric.buildActivity(StudioHomeActivity.class, next).setup().get();
        // The studio home titles itself "my studio" when opened from this flow.
        assertEquals(studio.getString(R.string.title_my_studio), studio.getTitle().toString());
    }
}

/*
 * Robolectric tests of two ways into certification. The first starts AuthStep1Activity from a bare
 * activity and reads the URL its WebView last loaded. The second shows CertificationDialog and
 * follows its button to the next started screen. That test first sets static state, a fresh
 * UserInfo in DSApplication.userInfo and the routes of Launch.registerRoutes, because the click
 * reads both.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.Launch;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.drug.CertificationDialog;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Certification: the certification H5 opens on the identities the calling page asks for; the certification prompt names its button, which sends a signed-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void certificationPageAsksForTheRequestedIdentities() throws Exception {
        Activity limited = Robolectric.buildActivity(Activity.class).setup().get();
        AuthStep1Activity.startWithSource(limited, "1,4");
        Activity auth = Screens.open(Screens.nextStarted());
        String loaded = shadowOf(Screens.find(auth.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // the query goes where Uri puts it, before the "#/app" fragment of the hash-routed page
        Uri page = Uri.parse(loaded);
        Uri expected = Uri.parse(UrlConfig.authUrl);
        // Only authority, path and fragment are compared, so the query the activity adds cannot
        // break the match with UrlConfig.authUrl.
        assertEquals(loaded, expected.getAuthority() + expected.getPath() + "#" + expected.getFragment(),
                page.getAuthority() + page.getPath() + "#" + page.getFragment());
        // getQueryParameter decodes the value, so "1,4" passes whether the comma was sent plain or
        // percent-encoded.
        assertEquals(loaded, "1,4", page.getQueryParameter("identity"));
    }

    @Test
    public void certificationPromptAsksToCertifyAndSendsASignedOutUserToLogin() throws Exception {
        DSApplication.userInfo = new UserInfo();
        Launch.registerRoutes();
        Activity limited = Robolectric.buildActivity(Activity.class).setup().get();
        new CertificationDialog(limited, null, null, null).showDialog();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The button is found by its label text, so the prompt must show the go_to_certification
        // string.
        View certify = Screens.find(prompt.getWindow().getDecorView(), limited.getString(R.string.go_to_certification));
        assertTrue("the prompt's button says what it does", certify != null);
        certify.performClick();
        // Idling runs what the click posted, so the login intent is recorded before nextStarted
        // reads it.
        Screens.idle();
        assertEquals(LoginActivityNew.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}

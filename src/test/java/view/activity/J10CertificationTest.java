package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import app.config.UrlConfig;
import cn.org.dalrifen.solterex.JobScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10 certification: the certification H5 opens on the identities the calling page asks for. */
@RunWith(RobolectricTestRunner.class)
public class J10CertificationTest {

    @Test
    public void certificationPageAsksForTheRequestedIdentities() throws Exception {
        Activity limited = Robolectric.buildActivity(Activity.class).setup().get();
        AuthStep1Activity.startWithSource(limited, "1,4");
        Activity auth = JobScreens.open(JobScreens.nextStarted());
        String loaded = shadowOf(JobScreens.webView(auth.getWindow().getDecorView())).getLastLoadedUrl();
        // the query goes where Uri puts it, before the "#/app" fragment of the hash-routed page
        Uri page = Uri.parse(loaded);
        Uri expected = Uri.parse(UrlConfig.authUrl);
        assertEquals(loaded, expected.getAuthority() + expected.getPath() + "#" + expected.getFragment(),
                page.getAuthority() + page.getPath() + "#" + page.getFragment());
        assertEquals(loaded, "1,4", page.getQueryParameter("identity"));
    }
}

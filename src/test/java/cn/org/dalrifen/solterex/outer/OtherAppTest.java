/*
 * Tests two things: the stepping-stone screen RouterOutTempActivity, which reads JSON under "rk"
 * holding a routerUrl, a downloadUrl and a description, and the app's own deep links. With
 * activity checks on, a routerUrl that no installed activity handles leaves the screen open behind
 * a dialog showing the description. Registering a VIEW filter for its scheme makes the same input
 * start that link and finish the screen. The third test builds an app link from the route scheme
 * and host string resources plus an AES-encrypted route path. It then checks that MainActivity
 * resolves the link and starts the screen the route maps to.
 */
package cn.org.dalrifen.solterex.outer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.ScreenTexts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Open other apps: /app/toOtherApp opens the other app when installed; when not, it offers the download. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppTest {
    /**
     * Shared route JSON: the custom-scheme link to open, the package to offer when nothing handles
     * it, and the text the offer dialog must show.
     */
    private static final String OUT = "{\"routerUrl\":\"medcalc://open/formula/3\","
            + "\"downloadUrl\":\"https://dl.portal.example/medcalc.apk\",\"des\":\"Install MedCalc to open this formula\"}";

    @Test
    public void installedAppOpensOtherwiseDownloadIsOffered() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes startActivity throw for intents no registered activity resolves, so an unhandled
        // link behaves as on a device without the other app.
        shadowOf(app).checkActivities(true);
        RouterOutTempActivity missing = Robolectric.buildActivity(RouterOutTempActivity.class,
                new Intent(app, RouterOutTempActivity.class).putExtra("rk", OUT)).setup().get();
        // Idles the main looper so a dialog posted during setup is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no download offer", ShadowDialog.getLatestDialog());
        assertTrue(ScreenTexts.inView(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Install MedCalc to open this formula"));
        // The stepping stone stays open while the download offer is on screen.
        assertFalse(missing.isFinishing());

        // with the app installed, the link goes to it and the stepping stone closes
        ComponentName other = new ComponentName("org.medcalc", "org.medcalc.Open");
        // Both the activity and a VIEW/DEFAULT filter for the "medcalc" scheme are needed before
        // the routerUrl resolves to anything.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("medcalc");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        RouterOutTempActivity installed = Robolectric.buildActivity(RouterOutTempActivity.class,
                new Intent(app, RouterOutTempActivity.class).putExtra("rk", OUT)).setup().get();
        // The started intent carries the routerUrl unchanged as its data.
        Intent opened = shadowOf(installed).getNextStartedActivity();
        assertEquals("medcalc://open/formula/3", opened.getDataString());
        assertTrue(installed.isFinishing());
    }

    /** The download offer turned away with back closes the stepping stone too. */
    @Test
    public void downloadOfferCancelledClosesTheSteppingStone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        RouterOutTempActivity missing = Robolectric.buildActivity(RouterOutTempActivity.class,
                new Intent(app, RouterOutTempActivity.class).putExtra("rk", OUT)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // cancel() runs the dialog's cancel path as the back key does; the second idle lets
        // anything that path posts run before finishing is checked.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.isFinishing());
    }

    /** Links from outside: the app's own link (route scheme and host, encrypted route) opens the home, which routes it. */
    @Test
    public void appLinkFromOutsideRoutesToItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The key comes from a system property and is set only when absent, so a key set earlier
        // in the same JVM is kept.
        if (System.getProperty(AES.KEY_NEW) == null) {
            System.setProperty(AES.KEY_NEW, "k57-link-key-16b");
        }
        // Registers the app's routes before any route is resolved below.
        cn.org.dalrifen.solterex.Launch.registerRoutes();
        Uri link = Uri.parse(app.getString(R.string.route_scheme) + "://" + app.getString(R.string.route_host)
                + "/app/" + Uri.encode(AES.encryptNew("guideHomePage")));
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // Adding BROWSABLE makes this the same resolution a link clicked in a browser gets.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen takes the app's links", handler);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);

        // A non-zero uid makes the home treat the link as a signed-in user's; the finally block
        // puts 0 back whatever the outcome.
        DSApplication.userInfo.uid = 1001L;
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class,
                    view.setClassName(app, handler.activityInfo.name)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The routed screen is started through the application context, so the application's
            // shadow is asked rather than the home's.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull("the link opened nothing", opened);
            // The expected class is whatever Screens.route gives for the decrypted path, so the
            // check follows the route table instead of a fixed class.
            assertEquals(cn.org.dalrifen.solterex.Screens.route("/app/guideHomePage").getComponent().getClassName(),
                    opened.getComponent().getClassName());
        } finally {
            DSApplication.userInfo.uid = 0L;
        }
    }
}

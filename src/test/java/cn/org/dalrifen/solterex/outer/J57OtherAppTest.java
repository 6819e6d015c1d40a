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
import android.os.Looper;
import cn.org.dalrifen.solterex.ScreenTexts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J57 open other apps: /app/toOtherApp opens the other app when installed; when not, it offers the download. */
@RunWith(RobolectricTestRunner.class)
public class J57OtherAppTest {
    private static final String OUT = "{\"routerUrl\":\"medcalc://open/formula/3\","
            + "\"downloadUrl\":\"https://dl.portal.example/medcalc.apk\",\"des\":\"Install MedCalc to open this formula\"}";

    @Test
    public void installedAppOpensOtherwiseDownloadIsOffered() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        RouterOutTempActivity missing = Robolectric.buildActivity(RouterOutTempActivity.class,
                new Intent(app, RouterOutTempActivity.class).putExtra("rk", OUT)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no download offer", ShadowDialog.getLatestDialog());
        assertTrue(ScreenTexts.inView(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Install MedCalc to open this formula"));
        assertFalse(missing.isFinishing());

        // with the app installed, the link goes to it and the stepping stone closes
        ComponentName other = new ComponentName("org.medcalc", "org.medcalc.Open");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("medcalc");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        RouterOutTempActivity installed = Robolectric.buildActivity(RouterOutTempActivity.class,
                new Intent(app, RouterOutTempActivity.class).putExtra("rk", OUT)).setup().get();
        Intent opened = shadowOf(installed).getNextStartedActivity();
        assertEquals("medcalc://open/formula/3", opened.getDataString());
        assertTrue(installed.isFinishing());
    }
}

package cn.org.dalrifen.solterex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's pages: a page asked to open the network settings opens the system's network settings. */
@RunWith(RobolectricTestRunner.class)
public class StatefulFragmentTest {

    @Test
    public void aPageOpensTheNetworkSettingsWhenAsked() throws Exception {
        FragmentActivity meetings = Screens.open(Screens.route("/app/meetingList"));
        StatefulFragment page = (StatefulFragment) meetings.getSupportFragmentManager().getFragments().get(0);
        while (Screens.nextStarted() != null) {
            // drop what opening the page started
        }
        page.openNetworkSettings();
        Intent next = Screens.nextStarted();
        assertNotNull("a screen is opened", next);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next.getAction());
    }
}

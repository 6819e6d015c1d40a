/*
 * Opens ProfileFocusActivity through its generated intent builder with type "fromLogin", the flow
 * whose title bar offers "done". It checks the header and button texts, clears the activities
 * started while opening, then presses done with no channel picked. The press must only show a
 * toast: no screen is started and the page stays open.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Legacy channel subscriptions: in the after-login flow the page offers "done", and done with no channel picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFocusTest {

    @Test
    public void doneWithoutAnyChannelIsRefused() throws Exception {
        Activity screen = Screens.open(ProfileFocusActivity_.intent(RuntimeEnvironment.getApplication()).type("fromLogin").get());
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("我的临床频道"));
        assertTrue(texts.toString(), texts.contains("完成"));
        // Drains the activities started while opening, so the assertNull below only sees what
        // pressing done starts.
        while (Screens.nextStarted() != null) {
            // drop what opening the page started
        }

        screen.findViewById(R.id.tv_right_btn).performClick();
        Screens.idle();
        // String.valueOf turns a missing toast into "null", so a missing toast fails the assertion
        // with a message instead of throwing.
        assertTrue(String.valueOf(Screens.toastText()), String.valueOf(Screens.toastText()).contains("请至少订阅一个频道"));
        assertNull(Screens.nextStarted());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Checks the AI entry point both ways by swapping the static DSApplication.userInfo. With an empty
 * user, launch starts the login screen. With a uid and session, it starts the AI page, whose
 * fragment gets an initial route carrying the keyword and the source number in a JSON query
 * parameter. The second test opens a routed screen for a signed-in user and looks for the floating
 * ball among the content view's direct children.
 */
package cn.org.dalrifen.solterex.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AI assistant: logged out the entry asks for login; logged in the AI page opens with the question typed. */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    /**
     * Runs after each test so a signed-in user never leaks into the next one.
     */
    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void loginFirstThenAiPageGetsKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        // With a fresh empty UserInfo, launch is expected to start the login screen instead of the
        // AI page.
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        AiHomeActivity.launch(from, 12L, "renal dose");
        assertEquals(LoginActivityNew.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        // Filling uid and session on the same object is what lets the second launch start the AI
        // page itself.
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        AiHomeActivity.launch(from, 12L, "renal dose");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AiHomeActivity.class.getName(), next.getComponent().getClassName());
        AiHomeActivity ai = Robolectric.buildActivity(AiHomeActivity.class, next).setup().get();
        // Idling the main looper runs work posted during setup before the fragment is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ai.getFragment() instanceof FilePickerFragment);
        Uri route = Uri.parse(ai.getFragment().getInitialRoute());
        assertEquals("/app/aiHome", route.getPath());
        // The rk query parameter holds a JSON object, and the 12L given to launch comes back under
        // from4.
        JsonObject args = JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject();
        assertEquals("renal dose", args.get("keyword").getAsString());
        assertEquals(12L, args.get("from4").getAsLong());
    }

    /** A signed-in user's screens carry the AI floating ball (its size is a dimension the code names by number). */
    @Test
    public void signedInScreenShowsTheFloatingBall() throws Exception {
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        DSApplication.userInfo.uid = 1002L;
        DSApplication.userInfo.session = "s-1002-7c21";
        android.app.Activity screen = cn.org.dalrifen.solterex.Screens.open(
                cn.org.dalrifen.solterex.Screens.route("/app/guideHomePage"));
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        FloatingBallView ball = null;
        // Only direct children of android.R.id.content are searched, and if several match, the
        // last one is kept.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatingBallView) {
                ball = (FloatingBallView) content.getChildAt(i);
            }
        }
        org.junit.Assert.assertNotNull("no floating ball for the signed-in user", ball);
        assertTrue(ball.getLayoutParams().width > 0);
    }
}

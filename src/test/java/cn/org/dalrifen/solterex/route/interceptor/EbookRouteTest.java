/*
 * Exercises RouteInterceptorJump both through the full router and directly. First an app screen is
 * put on top and the start queue is drained. Then /app/webView with an exam-host URL must reach
 * ExamWebActivity only, while any other URL still reaches BaseH5Activity. Each e-book path is then
 * built as a Postcard and handed straight to process(). That call must start BaseH5Activity on
 * DSUrl.ebookOfflineUrl and call onInterrupt, never onContinue.
 */
package cn.org.dalrifen.solterex.route.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.route.ArouterHelper;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.ExamWebActivity;
import cn.org.dalrifen.solterex.view.params.ExamWebParams;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-book routes: the app's route interceptor opens e-book paths as the offline H5 reader and ends the route; routes pass through it (an exam link goes to the exam page). */
@RunWith(RobolectricTestRunner.class)
public class EbookRouteTest {

    @Test
    public void ebookPathsOpenTheOfflineReaderAndRoutesPassTheInterceptor() throws Exception {
        Screens.open(Screens.route("/app/agoraLive"));   // a screen of the app on top, as when a page asks for a route
        // Empties the queue of started activities so later checks see only what the routes start.
        while (Screens.nextStarted() != null) {
        }

        // through the app's router: a web link on the exam host opens the exam page instead of the web page
        ArouterHelper.start("/app/webView", "{\"urlStr\":\"https://doctor.ksbao.com/exam/3\"}");
        // Routing can be posted to the main looper, so it is idled before the started screen is
        // looked for.
        Screens.idle();
        Intent exam = Screens.nextStarted();
        assertNotNull("the interceptor took the exam link", exam);
        assertEquals(ExamWebActivity.class.getName(), exam.getComponent().getClassName());
        // The exam page receives the original URL inside its parcelable params.
        assertEquals("https://doctor.ksbao.com/exam/3", ((ExamWebParams) exam.getParcelableExtra("params")).getLinkUrl());
        assertNull("and ended the route: no web page as well", Screens.nextStarted());
        ArouterHelper.start("/app/webView", "{\"urlStr\":\"https://web.portal.example/page\"}");
        Screens.idle();
        assertEquals("other links go on to the web page", BaseH5Activity.class.getName(),
                Screens.nextStarted().getComponent().getClassName());

        for (String path : new String[] {"/app/ebookReadDetail", "/app/ebookCategoryList"}) {
            // One-element arrays let the anonymous callback set flags the loop can read, since
            // captured locals must be effectively final.
            boolean[] continued = {false};
            boolean[] interrupted = {false};
            // The postcard is built but never navigated, so only the interceptor acts on it.
            Postcard card = ARouter.getInstance().build(path);
            new RouteInterceptorJump().process(card, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard postcard) {
                    continued[0] = true;
                }

                @Override
                public void onInterrupt(Throwable exception) {
                    interrupted[0] = true;
                }
            });
            // Idles the looper so a reader start posted by process() is queued before it is looked
            // for.
            Screens.idle();
            Intent reader = Screens.nextStarted();
            assertNotNull(path + " opens the reader", reader);
            assertEquals(BaseH5Activity.class.getName(), reader.getComponent().getClassName());
            // Both e-book paths open the same offline reader URL.
            assertEquals(DSUrl.ebookOfflineUrl, reader.getStringExtra(BaseH5Activity.URL_KEY));
            assertFalse(continued[0]);
            assertTrue(path + ": the route is ended, not left waiting", interrupted[0]);
        }
    }
}

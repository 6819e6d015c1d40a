/*
 * Checks both halves of ArouterHelper's route-parameter path. getRouterQueryJson pulls the decoded
 * JSON from a link's rk query. getJsonObject reads the extra back as a JSON object and returns
 * null when it is absent, malformed or not an object.
 */
package cn.org.dalrifen.solterex.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links and router: a page reads its parameters from the route json under "rk". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArouterHelperTest {

    @Test
    public void deepLinkJsonReachesThePageAsAnObject() {
        Uri link = Uri.parse("dsapp://open/app/articleDetail?rk=" + Uri.encode("{\"articleId\":42}"));
        String json = ArouterHelper.getRouterQueryJson(link);
        // ROUTER_EXTRA_JSON is the extra key getJsonObject reads; the second test writes "rk"
        // literally.
        Intent page = new Intent().putExtra(ArouterHelper.ROUTER_EXTRA_JSON, json);
        assertEquals(42, ArouterHelper.getJsonObject(page).get("articleId").getAsInt());
    }

    @Test
    public void missingBrokenOrNonObjectJsonGivesNoParameters() {
        assertNull(ArouterHelper.getJsonObject(new Intent()));
        // An array is valid JSON but not an object, so it also yields null.
        assertNull(ArouterHelper.getJsonObject(new Intent().putExtra("rk", "[1,2]")));
        assertNull(ArouterHelper.getJsonObject(new Intent().putExtra("rk", "{\"articleId\":")));
    }
}

/*
 * Checks that the Flutter interaction list receives the route's drug arguments, and that its
 * common.router call on ysz_lib_channel starts the native InteractDetailActivity. The detail
 * page's own Flutter arguments come from the encoded rk in the router URL.
 */
package cn.org.dalrifen.solterex.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import cn.org.dalrifen.solterex.Screens;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drug interactions: the interaction list of a drug, and a tap on one interaction opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class DrugInteractionsTest {

    @Test
    public void interactionListOpensTheDetailOfTheTappedInteraction() throws Exception {
        Activity list = Screens.open(Screens.route("/app/interactionList")
                .putExtra("rk", "{\"drugId\":12,\"preName\":\"Aspirin\",\"preId\":3}"));
        // The intent's rk JSON is passed on unchanged as the Flutter arguments.
        JSONObject args = Screens.flutterArgs(list);
        assertEquals(12, args.getLong("drugId"));
        assertEquals("Aspirin", args.getString("preName"));

        String detail = "{\"typeId\":88,\"type\":2,\"text\":\"Aspirin + Warfarin\",\"preId\":3}";
        // The router URL carries its JSON argument URL-encoded in the rk query parameter, as a
        // Flutter page sends it.
        MethodChannel.RecordedResult tap = MethodChannel.deliver("ysz_lib_channel", "common.router",
                Collections.singletonMap("routerUrl", "/app/interactDetail?rk=" + Uri.encode(detail)));
        // The channel answers success once the route has resolved and the page has started.
        assertEquals("success", tap.getState());
        Intent next = Screens.nextStarted();
        assertNotNull("the detail page opens", next);
        assertEquals(InteractDetailActivity.class.getName(), next.getComponent().getClassName());

        // Opening the started intent shows that the detail page got typeId and text from the
        // decoded rk.
        JSONObject shown = Screens.flutterArgs(Screens.open(next));
        assertEquals(88, shown.getLong("typeId"));
        assertEquals("Aspirin + Warfarin", shown.getString("text"));
    }
}

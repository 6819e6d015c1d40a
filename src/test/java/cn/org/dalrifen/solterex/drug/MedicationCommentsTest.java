/*
 * Opens a drug's comment list by route and checks its Flutter arguments. It then plays a
 * common.router call with needLogin set while no user is signed in, and expects the login page to
 * start. The publish page, opened directly, still receives its drug name.
 */
package cn.org.dalrifen.solterex.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Medication comments: the comment list of a drug; writing a comment asks a signed-out user to log in first. */
@RunWith(RobolectricTestRunner.class)
public class MedicationCommentsTest {

    @Test
    public void commentListOfADrugAndPublishingNeedsLogin() throws Exception {
        // An empty UserInfo stands for a signed-out user, so the needLogin route below is
        // diverted.
        DSApplication.userInfo = new UserInfo();
        Activity list = Screens.open(Screens.route("/app/medicationComment")
                .putExtra("rk", "{\"typeId\":31,\"drugUuId\":\"d-31\",\"preName\":\"Metformin\"}"));
        JSONObject args = Screens.flutterArgs(list);
        assertEquals(31, args.getLong("typeId"));
        assertEquals("d-31", args.getString("drugUuId"));

        Map<String, Object> write = new HashMap<>();
        write.put("routerUrl", "/app/medicationCommentPublish?rk=" + Uri.encode("{\"typeId\":31,\"drugName\":\"Metformin\"}"));
        // needLogin makes the router check for a signed-in user before it starts the target route.
        write.put("needLogin", true);
        MethodChannel.deliver("ysz_lib_channel", "common.router", write);
        // The next started intent is the first one the router call started.
        Intent next = Screens.nextStarted();
        assertNotNull("signed out: the login page opens", next);
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        // the publish page itself carries the drug it comments on
        Activity publish = Screens.open(Screens.route("/app/medicationCommentPublish")
                .putExtra("rk", "{\"typeId\":31,\"drugName\":\"Metformin\"}"));
        // Route JSON keys pass through unchanged, so drugName reaches Flutter.
        assertEquals("Metformin", Screens.flutterArgs(publish).getString("drugName"));
    }
}

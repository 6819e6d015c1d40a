/*
 * Covers two sides of the Flutter bridge. The first is the typed getters in SingleMethodChannelKt
 * that read values out of a Dart argument map. The second is calls on ysz_lib_channel that reach
 * the app's native pages. The page tests open routes through Screens and deliver a call through
 * MethodChannel. They then check the outcome: the recorded outgoing invocations, the next started
 * Intent, whether an activity is finishing, or the latest dialog.
 */
package cn.org.dalrifen.solterex.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.LiveSelectFeeModeParam;
import cn.org.dalrifen.solterex.view.activity.web.PosterWebActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flutter pages: how the native handlers read a Dart call's argument map, and the calls the Dart pages make of the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class SingleMethodChannelTest {

    @Test
    public void argumentsAreReadByTypeWithoutConversion() {
        Map<String, Object> args = new HashMap<>();
        args.put("id", 12.9);
        args.put("title", 5);
        args.put("free", true);
        // The double 12.9 comes back as 12, so getLong truncates a Number instead of rounding it.
        assertEquals(Long.valueOf(12), SingleMethodChannelKt.getLong(args, "id"));
        assertEquals(Integer.valueOf(5), SingleMethodChannelKt.getInt(args, "title"));
        // getString gives null for the Integer under "title" rather than turning it into "5"; a
        // value of the wrong type reads as missing.
        assertNull(SingleMethodChannelKt.getString(args, "title"));
        assertEquals(Boolean.TRUE, SingleMethodChannelKt.getBoolean(args, "free"));
        // A null map also gives null instead of throwing.
        assertNull(SingleMethodChannelKt.getLong(null, "id"));
    }

    /** The choice made on a creator's picker page reaches the page that waits for it. */
    @Test
    public void creatorPickerChoicesReachTheWaitingPages() throws Exception {
        // Each picker page gets its start data as JSON in the "rk" extra. The fee page's typeId 9
        // matches the typeId of the fee synced below.
        Screens.open(Screens.route("/app/createSubject").putExtra("rk", "{\"typeId\":3,\"subjectId\":9}"));
        Screens.open(Screens.route("/app/chargeMode").putExtra("rk", "{\"typeId\":9,\"price\":0}"));
        // Clears earlier recorded invocations, so the loop below sees only what live.syncFee
        // itself sent out.
        MethodChannel.clearInvocations();
        Map<String, Object> fee = new HashMap<>();
        fee.put("typeId", 9);
        fee.put("price", 30);
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "live.syncFee", fee).getState());
        Map<?, ?> toCreatePage = null;
        // Keeps the last outgoing live.syncFee call, which is the native side passing the chosen
        // fee on to the create page's Dart side.
        for (MethodChannel.Invocation i : MethodChannel.invocations()) {
            if (i.method.equals("live.syncFee")) {
                toCreatePage = (Map<?, ?>) i.arguments;
            }
        }
        assertNotNull("the create page's Dart side gets the fee", toCreatePage);
        assertEquals(30, ((Number) toCreatePage.get("price")).intValue());

        // the department picker closes once its choice is handed back
        Activity departments = Screens.open(Screens.route("/app/selectDepartmentMaster").putExtra("rk", "{\"typeId\":4}"));
        Map<String, Object> department = new HashMap<>();
        department.put("typeId", 4);
        department.put("department", "Cardiology");
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "live.syncMasterDepartment", department).getState());
        // isFinishing is true once finish has been called. This shows the department picker closed
        // itself after handing its choice back.
        assertTrue(departments.isFinishing());
    }

    /** The Dart pages' calls that open native pages and dialogs. */
    @Test
    public void dartCallsOpenTheAppsOwnPagesAndDialogs() throws Exception {
        Screens.open(Screens.route("/app/setting"));
        // The empty loop drains every Intent queued while the settings page opened. After it, the
        // next nextStarted call returns the one that h5.jump starts.
        while (Screens.nextStarted() != null) {
            // drop what opening the page started
        }
        Map<String, Object> h5 = new HashMap<>();
        h5.put("url", "https://example.org/notice");
        h5.put("title", "Notice");
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "h5.jump", h5).getState());
        Intent web = Screens.nextStarted();
        assertEquals(BaseH5Activity.class.getName(), web.getComponent().getClassName());
        // The URL is looked for anywhere in the extras' text, so the check does not depend on
        // which extra key holds it.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://example.org/notice"));

        Map<String, Object> rank = new HashMap<>();
        rank.put("rank", 3);
        rank.put("postH5Url", "https://example.org/poster");
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "rank.poster", rank).getState());
        // rank.poster must start PosterWebActivity, not the plain H5 page that h5.jump opened.
        assertEquals(PosterWebActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // content that needs a certified user with a phone: the user, who has none, gets the limit dialog
        Map<String, Object> limit = new HashMap<>();
        limit.put("watchAuth", true);
        limit.put("identityAuth", true);
        MethodChannel.RecordedResult limited = MethodChannel.deliver("ysz_lib_channel", "content.showLimit", limit);
        assertEquals(limited.getErrorMessage(), "success", limited.getState());
        // Success means the call was handled, not that access was granted. The non-zero answer and
        // the showing dialog are what mark the user as limited, and the error message is printed
        // if the state differs.
        assertNotEquals(0, limited.getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

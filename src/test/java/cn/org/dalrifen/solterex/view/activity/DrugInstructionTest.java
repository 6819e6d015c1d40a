/*
 * Exercises the native drug-instruction page behind the "/app/drugDetail" Flutter route, against
 * drugs placed on the test server with Backend.put. Every server call is checked by counting the
 * exchanges on a path first and then waiting with Backend.awaitExchange for the next one, whose
 * "body" holds the request and whose "answer" holds the reply. Signing in is done the way the Dart
 * login page does it, by delivering "user.syncInfo" on the ysz_lib_channel; a favourite then needs
 * the reload that follows. The single test runs in order: instruction, login redirect, favourite,
 * revisit, unknown drug, text size sheet, correction sheet and missing argument.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialog;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drug lookup: a drug's instruction opens from the drug home with the drug the server holds; keeping it as a
 * favourite asks a signed-out user to log in, and once signed in the favourite is kept and shown on the next visit;
 * the text size sheet opens; the correction button opens the sheet with the server's kinds, submit off until one is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugInstructionTest {

    @Test
    public void drugInstructionOpensAndFavouriteNeedsLogin() throws Exception {
        // An empty UserInfo leaves the app signed out, which the favourite click relies on to open
        // the login page.
        DSApplication.userInfo = new UserInfo();
        Activity home = Screens.open(Screens.route("/app/drugHomePage"));
        assertEquals("/app/drugHomePage", Screens.flutterRoute(home));

        // Puts drug 9301 on the test server; getDrugInfo for that id answers with this record, and
        // its catalog entry points at the f1 block in the content.
        Backend.put("drugs", "drugId", "{\"drugId\":9301,\"name\":\"测试用缬沙坦胶囊\",\"standardDose\":\"80mg\","
                + "\"companyName\":\"测试制药\",\"content\":\"<div id='f1'>【适应症】轻中度原发性高血压。</div>\","
                + "\"catalog\":[{\"cnName\":\"适应症\",\"fieldId\":\"f1\"}],\"timestamp\":1740000000000}");
        int asked = Backend.exchanges(INFO).size();
        // The route's arguments travel as JSON in the "rk" extra; typeId is the drug id the page
        // asks the server for.
        Activity drug = Screens.open(Screens.route("/app/drugDetail").putExtra("rk", "{\"typeId\":9301}"));
        // Checks that the page requested the drug it was given, by reading drugId from the request
        // body.
        assertEquals(9301, Backend.awaitExchange(INFO, asked).getJSONObject("body").getInt("drugId"));
        assertFalse(drug.isFinishing());
        assertEquals("测试用缬沙坦胶囊", ((TextView) drug.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(drug.getString(R.string.fragment_main_doctor_collect), collectText(drug));
        for (int bar : new int[] {R.id.tvDrugInstructionFind, R.id.tvDrugInstructionSetup}) {
            // Index 1 of getCompoundDrawables() is the top drawable, so each bar label must have
            // an icon above its text.
            assertNotNull("an icon over the label", ((TextView) drug.findViewById(bar)).getCompoundDrawables()[1]);
        }
        // the first-visit tip keeps its text clear of its close image
        assertTrue(drug.findViewById(R.id.tv_des).getPaddingEnd() >= drug.findViewById(R.id.iv_close).getLayoutParams().width);
        drug.findViewById(R.id.tvDrugInstructionCollection).performClick();
        Screens.idle();
        Intent next = Screens.nextStarted();
        assertNotNull("signed out: the login page opens", next);
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        // signed in (as the Dart login page hands the user over), the favourite is kept for this user
        Map<String, Object> user = new HashMap<>();
        user.put("uid", 1001);
        user.put("session", "s-1001-3f9a");
        asked = Backend.exchanges(INFO).size();
        // Delivering user.syncInfo with uid and session signs the user in, and the page then
        // fetches the drug again.
        MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user);
        Backend.awaitExchange(INFO, asked); // the page reloads the drug for the signed-in user
        int collects = Backend.exchanges(COLLECT).size();
        drug.findViewById(R.id.tvDrugInstructionCollection).performClick();
        // Code 200 in the reply is the server accepting the favourite; the label then changes
        // asynchronously, so the test waits for it.
        assertEquals(200, Backend.awaitExchange(COLLECT, collects).getJSONObject("answer").getInt("code"));
        Backend.waitFor("the favourite shown", () -> drug.getString(R.string.collect_already).equals(collectText(drug)));
        // The favourite is checked on the server as well: its record for drug 9301 belongs to user
        // 1001.
        assertEquals(1001, Backend.find("drug_collects", "drugId", 9301).getInt("uid"));
        asked = Backend.exchanges(INFO).size();
        Activity again = Screens.open(Screens.route("/app/drugDetail").putExtra("rk", "{\"typeId\":9301}"));
        Backend.awaitExchange(INFO, asked);
        // A fresh page knows the favourite only from the server, so this shows it was stored and
        // not just kept on the first page.
        Backend.waitFor("the kept favourite on the next visit", () -> again.getString(R.string.collect_already).equals(collectText(again)));
        // a drug the server does not hold: its message shows in place of the instruction
        asked = Backend.exchanges(INFO).size();
        Activity gone = Screens.open(Screens.route("/app/drugDetail").putExtra("rk", "{\"typeId\":9399}"));
        // 9399 was never put on the server, which answers with code 300; the page then shows the
        // server's message.
        assertEquals(300, Backend.awaitExchange(INFO, asked).getJSONObject("answer").getInt("code"));
        assertTrue(Screens.texts(gone).toString(), Screens.texts(gone).contains("该药品不存在或已下线"));

        // the text size sheet opens over the instruction
        drug.findViewById(R.id.tvDrugInstructionSetup).performClick();
        Screens.idle();
        assertNotNull("no text size sheet", ((androidx.fragment.app.FragmentActivity) drug)
                .getSupportFragmentManager().findFragmentByTag("text_size_dlg"));

        // the page's correction button opens the sheet with the server's kinds; submit stays off until one is picked
        int types = Backend.exchanges(TYPES).size();
        drug.findViewById(R.id.tvDrugInstructionCorrection).performClick();
        // The sheet opens only after the correction kinds have been fetched, so the test waits for
        // that request before looking up the fragment.
        Backend.awaitExchange(TYPES, types);
        DrugCorrectionDialog correction = (DrugCorrectionDialog) ((FragmentActivity) drug)
                .getSupportFragmentManager().findFragmentByTag("correctionDialog");
        assertNotNull("no correction sheet: " + Screens.toastText(), correction);
        assertTrue(Screens.find(correction.requireView(), "说明书版本过旧") != null);
        assertFalse(correction.requireView().findViewById(R.id.button).isEnabled());

        // without a drug the page cannot show anything: the user is told and it closes
        Activity none = Screens.open(Screens.route("/app/drugDetail"));
        assertTrue(none.isFinishing());
        // The toast is the app's server_error string, even though no request was made.
        assertEquals(none.getString(R.string.server_error), Screens.toastText());
        // Signs out again so that later tests do not start as user 1001.
        DSApplication.userInfo = new UserInfo();
    }

    /**
     * Server paths whose exchanges the test counts and waits on.
     */
    private static final String INFO = "/gw/drug/getDrugInfo";
    private static final String COLLECT = "/gw/drug/collect";
    private static final String TYPES = "/ysz-drug/drug_error/type_list";

    private static String collectText(Activity drug) {
        return ((TextView) drug.findViewById(R.id.tvDrugInstructionCollection)).getText().toString();
    }
}

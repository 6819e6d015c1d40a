/*
 * Drives the admire dialog and the article page's tip flow against the backend replacement. The
 * first test builds the dialog directly from AdmireDialogData. The second seeds an author and a
 * reader in the store, signs the reader in and opens the article. It then gives tips through
 * openDialog and give and checks the stored points after each. Both helpers count exchanges before
 * acting, so Backend.awaitExchange waits for the answer the action caused.
 */
package app.admire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.detail.ReadArticleTest;
import cn.org.dalrifen.solterex.databinding.ArticleDialogAdmireBinding;
import cn.org.dalrifen.solterex.ugc.admire.AdmireDialogData;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reward (admire): the tip dialog shows the chosen amount against the user's points and blocks a tip they cannot
 * pay; tips given from a user's article are kept by the server, the first of the day free, the others paid from the
 * user's points to the author, and the article's admire count and the user's points follow.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmireTest {
    /**
     * Asked when the page loads and again after each tip; a new exchange here means the page has
     * refreshed its admire data.
     */
    private static final String INFO = "/ysz-content/contribution/queryGiveRewardInfo";
    private static final String GIVE = "/ysz-user/ugcReward/giveReward";

    @Test
    public void tipDialogBlocksAnAmountAboveTheUsersPoints() throws Exception {
        // The dialog needs a FragmentActivity's fragment manager, and the setting screen supplies
        // one.
        FragmentActivity article = Screens.open(Screens.route("/app/setting"));
        // The 50 is the user's points, shown as the total; createDefaultItems(0) supplies the
        // choices.
        AdmireDialogData data = new AdmireDialogData(501L, null, "Dr. Author",
                AdmireDialogData.Companion.createDefaultItems(0), 0, 50, 0);
        AdmireDialog dialog = AdmireDialog.Companion.newInstance(data);
        dialog.show(article.getSupportFragmentManager(), "admire");
        Screens.idle();
        ArticleDialogAdmireBinding shown = dialog.getMBinding();
        assertEquals("Dr. Author", shown.tvAuthorName.getText().toString());
        // The first default item, 16, fits within 50, so the give button is on and the shortfall
        // note is hidden.
        assertEquals("16", shown.tvYimi.getText().toString());
        assertEquals("50", shown.tvTotalYimi.getText().toString());
        assertTrue(shown.tvAdmire.isEnabled());
        assertEquals(View.GONE, shown.tvYimiIll.getVisibility());

        dialog.selectItem(1); // 100 points, the user has 50
        assertEquals("100", shown.tvYimi.getText().toString());
        // 100 exceeds 50, so the give button turns off and the note shows.
        assertFalse(shown.tvAdmire.isEnabled());
        assertEquals(View.VISIBLE, shown.tvYimiIll.getVisibility());
    }

    @Test
    public void tipsGivenFromTheArticlePageAreKeptAndPaidFromThePoints() throws Exception {
        // The author starts at 0 points; the reader, who signs in below, starts at 120.
        Backend.put("users", "uid", "{\"uid\":99503,\"nickName\":\"陈作者\",\"type\":1,\"points\":0}");
        Backend.put("users", "uid", "{\"uid\":99502,\"session\":\"s-99502-admire\",\"nickName\":\"钱医生\","
                + "\"phone\":\"13700008888\",\"type\":1,\"points\":120}");
        Backend.put("articles", "articleId", "{\"articleId\":99401,\"title\":\"基层房颤筛查经验\",\"author\":\"陈作者\","
                + "\"authorUid\":99503,\"contributionId\":99801,\"content\":\"<p>脉搏触诊加单导联心电图。</p>\"}");
        Screens.signInAgreeing(99502, "s-99502-admire", "13700008888");

        // the article of a user shows its admire block; the first tip of the day is free
        int asked = Backend.exchanges(INFO).size();
        ReadArticleTest.Page page = ReadArticleTest.open(99401L);
        // Waits for the page's admire info request, so the block has its data before openDialog.
        Backend.awaitExchange(INFO, asked);
        AdmireDialog dialog = openDialog(page);
        ArticleDialogAdmireBinding shown = dialog.getMBinding();
        assertEquals("陈作者", shown.tvAuthorName.getText().toString());
        assertEquals("120", shown.tvTotalYimi.getText().toString());
        // The free tip shows a price of 0, so the points stay at 120.
        assertEquals("0", shown.tvYimi.getText().toString());
        give(dialog, 99401L);
        assertEquals(120, Backend.find("users", "uid", 99502L).getInt("points"));

        // the next one is paid: 100 of the user's 120 points go to the author
        dialog = openDialog(page);
        assertEquals("120", dialog.getMBinding().tvTotalYimi.getText().toString());
        // Item 1 costs 100, which is within the reader's 120, so giving is allowed.
        dialog.selectItem(1);
        assertTrue(dialog.getMBinding().tvAdmire.isEnabled());
        give(dialog, 99401L);
        // 120 - 100 leaves the reader with 20.
        assertEquals(20, Backend.find("users", "uid", 99502L).getInt("points"));
        // The author's record, which started at 0, is read back at 116 after the paid tip.
        assertEquals(116, Backend.find("users", "uid", 99503L).getInt("points"));

        // with 20 points left, the dialog holds back another 100
        dialog = openDialog(page);
        assertEquals("20", dialog.getMBinding().tvTotalYimi.getText().toString());
        dialog.selectItem(1);
        // 100 exceeds the 20 left, so the button is off.
        assertFalse(dialog.getMBinding().tvAdmire.isEnabled());
        assertEquals(View.VISIBLE, dialog.getMBinding().tvYimiIll.getVisibility());
        // The article's count now shows both tips given, the free one and the paid one.
        assertEquals("2", ((TextView) page.activity.findViewById(R.id.tvNum)).getText().toString());
    }

    /** Taps the article's admire button (once the server's admire data is shown) and returns the tip dialog. */
    private static AdmireDialog openDialog(ReadArticleTest.Page page) {
        // Tapping before the listener is set would do nothing, so the loop idles until the view is
        // visible and clickable.
        Backend.waitFor("the admire block", () -> {
            View admire = page.activity.findViewById(R.id.viewAdmire);
            return admire != null && admire.getVisibility() == View.VISIBLE && admire.hasOnClickListeners();
        });
        page.activity.findViewById(R.id.viewAdmire).performClick();
        Screens.idle();
        // The page shows the dialog under the tag "admire"; any other tag would make this null.
        return (AdmireDialog) page.activity.getSupportFragmentManager().findFragmentByTag("admire");
    }

    /** Sends the tip of the chosen item; the server keeps it, and the page asks for the admire data again. */
    private static void give(AdmireDialog dialog, long articleId) throws Exception {
        // Both counts are taken before the tap, so the waits below match the exchanges the tap
        // causes.
        int asked = Backend.exchanges(GIVE).size();
        int infos = Backend.exchanges(INFO).size();
        dialog.getMBinding().tvAdmire.performClick();
        JSONObject sent = Backend.awaitExchange(GIVE, asked);
        // The tip names the article by its id, 99401, in the contributionId field.
        assertEquals(articleId, sent.getJSONObject("body").getLong("contributionId"));
        // Code 200 is the server's answer for a tip it stored.
        assertEquals(200, sent.getJSONObject("answer").getInt("code"));
        // the page asks for the admire data again once the tip is through
        Backend.awaitExchange(INFO, infos);
    }
}

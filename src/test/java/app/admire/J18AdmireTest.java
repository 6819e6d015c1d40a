package app.admire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.databinding.ArticleDialogAdmireBinding;
import cn.org.dalrifen.solterex.ugc.admire.AdmireDialogData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18 reward (admire): the tip dialog shows the chosen amount against the user's points and blocks a tip they cannot pay. */
@RunWith(RobolectricTestRunner.class)
public class J18AdmireTest {

    @Test
    public void tipDialogBlocksAnAmountAboveTheUsersPoints() throws Exception {
        FragmentActivity article = JobScreens.open(JobScreens.route("/app/setting"));
        AdmireDialogData data = new AdmireDialogData(501L, null, "Dr. Author",
                AdmireDialogData.Companion.createDefaultItems(0), 0, 50, 0);
        AdmireDialog dialog = AdmireDialog.Companion.newInstance(data);
        dialog.show(article.getSupportFragmentManager(), "admire");
        JobScreens.idle();
        ArticleDialogAdmireBinding shown = dialog.getMBinding();
        assertEquals("Dr. Author", shown.tvAuthorName.getText().toString());
        assertEquals("16", shown.tvYimi.getText().toString());
        assertEquals("50", shown.tvTotalYimi.getText().toString());
        assertTrue(shown.tvAdmire.isEnabled());
        assertEquals(View.GONE, shown.tvYimiIll.getVisibility());

        dialog.selectItem(1); // 100 points, the user has 50
        assertEquals("100", shown.tvYimi.getText().toString());
        assertFalse(shown.tvAdmire.isEnabled());
        assertEquals(View.VISIBLE, shown.tvYimiIll.getVisibility());
    }
}

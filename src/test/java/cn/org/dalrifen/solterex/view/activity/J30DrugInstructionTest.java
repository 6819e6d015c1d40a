package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialog;
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialogParam;
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionType;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30 drug lookup: a drug's instruction opens from the drug home; keeping it as a favourite asks a signed-out user to log in; the correction sheet keeps submit off until a kind is picked. */
@RunWith(RobolectricTestRunner.class)
public class J30DrugInstructionTest {

    @Test
    public void drugInstructionOpensAndFavouriteNeedsLogin() throws Exception {
        DSApplication.userInfo = new UserInfo();
        Activity home = JobScreens.open(JobScreens.route("/app/drugHomePage"));
        assertEquals("/app/drugHomePage", JobScreens.flutterRoute(home));

        Activity drug = JobScreens.open(JobScreens.route("/app/drugDetail").putExtra("rk", "{\"typeId\":12}"));
        assertFalse(drug.isFinishing());
        drug.findViewById(R.id.tvDrugInstructionCollection).performClick();
        JobScreens.idle();
        Intent next = JobScreens.nextStarted();
        assertNotNull("signed out: the login page opens", next);
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        // the text size sheet opens over the instruction
        drug.findViewById(R.id.tvDrugInstructionSetup).performClick();
        JobScreens.idle();
        assertNotNull("no text size sheet", ((androidx.fragment.app.FragmentActivity) drug)
                .getSupportFragmentManager().findFragmentByTag("text_size_dlg"));

        // the correction sheet keeps its submit off until a kind of error is picked
        DrugCorrectionDialog correction = DrugCorrectionDialog.Companion.newInstance(new DrugCorrectionDialogParam(12L, "Aspirin",
                null, null, null, null, Collections.singletonList(new DrugCorrectionType(1, "Dose"))));
        correction.show(((FragmentActivity) drug).getSupportFragmentManager(), "correctionDialog");
        JobScreens.idle();
        assertFalse(correction.requireView().findViewById(R.id.button).isEnabled());

        // without a drug the page cannot show anything: the user is told and it closes
        Activity none = JobScreens.open(JobScreens.route("/app/drugDetail"));
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.server_error), JobScreens.toastText());
    }
}

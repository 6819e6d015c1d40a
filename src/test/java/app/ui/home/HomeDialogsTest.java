/*
 * Builds each HomeDialogManager on a bare Robolectric activity and follows its dialogs through
 * ShadowDialog.getLatestDialog, dismissing each in turn. Screens.idle runs the posted main-looper
 * work so the next dialog in the queue gets its chance to show. Each test sets its own user in the
 * static DSApplication.userInfo before the manager is built, because that static field outlives
 * the test. The last test uses the manager of the same simple name in the home.dialog package,
 * which is built from a LaunchInfoBean instead of an AppConfig.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import app.model.AppConfig;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home pop-ups: the start-up dialogs queue on the home screen and show one after the other, update first, its tips numbered; one that cannot show leaves the next one to be closed. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Test
    public void updateDialogFirstThenTheProfileConfirmThenDone() throws Exception {
        AppConfig config = signedInWithUpdate(AppConfig.UpdateInfo.TYPE_NORMAL);
        config.update.tipList = new ArrayList<>(Arrays.asList("Faster video"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // An array so the lambda can record that the done callback ran.
        boolean[] allDone = {false};

        // The done callback is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE.
        new HomeDialogManager(home, config, null, () -> {
            allDone[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // an optional update can be closed
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_cancel).getVisibility());
        // the new version's tips are listed, numbered
        View tips = update.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only during layout, so the list is measured (800 wide, at
        // most 1000 high) and laid out by hand before its texts are read.
        tips.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        tips.layout(0, 0, 800, tips.getMeasuredHeight());
        // One tip gives its number "1." followed by its text.
        assertEquals(Arrays.asList("1.", "Faster video"), ScreenTexts.inView(tips));

        update.dismiss();
        // Lets the manager show the next queued dialog after the update is dismissed.
        Screens.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != update && confirm.isShowing());
        assertEquals(home.getString(R.string.confirmation_message_account),
                ((android.widget.TextView) confirm.findViewById(R.id.text_view)).getText().toString());

        confirm.dismiss();
        Screens.idle();
        // The callback has run only after the last dialog is gone.
        assertTrue(allDone[0]);
    }

    @Test
    public void forcedUpdateCannotBeClosedAndHoldsTheOtherDialogs() throws Exception {
        AppConfig config = signedInWithUpdate(AppConfig.UpdateInfo.TYPE_FORCE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // No done callback is passed here.
        new HomeDialogManager(home, config, null, null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.iv_cancel).getVisibility());
        update.dismiss();
        Screens.idle();
        // The latest dialog is still the update, so nothing opened after it.
        assertTrue("nothing follows a forced update", ShadowDialog.getLatestDialog() == update);
    }

    @Test
    public void aDialogThatCannotShowLeavesTheNextOneToBeClosed() throws Exception {
        // A bare user with no uid, session or phone.
        DSApplication.userInfo = new UserInfo();
        LaunchInfoBean launch = new LaunchInfoBean();
        // an agreement notice without its page: that dialog cannot be built, the advert comes next
        launch.agreementAlertInfo = new LaunchInfoBean.ProtocolUpdateData();
        launch.agreementAlertInfo.isWarn = true;
        launch.display = new BannerBean();
        launch.display.coverUrl = "https://web.portal.example/ad.png";
        launch.display.contentType = 2;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // Fully qualified because it shares its simple name with the app.ui.home manager used
        // above.
        cn.org.dalrifen.solterex.home.dialog.HomeDialogManager dialogs =
                new cn.org.dalrifen.solterex.home.dialog.HomeDialogManager(home, launch, null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // clear closes the dialog that is currently on screen.
        dialogs.clear();
        Screens.idle();
        assertFalse("the advert on screen is closed", ad.isShowing());
    }

    /** A signed-in user of type 0 with a phone, and a home config offering an update of the given type. */
    private static AppConfig signedInWithUpdate(int updateType) {
        // Overwrites the static user shared by all tests in the JVM.
        UserInfo user = new UserInfo();
        user.uid = 5L;
        user.session = "s-5";
        user.phone = "13800005555";
        DSApplication.userInfo = user;
        AppConfig config = new AppConfig();
        config.update = new AppConfig.UpdateInfo();
        config.update.updateType = updateType;
        config.update.url = "https://web.portal.example/app.apk";
        return config;
    }
}

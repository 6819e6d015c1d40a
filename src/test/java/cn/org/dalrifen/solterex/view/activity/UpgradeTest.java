/*
 * Tests cover the upgrade flows, driven through the ysz_lib_channel MethodChannel as the Dart side
 * would call it. The first test installs a package under the downloads provider's name, delivers
 * common.updateDownload, and inspects the ShadowDownloadManager queue and the latest dialog. The
 * second starts a guide-home route whose JSON asks for a minimum version and checks that the web
 * view route opens instead. The third counts checkUpdate exchanges before each call and reads the
 * app's version from the recorded request and the offer from its answer. It also restores the
 * app_versions table after replacing it.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** Upgrade: the forced-upgrade page asks for the new APK; the system download is queued and a blocking progress dialog shows, labelled, with its exit; a link that needs a newer version opens the update page. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void forcedUpgradeQueuesApkDownloadAndBlocks() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new android.content.pm.ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        // Registering a package under this name makes the downloads provider appear installed to
        // the page.
        shadowOf(app.getPackageManager()).installPackage(downloads);
        UpgradeActivity page = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> args = new HashMap<>();
        args.put("url", "https://dl.portal.example/app-885.apk");
        args.put("force", true);
        // deliver returns a record of how the handler answered the call, and "success" means it
        // replied with a result.
        MethodChannel.RecordedResult r = MethodChannel.deliver("ysz_lib_channel", "common.updateDownload", args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", r.getState());
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        // Reads whichever of the first two request slots holds the one queued request.
        DownloadManager.Request queued = dm.getRequest(0) != null ? dm.getRequest(0) : dm.getRequest(1);
        ShadowDownloadManager.ShadowRequest req = shadowOf(queued);
        assertEquals("https://dl.portal.example/app-885.apk", req.getUri().toString());
        assertEquals("application/vnd.android.package-archive", req.getMimeType());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the blocking dialog says what it waits for and labels its one way out
        Dialog progress = ShadowDialog.getLatestDialog();
        // The blocking dialog must contain force_download_progress_tip, and its tv_exit must read
        // exit1.
        assertTrue(ScreenTexts.inView(progress.getWindow().getDecorView()).contains(page.getString(R.string.force_download_progress_tip)));
        TextView exit = progress.findViewById(R.id.tv_exit);
        assertEquals(page.getString(R.string.exit1), exit.getText().toString());

        // A text that is not a link still answers success, but no second download is queued, so
        // the count stays at 1.
        args.put("url", "not a link");
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "common.updateDownload", args).getState());
        assertEquals(1, dm.getRequestCount());
    }

    @Test
    public void aLinkThatNeedsVersion8_10OpensTheUpdatePageInsteadOfItsScreen() throws Exception {
        // Routes must be registered before ArouterHelper.start can resolve the path.
        cn.org.dalrifen.solterex.Launch.registerRoutes();
        // a pushed or H5 link to the guide home whose route asks for at least 8.10.0, as the link handlers start it
        cn.org.dalrifen.solterex.route.ArouterHelper.start("/app/guideHomePage",
                "{\"minVersion\":\"8.10.0\",\"minVersionUrl\":\"https://m.portal.example/upgrade\"}");
        // The route asks for at least 8.10.0, which the app does not meet. So the webView route
        // opens in place of the guide home, with minVersionUrl inside its rk extra.
        Screens.idle();
        android.content.Intent opened = Screens.nextStarted();
        assertEquals(Screens.route("/app/webView").getComponent().getClassName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("rk"), opened.getStringExtra("rk").contains("https://m.portal.example/upgrade"));
    }

    private static final String CHECK = "/gw/app/checkUpdate";

    @Test
    public void upgradeDialogForANewerVersionInTheStoreNoneForTheCurrentOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Dismisses dialogs left by earlier tests, so the later isShowing checks refer only to
        // this test's dialogs.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        // the store's releases (data file app_versions) hold one newer than the app
        Screens.open(new android.content.Intent(app, UpgradeActivity.class));
        // the Dart version page asks native for the upgrade prompt
        Map<String, Object> ask = new HashMap<>();
        ask.put("isForce", true);
        int before = Backend.exchanges(CHECK).size();
        // Delivers common.upgrade with isForce true, as the Dart version page does, which makes
        // native ask CHECK.
        MethodChannel.deliver("ysz_lib_channel", "common.upgrade", ask);
        // The recorded exchange holds the version the app sent, kept as current for later, and the
        // server's answer offering 8.9.0.
        JSONObject newer = Backend.awaitExchange(CHECK, before);
        String current = newer.getString("version");
        JSONObject offer = newer.getJSONObject("answer").getJSONObject("body");
        assertEquals("8.9.0", offer.getString("version"));
        // The dialog appears only after the answer is handled, so it is polled for.
        Backend.waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.download), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.dismiss();
        // the settings' "check for updates" lists the release's tips once each, under a title, with one update button
        before = Backend.exchanges(CHECK).size();
        MethodChannel.deliver("ysz_lib_channel", "common.checkUpdate", null);
        Backend.awaitExchange(CHECK, before);
        android.view.View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title update_tip comes first and update_now last. Each tip's number and text are
        // separate views, listed in order and once each.
        assertEquals(java.util.Arrays.asList(app.getString(R.string.update_tip), "1.", "Course notes sync across devices",
                "2.", "Faster drug search", app.getString(R.string.update_now)), ScreenTexts.inView(tips));
        ShadowDialog.getLatestDialog().dismiss();

        // the newest release in the store is the one the app runs: no dialog
        String releases = Backend.replace("app_versions", "[{\"version\":\"" + current + "\",\"url\":\"\"}]");
        try {
            before = Backend.exchanges(CHECK).size();
            MethodChannel.deliver("ysz_lib_channel", "common.upgrade", ask);
            assertEquals(0, Backend.awaitExchange(CHECK, before).getJSONObject("answer").getJSONObject("body").getInt("updateType"));
            // Passes when the latest dialog is still the one dismissed above, or when a newer one
            // is not showing.
            assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.replace("app_versions", releases);
        }
    }
}

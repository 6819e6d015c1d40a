/*
 * Checks the feedback screen under Robolectric. The tests cover that starting it needs a user with
 * a uid and session, that it hosts the feedback URL in a BaseH5Fragment, and how its web page's
 * file chooser behaves. openFileSheet registers a camera activity and then calls the WebView's
 * chrome client onShowFileChooser for images, so that the page raises its action sheet. sheetShown
 * searches the fragment tree for that sheet. The static DSApplication.userInfo is shared with
 * other tests, so the @After hook resets it.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.config.UrlConfig;
import app.picker.ActionSheetDialog;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Feedback: only a logged-in user gets the feedback chat, which is the feedback web page in an H5 screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Resets the shared static user after each test, so a uid set here does not leak into later
     * tests.
     */
    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void feedbackChatNeedsLoginAndShowsFeedbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh UserInfo has no uid and no session, which is the logged-out case.
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        FeedBackActivity.start(from);
        Intent first = shadowOf(from).getNextStartedActivity();
        // Without a login the feedback screen must not be started: either no intent at all or an
        // intent for another screen passes.
        assertFalse(first != null && FeedBackActivity.class.getName().equals(first.getComponent().getClassName()));

        // Setting both uid and session is what counts as logged in for the second start.
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        FeedBackActivity.start(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        // The screen is built from the exact intent that start produced, and the main looper is
        // idled so its fragment is attached before the checks.
        FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        // A display name equal to the feedback URL shows that the H5 screen hosts that page.
        assertEquals(UrlConfig.feedbackUrl, chat.getDisplayName());
        assertTrue(chat.getFragment() instanceof BaseH5Fragment);
    }

    /** The page's choose-a-file sheet, open when the screen is made anew (as on turning the phone), goes with the old page. */
    @Test
    public void theFileSheetOfARecreatedScreenGoesWithTheOldPage() {
        // setup runs create, start and resume, so the web fragment exists before the sheet is
        // opened.
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class).setup();
        openFileSheet(screen.get());
        assertTrue(sheetShown(screen.get().getSupportFragmentManager()));

        // recreate destroys the activity and builds it again, as a configuration change does. The
        // new instance's fragment manager is searched, so a sheet restored there fails the test.
        screen.recreate();
        Screens.idle();
        assertFalse(sheetShown(screen.get().getSupportFragmentManager()));
    }

    /** The file sheet's take-a-picture row opens the camera. */
    @Test
    public void theFileSheetsCaptureRowOpensTheCamera() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // the phone's storage is there to take the picture, and the app may use camera and storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is mounted and the camera and storage permissions are granted, so the capture
        // row can go on to start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        openFileSheet(screen);
        // The sheet is the latest dialog shown, and its capture row is found by the string
        // resource's text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.find(sheet.getWindow().getDecorView(), screen.getString(R.string.image_select_capture)).performClick();
        Screens.idle();
        // The camera must be started for result with ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    /** A page of the screen asks for a picture, with a camera app on the phone: the sheet offers camera and album. */
    private static void openFileSheet(FeedBackActivity screen) {
        // An implicit start resolves only to activities whose filter has the DEFAULT category, so
        // the camera component is registered with an IMAGE_CAPTURE filter in that category.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        Screens.idle();
        // The fragment's WebView holds the chrome client that the page's file input calls.
        BaseH5Fragment page = (BaseH5Fragment) screen.getFragment();
        WebView web = Screens.find(page.requireView(), WebView.class);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // Idling lets the sheet show before the caller looks for it.
        Screens.idle();
    }

    /**
     * Recursive: a sheet counts if an added ActionSheetDialog sits at any depth of the fragment
     * tree.
     */
    private static boolean sheetShown(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            // && binds tighter than ||, so a fragment matches when it is an added sheet, and
            // otherwise its child fragments are searched.
            if (f instanceof ActionSheetDialog && f.isAdded() || sheetShown(f.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }
}

package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.config.UrlConfig;
import app.picker.ActionSheetDialog;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Feedback: only a logged-in user gets the feedback chat, which is the feedback web page in an H5 screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void feedbackChatNeedsLoginAndShowsFeedbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        android.app.Activity from = cn.org.dalrifen.solterex.ScreenTexts.launcher();
        FeedBackActivity.start(from);
        Intent first = shadowOf(from).getNextStartedActivity();
        assertFalse(first != null && FeedBackActivity.class.getName().equals(first.getComponent().getClassName()));

        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        FeedBackActivity.start(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        assertEquals(UrlConfig.feedbackUrl, chat.getDisplayName());
        assertTrue(chat.getFragment() instanceof BaseH5Fragment);
    }

    /** The page's choose-a-file sheet, open when the screen is made anew (as on turning the phone), goes with the old page. */
    @Test
    public void theFileSheetOfARecreatedScreenGoesWithTheOldPage() throws Exception {
        // a camera app is on the phone, so a page's picture input offers the sheet
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class).setup();
        Screens.idle();
        BaseH5Fragment page = (BaseH5Fragment) screen.get().getFragment();
        WebView web = Screens.find(page.requireView(), WebView.class);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        Screens.idle();
        assertTrue(sheetShown(screen.get().getSupportFragmentManager()));

        screen.recreate();
        Screens.idle();
        assertFalse(sheetShown(screen.get().getSupportFragmentManager()));
    }

    private static boolean sheetShown(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof ActionSheetDialog && f.isAdded() || sheetShown(f.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }
}

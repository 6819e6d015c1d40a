/*
 * Drives BaseH5Activity under Robolectric. Each test builds the screen from an Intent whose "rk"
 * extra is a JSON text with urlStr and title, idles the main looper so posted work runs, then
 * reaches the DWebView through the activity's BaseH5Fragment. Calls from the page are imitated
 * with callFromPage: base.register is called before any view or media method. Results are read
 * back through Robolectric shadows: the last loaded URL, the web client's answer, the next started
 * activity, the latest dialog, and screen or toast text.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import app.config.HostConfig;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.module.web.H5Interface;
import cn.org.dalrifen.solterex.module.web.JsJumpHelper;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import wendu.dsbridge.DWebView;

/** Web pages: /app/webView loads a trusted page under its title; the page retitles the bar over the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void routeJsonOpensPageAndBridgeSetsTitle() {
        // The same string goes into rk and is later compared with the loaded URL, so the screen
        // must load urlStr unchanged.
        String url = "https://web.portal.example/h5/dose.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"" + url + "\",\"title\":\"Dose table\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, intent).setup().get();
        // setup() runs create, start and resume; idling the main looper afterwards runs what those
        // steps posted, so the title is on screen before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen text is also the failure message, so a miss shows what was on screen instead.
        assertTrue(ScreenTexts.of(page).toString(), ScreenTexts.of(page).contains("Dose table"));
        DWebView web = ((BaseH5Fragment) page.getFragment()).getWebView();
        // the page loads once the server has checked the link against its whitelist
        cn.org.dalrifen.solterex.Backend.waitFor("the page to load", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the page registers the view module, then names the bar
        web.callFromPage("base.register", JSONObject.quote("[1]"));
        web.callFromPage("view.setBarTitle", JSONObject.quote("{\"title\":\"Renal dosing\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.of(page).contains("Renal dosing"));
    }

    /** A picture of the page on the image host that is no file on the phone is left to the network. */
    @Test
    public void imageHostPictureNotOnThePhoneIsLeftToTheNetwork() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/h5/dose.html\",\"title\":\"Dose table\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView web = ((BaseH5Fragment) page.getFragment()).getWebView();
        Uri picture = Uri.parse(HostConfig.getImgHostUrl() + "/article/cover.jpg");
        // Every method of this proxy answers the picture Uri, so getUrl() gives the image-host
        // address.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> picture);
        // A null from shouldInterceptRequest means the WebView fetches the resource itself over
        // the network.
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request));
    }

    /** A guide of another source that the page asks to open (through its bridge, or the jump helper) leads to the upgrade page, as the guide lists do. */
    @Test
    public void guideOfAnotherSourceAskedByThePageOpensTheUpgradePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/h5/guides.html\",\"title\":\"Guides\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // quote() turns the guide into a JSON string, so dataJson carries the guide object as text
        // inside the request JSON.
        String guide = JSONObject.quote("{\"source\":1,\"guideId\":7,\"cnName\":\"Sepsis\"}");
        DWebView web = ((BaseH5Fragment) page.getFragment()).getWebView();
        // The same registration [1] that the first test makes before a view call.
        web.callFromPage("base.register", JSONObject.quote("[1]"));
        web.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"GuideDetail\",\"extras\":{\"dataJson\":" + guide + "}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the check after the
        // jump helper sees only the helper's own intent.
        Intent fromBridge = shadowOf(page).getNextStartedActivity();
        // The intent's text is the failure message, so a wrong target shows which screen was
        // started.
        assertEquals(String.valueOf(fromBridge), UpgradeActivity.class.getName(), fromBridge.getComponent().getClassName());

        // Only getAttachAct gives a value (the activity under test); every other method of this
        // proxy answers null.
        H5Interface h5 = (H5Interface) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {H5Interface.class},
                (proxy, method, args) -> "getAttachAct".equals(method.getName()) ? page : null);
        // The same request as the bridge call, passed as raw JSON text this time, with the method
        // name given separately.
        new JsJumpHelper(new WeakReference<>(h5)).start("{\"className\":\"GuideDetail\",\"extras\":{\"dataJson\":" + guide + "}}", "startActByName");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(String.valueOf(next), UpgradeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noUrlClosesTheScreen() {
        // The rk JSON has a title but no urlStr.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class).putExtra("rk", "{\"title\":\"x\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, intent).setup().get();
        // Checked straight after setup with no looper idle, so the screen must already be closing
        // by the end of its start-up calls.
        assertTrue(page.isFinishing());
    }

    /** A picture that the page hands over to save, on a phone with no storage mounted, says it failed and the wait sign goes. */
    @Test
    public void pictureThatCannotBeSavedSaysSoAndClosesTheWaitSign() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/h5/dose.html\",\"title\":\"Dose table\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView web = ((BaseH5Fragment) page.getFragment()).getWebView();
        // Set before the save is asked for, so the save finds no mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 bitmap encoded as PNG gives real image bytes to send.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        // Module 5 is registered here rather than 1, ahead of the media call.
        web.callFromPage("base.register", JSONObject.quote("[5]"));
        web.callFromPage("media.saveImage", JSONObject.quote("{\"image\":\""
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}"));
        String failed = page.getString(R.string.save_image_failed_toast);
        // The failure toast is polled for instead of idling once, so the check holds wherever the
        // save finishes.
        cn.org.dalrifen.solterex.Backend.waitFor("the save to end", () -> failed.equals(Screens.toastText()));
        // getLatestDialog gives the last dialog shown; it must be the app's ProgressDialog, and it
        // must be dismissed by the time the toast appears.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(wait), wait instanceof cn.org.dalrifen.solterex.view.customview.ProgressDialog);
        assertFalse("the wait sign is closed", wait.isShowing());
    }
}

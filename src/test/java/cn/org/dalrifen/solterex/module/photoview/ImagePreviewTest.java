/*
 * Tests the image preview, saving, cropping and picking screens. The preview starts on the given
 * index with a one-based counter that follows paging, saves local and web pictures with a toast,
 * and finishes when given no pictures. Web saving uses a local HTTP server, and slow background
 * work is awaited by polling the main looper. The crop screen gets a real PNG file, and the picker
 * reads rows from a registered media provider.
 */
package cn.org.dalrifen.solterex.module.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageCropActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image preview: opens on the tapped picture with an "n/total" counter that follows paging; no pictures closes it; a picture from the web is saved; the picker and the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Test
    public void previewOpensOnTappedImageAndCounts() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = ScreenTexts.launcher();
        // Index 1 of three pictures, so the counter reads 2/3.
        PreviewActivity.launch(from, Arrays.asList("file:///sdcard/a.jpg", "file:///sdcard/b.jpg", "file:///sdcard/c.jpg"), 1);
        Intent open = shadowOf(from).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.of(preview).toString(), ScreenTexts.of(preview).contains("2/3"));

        // setCurrentItem with false jumps to the third page without animation, and the counter
        // becomes 3/3.
        Screens.find(preview.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.of(preview).contains("3/3"));
        // the save button saves a local picture and says so
        View save = Screens.find(preview.getWindow().getDecorView(), app.getString(R.string.save));
        assertTrue(ScreenTexts.of(preview).toString(), save != null && save.isShown());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTexts.latestToast(), ScreenTexts.latestToast().contains(app.getString(R.string.img_saved)));

        // An empty list makes the preview finish as soon as it is created.
        PreviewActivity.launch(from, Collections.emptyList(), 0);
        PreviewActivity empty = Robolectric.buildActivity(PreviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void savingAPictureFromTheWebSavesIt() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R'};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic", exchange -> {
            // Sets the exact body length so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            android.app.Activity from = ScreenTexts.launcher();
            PreviewActivity.launch(from, Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort() + "/pic"), 0);
            PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The download runs off the main thread, so the loop polls up to 200 times with 20 ms
            // sleeps (about 4 s), idling the looper so the posted toast can appear.
            preview.saveCurrentImage();
            String saved = "\u4fdd\u5b58\u6210\u529f"; // what DownloadImageTask says on success
            for (int i = 0; i < 200 && !ScreenTexts.latestToast().contains(saved); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ScreenTexts.latestToast(), ScreenTexts.latestToast().contains(saved));
        } finally {
            // Stopping in finally closes the server even when the assertion fails.
            server.stop(0);
        }
    }


    /** Cropping: a picked picture opens in the crop screen with its own toolbar. */
    @Test
    public void pickedPictureOpensInTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a real 40x30 PNG into the cache directory, so the crop screen gets a decodable
        // file.
        java.io.File picture = new java.io.File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.app.Activity from = ScreenTexts.launcher();
        ImageCropActivity.startCrop(from, picture.getAbsolutePath(), ImageCropActivity.FROM_SQUARE);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The crop screen must stay open and have an action bar.
        assertTrue(!crop.isFinishing() && crop.getSupportActionBar() != null);
        android.widget.TextView confirm = crop.findViewById(R.id.tv_action);
        assertTrue(confirm.isShown());
        assertEquals(app.getString(R.string.confirm), confirm.getText().toString());
    }

    /** Picking: the picker shows the phone's pictures several to a screen, under a bar with a back icon. */
    @Test
    public void pickerShowsSeveralPicturesUnderABackIcon() throws Exception {
        // Reuses the static row list served by PublishVideoTest's media provider; it is cleared
        // first because other tests fill it too.
        java.util.List<Object[]> pictures = cn.org.dalrifen.solterex.ugc.video.PublishVideoTest.MediaStoreProvider.VIDEOS;
        pictures.clear();
        for (long i = 1; i <= 6; i++) {
            // Six picture rows, numbered 1 to 6, each with a camera path and file name.
            pictures.add(new Object[] {i, "/sdcard/DCIM/Camera/" + i + ".jpg", 0L, i + ".jpg", 2048L, "Camera"});
        }
        // Registers the provider under the authority "media", so the picker's queries reach it.
        Robolectric.setupContentProvider(cn.org.dalrifen.solterex.ugc.video.PublishVideoTest.MediaStoreProvider.class, "media");
        android.app.Activity picker = Screens.open(Screens.route("/app/imageSelector"));
        androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.folder_list);
        // Polls until the grid holds at least seven items, one more than the six pictures, or
        // until about 4 s have passed.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() < 7; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.layout(picker, 1920);
        int whole = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Counts the children whose bottom edge lies within the grid's height; six or more
            // whole pictures means several fit on one screen.
            whole += grid.getChildAt(i).getBottom() <= grid.getHeight() ? 1 : 0;
        }
        assertTrue("pictures wholly on the screen: " + whole, whole >= 6);
        assertTrue(((androidx.appcompat.widget.Toolbar) picker.findViewById(R.id.toolbar)).getNavigationIcon() != null);
    }
}

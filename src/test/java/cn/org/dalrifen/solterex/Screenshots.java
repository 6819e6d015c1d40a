/*
 * Turns an activity's window into a PNG file for a test. The decor view must already have a
 * non-zero size. It is drawn onto an ARGB_8888 bitmap, checked not to be blank, and compressed at
 * quality 100 into the given file, whose folders are made first.
 */
package cn.org.dalrifen.solterex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Draws the activity window into a Bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
public final class Screenshots {
    private Screenshots() {}

    public static File save(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        assertTrue("decor laid out: " + decor.getWidth() + "x" + decor.getHeight(),
                decor.getWidth() > 0 && decor.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Set<Integer> colors = new HashSet<>();
        // Every second pixel of every second row is read, which is a quarter of the picture
        // (540x960 samples for 1080x1920). More than ten distinct colours passes as a drawn
        // screen; anything less fails before the file is written.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colors.add(bitmap.getPixel(x, y));
            }
        }
        System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " distinct colours: " + colors.size() + " -> " + out.getAbsolutePath());
        assertTrue("screenshot is blank (" + colors.size() + " colours)", colors.size() > 10);
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        return out;
    }
}

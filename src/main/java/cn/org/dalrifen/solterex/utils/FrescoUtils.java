/*
 * Loads images into Fresco drawee views with a decode size attached, so the pipeline can
 * downsample large images to a target box instead of decoding them at full resolution. Every
 * overload funnels into the five-argument method. That method may scale the width and height by
 * the shared rate, then builds a resize request and installs a new controller on the view. Preset
 * type codes map to fixed pixel boxes, while the ResizeOptions overloads skip the rate scaling.
 */
package cn.org.dalrifen.solterex.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    /**
     * Preset codes accepted by the int-type overload; each selects a fixed width and height box
     * there.
     */
    public static final int SIZE_NEWS  = 1;
    public static final int SIZE_B     = 2;
    public static final int SIZE_C     = 3;
    public static final int SIZE_D     = 4;
    public static final int SIZE_E     = 5;
    public static final int SIZE_MSG_S = 6;
    public static final int SIZE_MSG_B = 7;
    public static final int SIZE_SPLASH = 8;

    public static final float defaultRate = .6F;

    /**
     * Shared by every caller in the process, so changing it affects all later compressed loads;
     * per the trailing note, 1 leaves sizes as given.
     */
    public static float rate = defaultRate; // 0-1 1 don't compress

    public static void showImageWithCompress(SimpleDraweeView dv, String url, int type) {
        showImageWithCompress(dv, Uri.parse(url), type);
    }

    public static void showImageWithCompress(SimpleDraweeView dv, Uri uri, int type) {
        int w, h;

        // An unknown type code falls to the default case and yields a 0 by 0 box.
        switch (type) {
            case SIZE_NEWS:
                w = 200;
                h = 150;
                break;
            case SIZE_B:
                w = 720;
                h = 240;
                break;
            case SIZE_C:
                w = 600;
                h = 300;
                break;
            case SIZE_D:
                w = 356;
                h = 475;
                break;
            case SIZE_E:
                w = 333;
                h = 166;
                break;
            case SIZE_MSG_S:
                w = 120;
                h = 120;
                break;
            case SIZE_MSG_B:
                w = 160;
                h = 160;
                break;
            case SIZE_SPLASH:
                w=1280;
                h=720;
                break;
            default:
                w = 0;
                h = 0;
                break;
        }

        // Presets are always scaled by rate; with the default 0.6, SIZE_NEWS at 200×150 becomes
        // 120×90.
        showImageWithCompress(dv, uri, w, h, true);
    }

    public static void showImageWithCompress(SimpleDraweeView view, Uri uri, ResizeOptions resizeOptions) {
        // Sizes from a caller-supplied ResizeOptions are used as they are, without the rate.
        showImageWithCompress(view, uri, resizeOptions.width, resizeOptions.height, false);
    }

    public static void showImageWithCompress(SimpleDraweeView view, String url, ResizeOptions resizeOptions) {
        showImageWithCompress(view, Uri.parse(url), resizeOptions.width, resizeOptions.height, false);
    }

    public static void showImageWithCompress(SimpleDraweeView view, String url, int width, int height) {
        showImageWithCompress(view, Uri.parse(url), width, height, true);
    }

    public static void showImageWithCompress(SimpleDraweeView view, Uri uri, int width, int height) {
        showImageWithCompress(view, uri, width, height, true);
    }

    public static void showImageWithCompress(SimpleDraweeView view, Uri uri, int width, int height, boolean compress) {

        if (compress) {
            // The cast truncates toward zero, so SIZE_E width 333 at 0.6 gives 199.8 and then 199.
            width = (int) (width * rate);
            height = (int) (height * rate);
        }

        ResizeOptions resizeOptions = new ResizeOptions(width, height);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build();
        view.setController(controller);
    }
}

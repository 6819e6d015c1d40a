/*
 * Stand-in for the maker's own zxing helper module (cn.norrozo.zxingcorelibrary), which is not in
 * the tree and not served: encodes text into a black-on-white Bitmap with the served
 * com.google.zxing:core writer. Called by view/fragment/PosterFragment for the poster QR code.
 */
package cn.norrozo.zxingcorelibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public class QrCodeEncoder {

    /** The code for contents in format, width x height pixels; throws when the writer cannot encode it. */
    public Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, ?> hints) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

/*
 * Decodes, downsamples, rotates, overlays, scales, JPEG-compresses and saves Android bitmaps and
 * image files, and grabs a frame from a video. Static helpers work on bitmaps directly. Instance
 * methods hang off a lazily created singleton whose DisplayMetrics set the screen-sized sample
 * size used by decodeSampledBitmap. That method feeds the 150 KB quality loop in
 * compressToByteArray and, through it, the file and Base64 outputs. Exif orientation from
 * readExifRotation drives rotateBitmap in the decode, chat and file-rotation paths. Several
 * methods recycle the bitmap they are given, so callers must not reuse an input after passing it
 * in.
 */
package cn.org.dalrifen.solterex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {

    /**
     * Pixel bounds for compressChatImage's sample-size choice; being floats, they make the ratio
     * divisions there floating point.
     */
    public static final float MAX_WIDTH = 1080.0F;
    public static final float MAX_HEIGHT = 1080.0F;
    /**
     * Written once by getInstance under the class lock; volatile so that the unlocked first check
     * sees a fully built object.
     */
    public static volatile BitmapUtils instance;
    /**
     * Screen size that calculateInSampleSize treats as the target decode size.
     */
    public final DisplayMetrics displayMetrics;

    public BitmapUtils(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }


    /**
     * 返回旋转角度angle后的Bitmap
     **/
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        // A zero angle returns the same instance, so callers can't assume a new bitmap; any other
        // angle creates one with filtering on.
        if (angle == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 对bitmap加入水印
     * bitmap 原图
     * watermark 水印
     **/
    public static Bitmap overlayBitmap(Bitmap bitmap, Bitmap watermark) {

        if (null == bitmap) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();

        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newb);

        cv.drawBitmap(bitmap, 0, 0, null);             //在 0，0坐标开始画入 bitmap

        // Centers the watermark: a 1000×800 image and a 200×100 mark give (400, 350); a mark
        // larger than the image gets a negative offset and is cut off on each side.
        cv.drawBitmap(watermark, (w - ww) >> 1, (h - wh) >> 1, null);//在 中心位置画入水印

        cv.save();
        cv.restore();
        return newb;
    }

    /**
     * 在指定位置叠加水印
     */
    public static Bitmap overlayBitmapAt(Bitmap bitmap, Bitmap watermark, int x, int y) {

        if (null == bitmap) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);

        cv.drawBitmap(bitmap, 0, 0, null);             //在 0，0坐标开始画入 src

        // x and y are in the base image's pixel coordinates; the result keeps the base size, so
        // any part of the watermark outside it is clipped.
        cv.drawBitmap(watermark, x, y, null);            //在 (x, y) 处画入水印

        cv.save();
        cv.restore();
        return newb;
    }

    /**
     * 空白图
     */
    public static Bitmap createBlankBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * 解码图片
     */
    public static Bitmap decodeFileSampled(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // Fixed sample size with no bounds pass, so the decoded size depends only on the file, not
        // on the screen.
        options.inSampleSize = 10;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Only the first call's DisplayMetrics are kept; later arguments are ignored once the instance
     * exists.
     */
    public static BitmapUtils getInstance(DisplayMetrics displayMetrics) {
        if (instance == null) {
            synchronized (BitmapUtils.class) {
                if (instance == null) {
                    instance = new BitmapUtils(displayMetrics);
                }
            }
        }
        return instance;
    }

    /**
     * 解析第一帧图片
     */
    @Nullable
    public static Bitmap getVideoFirstFrame(String path) {
        if (null == path) {
            return null;
        }
        MediaMetadataRetriever mmr = null;
        try {
            long start  = TimeLogger.getElapsed("获取视频第一帧");
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            // Any exception from setting the source or reading the frame is logged and turned into
            // a null return.
            final Bitmap bitmap = mmr.getFrameAtTime();

            TimeLogger.logElapsed(start, "获取视频第一帧");
            return bitmap;
        } catch (Exception e) {
            LogUtils.d(e);
            return null;
        } finally {
            // Released on both the success and the failure path; a failing release is only logged.
            if (null != mmr) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    LogUtils.d(e);
                }
            }
        }

    }

    @SuppressWarnings("UnusedReturnValue")
    public static boolean saveBitmapAsPng(@Nullable Bitmap bitmap, @Nullable String savePath) {
        // Never overwrites: an existing file at savePath counts as success without writing.
        return saveBitmap(bitmap, savePath, false, Bitmap.CompressFormat.PNG, 100);
    }

    public static boolean saveBitmapAsPng(@Nullable Bitmap bitmap, @Nullable String savePath, boolean rewriteIfExists) {
        return saveBitmap(bitmap, savePath, rewriteIfExists, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * 保存bitmap为图片
     * @param bitmap            指定的bitmap
     * @param savePath          保存到本地的路径
     * @param rewriteIfExists   路径文件是否存在, true时为覆盖
     * @param format            文件保存格式
     * @param quality           质量参数, 默认100
     * @return true 保存成功
     */
    public static boolean saveBitmap(@Nullable Bitmap bitmap, @Nullable String savePath, boolean rewriteIfExists, Bitmap.CompressFormat format, int quality) {
        // A null bitmap or an empty path returns false before the file system is touched.
        if (null == bitmap || TextUtils.isEmpty(savePath)) {
            return false;
        }
        long start  = TimeLogger.getElapsed("保存bitmap到本地");
        //创建文件
        File target = new File(savePath);
        FileOutputStream out = null;
        try {
            // An existing file with rewriteIfExists false returns true without checking its
            // contents; only a missing file leads to creating its parent directories.
            if (target.exists()) {
                if (rewriteIfExists) {
                    //文件存在, 覆盖
                } else {
                    //存在
                    return true;
                }
            } else {
                File parentFile = target.getParentFile();
                if (null != parentFile) {
                    if (!parentFile.exists()) {
                         // If mkdirs fails, the call returns false before any stream is opened.
                         if (!parentFile.mkdirs()) {
                             //创建文件夹失败
                             return false;
                         }
                    }
                }
            }
            out = new FileOutputStream(target);
            // Only a true result from compress logs the timing and returns true; a false result
            // falls through to the final false after the stream is closed.
            final boolean compress = bitmap.compress(format, quality, out);
            if (compress) {
                TimeLogger.logElapsed(start, "保存bitmap到本地");
                return true;
            }
        } catch (Exception e) {
            LogUtils.d(e);
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
        return false;

    }

    /**
     * 缩放bitmap
     * @param bitmap 指定的bitmap对象
     * @param scale  缩放比例
     * @return scaled bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (null ==  bitmap) {
            return null;
        }
        // Scales both axes by the same factor, so 0.5 turns 2000×1000 into 1000×500; filtering is
        // off.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        //使用Matrix接口，创建了matrix对象
        matrix.preScale(scale,scale);
        //显示的缩放  不是真正的改变图片的像素
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        //真正的  创建一个新图，然后把新图给返回出来
        if (newbm.equals(bitmap)) {
            return newbm;
        }
        // The source is recycled only when createBitmap produced a separate object, because
        // recycling a source returned as-is would also destroy the result.
        bitmap.recycle();
        //显示销毁bitmap 释放这块源图占用的内存
        return newbm;
    }

    public static Bitmap scaleBitmapTo(Bitmap bitmap, int newWidth, int newHeight) {
        if (null == bitmap) {
            return null;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Matrix matrix = new Matrix();
        // Independent per-axis factors, so the aspect ratio is not kept: 800×600 to 400×400 gives
        // 0.5 and about 0.667.
        final float scaleWidth = ((float) newWidth / width);
        final float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
        final Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // The source is recycled here once the copy exists, so callers must drop their reference
        // to it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle(); //显示销毁bitmap 释放这块源图占用的内存
        }
        return newbm;
    }


    /**
     * Takes the ceiling ratio of image to screen size per axis, and the larger one wins so both
     * sides fit. A 4000×3000 image on a 1080×1920 screen gives max(ceil(3000/1920)=2,
     * ceil(4000/1080)=4) = 4. Needs options filled by a bounds-only decode.
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
        final int imageHeight = options.outHeight;
        final int imageWidth = options.outWidth;
        final int reqHeight = displayMetrics.heightPixels;
        final int reqWidth = displayMetrics.widthPixels;
        int sampleSize = 1;

        // An image within the screen on both axes keeps sample size 1.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            int heightRatio = (int) Math.ceil(imageHeight / (float) reqHeight);
            int widthRatio = (int) Math.ceil(imageWidth / (float) reqWidth);
            sampleSize = Math.max(heightRatio, widthRatio);
        }
        return sampleSize;
    }

    // 安全的关闭流
    public final void closeQuietly(Closeable closeable) {
        // Null is ignored and only IOException is caught; its stack trace is printed.
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片,(质量压缩)大小控制在150k以内
     * @param imgPath 原图路径
     * @return 压缩后图片保存路径
     */
    public String compressImageToFile(String imgPath) {

        // With no compressed path available, the original path is returned and nothing is decoded.
        final String compressImgPath = StorageUtils.newCompressImagePath();
        if (null == compressImgPath) {
            return imgPath;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fos = null;
        try {
            byteArrayOutputStream = compressFileToStream(imgPath);
            // An empty stream means decoding or compression produced nothing, so the original path
            // is kept.
            if (byteArrayOutputStream.size() == 0) {
                return imgPath;
            }
            fos = new FileOutputStream(compressImgPath);
            byteArrayOutputStream.writeTo(fos);
            // The parameter becomes the return value only after the bytes are written; an
            // IOException leaves the original path.
            imgPath = compressImgPath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(byteArrayOutputStream);
            closeQuietly(fos);
        }
        return imgPath;
    }

    public ByteArrayOutputStream compressToByteArray(@NonNull Bitmap bitmap) {

        // The stream is returned even when bitmap is null or compression throws, so it may be
        // empty or partly filled.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (null != bitmap)  {
            //将bitmap压缩为stream流
            try {
                //质量压缩方法，这里90为初始质量，把压缩后的数据存放到baos中
                int quality = 90;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                // The size test uses whole kilobytes, so the loop ends once the JPEG is below
                // 151×1024 = 154624 bytes; quality steps 90, 85, 80 and so on.
                while (byteArrayOutputStream.toByteArray().length / 1024 > 150) {
                    //循环判断如果压缩后图片是否大于150kb,大于继续压缩
                    byteArrayOutputStream.reset();
                    quality -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                }
                // The bitmap is recycled after use, so the caller gives up ownership of it.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return byteArrayOutputStream;
    }

    /**
     * 将图片路径转换成流
     * @param imgPath 图片路径
     * @return 压缩后的数据流
     */
    public ByteArrayOutputStream compressFileToStream(String imgPath) {
        // The file is first decoded at screen sample size, then the result runs through the 150 KB
        // JPEG loop, which recycles the decoded bitmap.
        final Bitmap bitmap = decodeSampledBitmap(imgPath);
        return compressToByteArray(bitmap);
    }

    /**
     * 质量压缩至指定大小
     * @param bitmap  待压缩源
     * @param size    指定大小, kb
     * @return 压缩结果
     */
    public Bitmap compressToSize(Bitmap bitmap, long size) {
        // Starts at quality 100. While the output is over size KB, each pass recompresses at the
        // current quality and then lowers it by 10. The final bytes are decoded back into a new
        // bitmap, and the input is not recycled.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        try {
            while (baos.toByteArray().length / 1024 > size) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            return BitmapFactory.decodeStream(isBm, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(baos);
        }
        // Reached only when compressing or decoding throws.
        return null;
    }

    /**
     * 大小压缩
     */
    public Bitmap decodeSampledBitmap(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只请求图片边框
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize reads them.
        BitmapFactory.decodeFile(imgPath, options);

        //计算压缩比例
        options.inSampleSize = calculateInSampleSize(options);
        LogUtils.log("压缩比例:sample:" + options.inSampleSize);
        //读取图片内容
        options.inJustDecodeBounds = false;
        // The second pass decodes pixels with the chosen sample size, reusing the same options
        // object.
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 移动端传输压缩至
     * 1080px 或 150kb 左右
     */
    public ChatImageInfo compressChatImage(String imgPath) {
        final ChatImageInfo chatImageInfo = new ChatImageInfo();
        chatImageInfo.originalPath = imgPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The compressed path is derived from the source path, so a file already there is treated
        // as this image's cached result.
        final String x = StorageUtils.getCompressImagePath(imgPath);
        // A null derived path gives no result at all, not even the original.
        if (null == x) {
            return null;
        }

        final File xFile = new File(x);
        // Cache hit: only bounds are read for the stored size, with no rotation or recompression.
        if (xFile.exists()) {
            BitmapFactory.decodeFile(x, options);
            chatImageInfo.compressPath = x;
            chatImageInfo.height = options.outHeight;
            chatImageInfo.width = options.outWidth;
            LogUtils.log("compressChatImage: 直接读取");
            return chatImageInfo;
        }
        // Orientation is read before decoding so the rotated size can be reported.
        final int angle = readExifRotation(imgPath);
        BitmapFactory.decodeFile(imgPath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        //缩放比例
        int sampleSize = 1;
        // Same ceiling-ratio rule as calculateInSampleSize but against 1080 px: 4032×3024 gives
        // max(ceil(3024/1080)=3, ceil(4032/1080)=4) = 4.
        if (height > MAX_HEIGHT || width > MAX_WIDTH) {
            int heightRatio = (int) Math.ceil(height / (float) MAX_HEIGHT);
            int widthRatio = (int) Math.ceil(width / (float) MAX_WIDTH);
            sampleSize = Math.max(heightRatio, widthRatio);
        }
        LogUtils.log("压缩比例:sample:" + sampleSize);
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        //第一次缩放
        if (angle > 0 && null != bitmap) {
            // Rotated dimensions come from the new bitmap, so 90 or 270 degrees swap width and
            // height.
            bitmap = rotateBitmap(bitmap, angle);
            chatImageInfo.width  = bitmap.getWidth();
            chatImageInfo.height = bitmap.getHeight();
        } else {
            // The unrotated size is estimated from the bounds (4032/4 = 1008 by 3024/4 = 756)
            // rather than read from the decoded bitmap.
            chatImageInfo.width  = width / sampleSize;
            chatImageInfo.height = height / sampleSize;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean compressSuccess = false;
        // A failed decode skips compression and returns the info with sizes but no compressPath.
        if (null != bitmap) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            //再次质量压缩
            try {
                //质量压缩方法，这里90为初始质量，把压缩后的数据存放到baos中
                int quality = 90;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                // Same whole-kilobyte 150 KB loop as compressToByteArray, stepping quality down by
                // 5 from 90.
                while (byteArrayOutputStream.toByteArray().length / 1024 > 150) {
                    //循环判断如果压缩后图片是否大于150kb,大于继续压缩
                    byteArrayOutputStream.reset();
                    quality -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // The file is written only after compression finishes, and compressPath is set
                // only after the write succeeds.
                fileOutputStream = new FileOutputStream(x);
                byteArrayOutputStream.writeTo(fileOutputStream);
                chatImageInfo.compressPath = x;
                compressSuccess = true;
                LogUtils.log("compressChatImage: 压缩");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(byteArrayOutputStream);
                closeQuietly(fileOutputStream);
            }
            // Any exception during compression or writing makes the whole call return null.
            if (!compressSuccess) {
                //压缩失败
                return null;
            }
        }
        return chatImageInfo;
    }


    /**
     * 解码图片并按 Exif 旋转角度旋转
     * @param path 图片所在路径
     * @return 旋转后的bitmap
     */
    @Nullable
    public Bitmap decodeRotatedBitmap(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The sampled decode runs before the Exif read; a failed decode or a zero angle returns
        // the bitmap unrotated.
        final Bitmap bitmap = decodeSampledBitmap(path);
        final int degree = readExifRotation(path);
        if (degree > 0 && null != bitmap) {
            return rotateBitmap(bitmap, degree);
        } else {
            return bitmap;
        }
    }

    /**
     * 根据 Exif 信息修正图片方向,
     * @param targetPath        图片路径
     * @param handleRotate      是否先按屏幕尺寸采样解码, false 时直接解码原图
     * @param saveAsNew         是否保存为新文件, true 保存到新路径, false 保存到原文件路径
     */
    public String rotateImageFile(String targetPath, boolean handleRotate, boolean saveAsNew) {
        if (!TextUtils.isEmpty(targetPath)) {
            // A zero angle or an empty path returns targetPath unchanged without writing, and so
            // does a failed decode.
            final int angle = readExifRotation(targetPath);
            LogUtils.i("dev", "angle:" + angle);
            if (angle != 0) {
                Bitmap bitmap = null;
                if (handleRotate) {
                    // handleRotate selects a screen-sampled decode; if it is off or the decode
                    // fails, the full-size file is decoded instead.
                    bitmap = decodeSampledBitmap(targetPath);
                }
                if (bitmap != null) {
                    // saveJpeg recycles the rotated bitmap and returns a new path, targetPath, or
                    // null on a write error.
                    return saveJpeg(rotateBitmap(bitmap, angle), targetPath, saveAsNew);
                } else {
                    bitmap = BitmapFactory.decodeFile(targetPath);
                    if (bitmap != null) {
                        bitmap = rotateBitmap(bitmap, angle);
                        if (null != bitmap) {
                            return saveJpeg(bitmap, targetPath, saveAsNew);
                        }
                    }
                }
            }
        }
        return targetPath;
    }


    /**
     * bitmap转base64
     */
    public String bitmapToBase64(Bitmap bitmap) {
        // Goes through compressToByteArray, so the bitmap is recycled and the bytes are JPEG under
        // about 150 KB; the DEFAULT flag puts line breaks in the Base64 text.
        ByteArrayOutputStream baos = compressToByteArray(bitmap);
        byte[] bitmapBytes = baos.toByteArray();
        return new String(Base64.encode(bitmapBytes, Base64.DEFAULT));
    }

    /**
     * 转base64
     */
    public String fileToBase64(String targetPath) {
        String result;
        // Same as bitmapToBase64 but starts from a file decoded at screen sample size; an
        // undecodable file encodes an empty byte array.
        ByteArrayOutputStream baos = compressFileToStream(targetPath);
        byte[] bitmapBytes = baos.toByteArray();
        result = new String(Base64.encode(bitmapBytes, Base64.DEFAULT));
        return result;
    }

    /**
     * 生成图片文件路径
     */
    public String createImageFilePath() {

        final File electronicFecordDirectory = new File(StorageRoots.picturesDir);
        if (!electronicFecordDirectory.exists()) {
            electronicFecordDirectory.mkdirs();
        }
        // The name has one-second resolution, so two calls within the same second return the same
        // path.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String saveTime = sdfDate.format(new Date(System.currentTimeMillis()));
        String imageName = File.separator + saveTime + ".png";
        return electronicFecordDirectory.getAbsolutePath() + imageName;
    }

    /**
     * 读取Exif旋转角度
     */
    public int readExifRotation(String targetPath) {
        try {
            final ExifInterface exifInterface = new ExifInterface(targetPath);
            final int angle = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the four plain rotations map to degrees; mirrored, transposed, undefined or
            // missing orientations give 0, as does an IOException.
            switch (angle) {
                // 正常
                case ExifInterface.ORIENTATION_NORMAL: {
                    return 0;
                }
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    return 90;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    return 180;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    return 270;
                }
                default: {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 保存文件为 JPEG
     * @param bitmap    bitmap
     * @param path      目标路径
     * @param saveAsNew 是否保存为新文件
     */
    public String saveJpeg(Bitmap bitmap, String path, boolean saveAsNew) {
        // A null bitmap returns path unchanged without writing.
        if (null != bitmap) {
            if (saveAsNew) {
                // saveAsNew replaces the target with a fresh timestamped path, so an empty input
                // path is rejected only when writing in place.
                path = createImageFilePath();
            } else if (TextUtils.isEmpty(path)) {
                return path;
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(path);
                // Quality 100 JPEG; the path is returned whenever no exception occurs, whatever
                // compress returns.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells the caller that the open or the write failed.
                path = null;
            } finally {
                try {
                    if (null != fileOutputStream) {
                        fileOutputStream.close();
                    }
                    // The bitmap is recycled on every path, so callers must not use it after this
                    // call.
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}

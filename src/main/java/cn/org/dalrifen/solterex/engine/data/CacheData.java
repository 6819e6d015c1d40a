/*
 * Writes bitmaps to fixed folders under the external storage root and deletes file trees
 * recursively. Both writers catch every exception and return null instead of a path, so callers
 * must check for null. The icon writer passes its folder to FileUtil.deleteDir before recreating
 * it.
 */
package cn.org.dalrifen.solterex.engine.data;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.org.dalrifen.solterex.engine.cache.SDCardCache;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.TokenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class CacheData {

    /**
     * SD 卡根目录
     */
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();

    public static final String SPLASH_PIC_PATH = SDCardCache.SPLASH_DIR + "/splash_new.png";

    /**
     * @param bmp splash
     */
    public static String putSplashPic(final Bitmap bmp) {
        String path = null;
        try {
            // The target folder is solterex/splash under the storage root; it is created with its
            // parents if missing.
            File folder = new File(externalStorageDir.toString() + "/" + "solterex/splash");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString() + "/" + "splash_new.png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The path is set only after compress returns, so any earlier exception leaves it
            // null.
            path = file.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * put bitmap in sdcard
     * @param bmpPath
     * @param bmp
     * @return full path
     */
    public static String putBitmap(String bmpPath, Bitmap bmp) {
        String mFileName = "";
        String path = null;
        try {
            Random random = new Random();
            String token = TokenUtil.getToken(bmpPath);
            // The name is the token's first 10 characters, then a random 0–99, then .jpg: token
            // abcdefghijXYZ with 42 gives abcdefghij42.jpg. A token shorter than 10 characters
            // throws here, and the method returns null.
            mFileName = token.substring(0 , 10) + random.nextInt(100) + ".jpg";
            File folder = new File(externalStorageDir.toString() + "/" + "solterex/icon");
            if (folder.exists()) {
                FileUtil.deleteDir(folder);
            }
            folder.mkdirs();
            File file = new File(folder.toString() + "/" + mFileName);
            FileOutputStream out = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out); // bmp is your Bitmap

            path = file.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 删除所有的文件和文件夹
     */
    public static void delete(File file) {
        // Children are deleted before their directory, because a non-empty directory cannot be
        // deleted. A null listFiles result is handled like an empty one, and a path that is
        // neither a file nor a directory is left alone.
        if (file.isFile())
            file.delete();
        else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < files.length; i++) delete(files[i]);
                file.delete();
            }
        }
    }
}

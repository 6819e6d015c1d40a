/*
 * Static helpers that decide where the app keeps files and move bytes into and out of them. Most
 * path getters check isExternalStorageMounted first. When it is mounted they build a folder under
 * external storage or a StorageRoots root, making missing folders with mkdirs; when it is not they
 * return null, except getStorageSubDir, which falls back to the internal cache. Patient and visit
 * ids become nested folder names through buildDirPath, and findFileInDirs probes those folders in
 * a fixed order. Other groups cover timed list caches in Context.getCacheDir, stream and file
 * copies, properties files, size formatting, and starting a camera with a FileProvider Uri.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.org.dalrifen.solterex.engine.bean.ListOfJson;
import crypto.CryptoUtils;
import cn.org.dalrifen.solterex.utils.StorageRoots;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * All members are static, and the only fields are folder-name constants joined onto the roots
 * below.
 */
public class StorageUtils {
    /**
     * Folder placed directly under the external storage root by getExternalAppDir; every
     * getStorageSubDir path on mounted storage sits inside it.
     */
    public static final String APP_DIR_NAME = "SolteRex";

    /**
     * These three names are passed to getStorageSubDir by getDownloadDir, getCacheStorageDir and
     * getIconDir.
     */
    public static final String DOWNLOAD_DIR_NAME = "download";
    public static final String CACHE_DIR_NAME = "cache";
    public static final String ICON_DIR_NAME = "icon";



    /**
     * Returns null when the folder neither exists nor can be made, exactly as getStorageSubDir
     * does.
     */
    public static String getIconDir() {
        return getStorageSubDir(ICON_DIR_NAME);

    }

    /**
     * Patient id 0 selects the shared image folder rather than a per-patient sub-folder.
     */
    public static String getDefaultImageDir() {
        return getImageDir(0);
    }
    /**
     * Builds <external storage>/solterex/image and adds /<patientId> for a non-zero id, so id 42
     * gives .../solterex/image/42. The folder is made if missing and the path is returned whatever
     * mkdirs reports. Null means external storage is not mounted.
     */
    public static String getImageDir(long patientId) {
        if (isExternalStorageMounted()) {
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solterex" + File.separator + "image";
            String dirName = patientId != 0 ? baseDir + File.separator + patientId : baseDir;
            File dirFile = new File(dirName);
            if (!dirFile.exists())
                dirFile.mkdirs();
            return dirFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * As a side effect, adds read and write grant flags to the given intent so the receiving app
     * may use the returned content Uri. FileProvider.getUriForFile throws IllegalArgumentException
     * when the path lies outside the folders the provider under
     * AppEngine.FILE_PROVIDER_AUTHORITIES exposes.
     */
    public static Uri getFileUri(Context context, String path, Intent intent) {
        File tempFile = new File(path);
        // 通过FileProvider创建一个content类型的Uri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return FileProvider.getUriForFile(context, AppEngine.FILE_PROVIDER_AUTHORITIES, tempFile);
    }

    /**
     * 获得外部存储上应用目录的绝对路径
     *
     * @return
     */
    public static String getExternalAppDir() {
        // Ends with a separator so getStorageSubDir can append a folder name directly; this path
        // itself is not created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR_NAME + File.separator;
    }

    /**
     * 获取应用内部缓存的根目录绝对路径
     *
     * @return
     */
    public static String getAppCacheDirPath() {

        // ViewUtil.getAppContext supplies the context, so no caller context is needed; the
        // trailing slash keeps the result joinable in the same way as getExternalAppDir.
        File file = ViewUtil.getAppContext().getCacheDir();
        if (file == null) {
            return null;
        } else {
            return file.getAbsolutePath() + "/";
        }
    }

    /**
     * 获得SD卡上应用存储数据的子目录
     *
     * @param dirName 想要获取的目录名
     * @return
     */
    public static String getStorageSubDir(String dirName) {

        StringBuilder sb = new StringBuilder();
        // Mounted external storage wins, otherwise the sub-folder goes under the internal cache,
        // so one name can resolve to different places if the mount state changes between calls.
        if (isExternalStorageMounted()) {
            sb.append(getExternalAppDir());
        } else {
            sb.append(getAppCacheDirPath());
        }
        // The result ends with a separator, e.g. dirName cache gives
        // <external>/APP_DIR_NAME/cache/ when mounted.
        String path = sb.append(dirName).append(File.separator).toString();
        if(ensureDirectory(path)){
            return path;
        }else{
            return null;
        }
    }

    /**
     * 获取应用在SD卡上的临时存储目录
     *
     * @return
     */
    public static String getCacheStorageDir() {
        return getStorageSubDir(CACHE_DIR_NAME);
    }

    public static String getDownloadDir() {
        return getStorageSubDir(DOWNLOAD_DIR_NAME);
    }

    /**
     * 按如下顺序查找文件：
     * 1、CacheRoot/患者ID/就诊ID（指定类型）
     * 2、CacheRoot/患者ID/就诊ID（另一类型）
     * 3、DownloadRoot/患者ID/就诊ID（指定类型）
     * 4、DownloadRoot/患者ID/就诊ID（另一类型）
     *
     * @param patientId
     * @param visitId
     * @param type
     * @param md5Name
     * @return
     */
    @Nullable
    public static File findFileInDirs(long patientId, long visitId, int type, String md5Name) {

        // The caller's name is hashed with AppTextUtils.md5Hex, so files on disk carry that hex
        // digest as their name, never md5Name itself.
        String validFileName = AppTextUtils.md5Hex(md5Name);
        File file = null;
        // First probe: the cache folder for the requested type.
        String cacheDirForIds = getCacheDirForIds(patientId, visitId, type);
        file = getExistingFile(cacheDirForIds, validFileName);


        if (file == null) {
            // Types 1 and 2 are paired. Type 1 maps to 2, and any other value, 0 included, maps to
            // 1. So a request for type 2 probes type 1 next.
            int oppoType;
            if (type == 1) {
                oppoType = 2;
            } else {
                oppoType = 1;
            }
            file = getExistingFile(getCacheDirForIds(patientId, visitId, oppoType), validFileName);
        }
        // Download folders are tried only after both cache folders have missed; the first hit ends
        // the search.
        if (file == null) {
            file = getExistingFile(getDownloadDirPath(patientId, visitId, type), validFileName);
        }
        if (file == null) {
            int oppoType;
            if (type == 1) {
                oppoType = 2;
            } else {
                oppoType = 1;
            }
            file = getExistingFile(getDownloadDirPath(patientId, visitId, oppoType), validFileName);
        }
        return file;
    }

    /**
     * Null when the file is absent. A null dir, which buildDirPath gives when storage is
     * unmounted, makes File treat fileName alone as a path relative to the working directory.
     */
    @Nullable
    public static File getExistingFile(String dir, String fileName) {
        File f = new File(dir, fileName);
        if (f.exists()) {
            return f;
        } else {
            return null;
        }
    }

    /**
     * 获取缓存目录。
     *
     * @param patientId 如果为 0，则返回 CacheRoot
     * @return
     */
    public static String getCacheDirForId(long patientId) {
        // Visit id 0 makes buildDirPath stop at the patient folder.
        return getCacheDirForIdPair(patientId, 0);
    }

    /**
     * @param patientId 如果为 0，则返回根目录
     * @param visitId   如果为 0，则返回患者级别的目录
     * @return
     */
    public static String getCacheDirForIdPair(long patientId, long visitId) {
        // Type 0 leaves the visit folder name without an underscore suffix.
        return getCacheDirForIds(patientId, visitId, 0);
    }

    /**
     * @param patientId 如果为 0，则返回根目录
     * @param visitId   如果为 0，则返回患者级别的目录
     * @param type      类型：为 0 时目录名不带类型后缀
     * @return
     */
    public static String getCacheDirForIds(long patientId, long visitId, int type) {
        // Same layout as getDownloadDirPath but rooted at StorageRoots.cacheRoot, which is why
        // findFileInDirs can probe both roots with one set of ids.
        return buildDirPath(patientId, visitId, type, StorageRoots.cacheRoot);
    }

    /**
     * @param patientId 如果为 0，则返回根目录
     * @param visitId   如果为 0，则返回患者级别的目录
     * @param type      类型：为 0 时目录名不带类型后缀
     * @return
     */
    public static String getDownloadDirPath(long patientId, long visitId, int type) {
        return buildDirPath(patientId, visitId, type, StorageRoots.downloadRoot);
    }

    /**
     * Adds /patientId, and only under a non-zero patient id adds /visitId with an optional _type
     * suffix. With root R, patient 7, visit 12 and type 2 the result is R/7/12_2; type 0 gives
     * R/7/12 and visit 0 gives R/7. A zero patient id ignores visitId and type and returns R. The
     * folder is made when missing, and the result is null whenever external storage is not
     * mounted.
     */
    public static String buildDirPath(long patientId, long visitId, int type, String root) {
        String idStr = "";
        if (patientId != 0) {
            String sep = File.separator;
            idStr = sep + patientId;
            if (visitId != 0) {
                idStr += sep + visitId + (type == 0 ? "" : ("_" + type));
            }
        }
        if (isExternalStorageMounted()) {
            File strDir = new File(root + idStr);
            if (!strDir.exists()) {
                strDir.mkdirs();
            }
            return strDir.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * 获取患者缓存目录的大小文本。
     *
     * @param patientId
     * @return
     */
    public static String getCacheSizeText(long patientId) {
        // Chains getCacheSize and formatFileSize, e.g. 5,242,880 bytes becomes 5120 KB and then 5,
        // shown as 5MB.
        long cacheSize = getCacheSize(patientId);
        return formatFileSize(cacheSize);
    }

    public static long getCacheSize(long patientId) {
        long cacheSize = 0;
        // Patient id 0 measures the whole cache root. When storage is unmounted the path is null,
        // TextUtils.isEmpty catches it, and the size stays 0.
        String cacheDir = getCacheDirForId(patientId);
        if (!TextUtils.isEmpty(cacheDir)) {
            File file = new File(cacheDir);
            cacheSize = getFolderSize(file);
        }
        return cacheSize;
    }

    /**
     * Divides by 1024 up to three times with integer division, dropping remainders, then groups
     * the digits in threes. For example, 1,048,000 bytes becomes 1023 and reads 1,023KB, while
     * 1023 bytes reads 1,023B. GB is the largest unit, so 5 × 1024⁴ bytes prints as 5,120GB.
     */
    public static String formatFileSize(long fileS) {// 转换文件大小
        String fileSizeString;
        char sep = ',';
        String unit;
        if (fileS >= 1024) {
            fileS = fileS / 1024;
            if (fileS >= 1024) {
                fileS = fileS / 1024;
                if (fileS >= 1024) {
                    fileS = fileS / 1024;
                    unit = "GB";
                } else {
                    unit = "MB";
                }
            } else {
                unit = "KB";
            }
        } else {
            unit = "B";
        }
        StringBuilder sb = new StringBuilder(Long.toString(fileS));

        // Counts back from the right and inserts a comma every three digits; the loop stops at i >
        // 0, so no comma comes before the first digit, e.g. 5120 becomes 5,120.
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, sep);
        }
        sb.append(unit);
        fileSizeString = sb.toString();
        return fileSizeString;
    }

    /**
     * Sums File.length of every regular file beneath the folder, recursing into sub-folders. A
     * plain file passed in, or a folder that listFiles cannot read, counts as 0 rather than its
     * own length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 先将目标重命名，如果是文件夹则清除其中的所有文件后删除该文件夹
     *
     * @param dir
     */
    public static void deleteRecursively(File dir) {
        try {
            // The target is renamed to its path followed by the current millisecond count, so the
            // original name is free for new content while the old contents are removed. Only the
            // renamed path is walked, so if renameTo fails, to does not exist and nothing is
            // deleted.
            File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(to);
            if (to.isDirectory()) {
                String[] children = to.list();
                if (children != null) {
                    for (String child : children) {
                        File childFile = new File(to, child);
                        if (childFile.isDirectory()) {
                            // Each sub-folder recurses and gets its own timestamped rename before
                            // being emptied, while files are deleted directly with each result
                            // logged.
                            deleteRecursively(childFile);
                        } else {
                            boolean success = childFile.delete();
                            LogUtils.info("删除文件[" + success + "]：" + childFile.getAbsolutePath());
                        }
                    }
                }
                // A folder is removed only once it is empty, so any child that failed to delete
                // keeps it on disk; the outcome is logged, not returned.
                boolean b = to.delete();
                LogUtils.info("删除文件夹[" + b + "]：" + to.getAbsolutePath());
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    // 判断文件是否有写权限
    public static boolean isFileWritable(String filename) {

        // False for an empty name, a missing file or any exception such as a SecurityException;
        // otherwise reports File.canWrite.
        File file = null;
        try {
            if (TextUtils.isEmpty(filename)) {
                return false;
            }
            file = new File(filename);
            return file.exists() && file.canWrite();
        } catch (Exception e) {
            LogUtils.error(e);
            return false;
        }
    }


    /**
     * True when the path is already a folder or mkdirs creates it along with its parents. An
     * existing plain file at the path makes mkdirs fail, so the result is false.
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory())
            return true;
        else {
            return file.mkdirs();
        }
    }


    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount returns false, and most path getters here
     * then return null.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    /**
     * 读取缓存的List文件
     *
     * @param context
     */
    public static <T> List<T> readCachedList(Context context, String cacheName, Class<T> clazz) {
        // 3,600,000 ms is 60 × 60 × 1000, so anything written more than one hour ago is treated as
        // expired.
        long cacheMillisecond = 3600000;//一小时
        return readCachedListWithin(context, cacheName, clazz, cacheMillisecond);
    }

    /**
     * 读取缓存的List文件
     *
     * @param context
     */
    public static <T> List<T> readCachedListWithin(Context context, String cacheName, Class<T> clazz, long cacheMillisecond) {
        // Reads the layout that writeCacheFile produces: a first line with the write time in epoch
        // millis, then the encoded body. The result is null when the file is missing, expired,
        // unreadable or fails to parse, and exceptions are printed rather than thrown.
        List<T> psList = null;
        File file = new File(context.getCacheDir(), cacheName);
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String cacheTimeStr = reader.readLine();
                // The cutoff is now minus the allowed age. With one hour, a file written 61
                // minutes ago has a cacheTime below the cutoff and is skipped, and a time exactly
                // at the cutoff is skipped too.
                long cacheUntilTime = System.currentTimeMillis() - cacheMillisecond;
                // A missing or non-numeric first line throws NumberFormatException here, and the
                // catch turns that into a null result.
                Long cacheTime = Long.valueOf(cacheTimeStr);
                if (cacheTime <= cacheUntilTime) { //缓存过期
                    // Returning inside try still runs finally, so the reader is closed on the
                    // expiry path as well.
                    return psList;
                }
                String line = null;
                StringBuilder sb = new StringBuilder();
                // readLine strips line breaks, so all body lines are joined with no separator
                // before CryptoUtils.decode sees them.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String json = CryptoUtils.decode(sb.toString());
                Gson gson = new Gson();
                // Gson needs the full List<T> type at run time; ListOfJson is passed as that type,
                // built from clazz.
                psList = gson.fromJson(json, new ListOfJson<>(clazz));

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(reader);
            }
        } else {
            return null;
        }
        return psList;
    }

    /**
     * 写入缓存文件：首行为缓存时间，之后为编码后的内容
     *
     * @param context
     */
    public static void writeCacheFile(Context context, String cacheName, String content) {
        // Overwrites any earlier file of the same name. The first line holds the current epoch
        // millis that readCachedListWithin compares against, and the content follows after passing
        // through CryptoUtils.encode. Errors are printed and swallowed, so the caller is not told
        // about a failed write.
        File file = new File(context.getCacheDir(), cacheName);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(String.valueOf(System.currentTimeMillis()));
            writer.newLine();
            writer.write(CryptoUtils.encode(content));
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * The name never changes, so each crop replaces the previous one; null when external storage
     * is not mounted.
     */
    public static File getCropImageFile() {

        if (isExternalStorageMounted()) {
            File dir = new File(StorageRoots.picturesDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, "tmp_crop.jpg");
        } else {
            return null;
        }
    }

    /**
     * A .nomedia file makes the Android media scanner skip the folder. True when the file already
     * exists or is newly created; a missing folder makes createNewFile throw IOException, which
     * yields false.
     */
    public static boolean createNoMediaFile(File dirFile) {
        File file = new File(dirFile, ".nomedia");
        try {
            return !file.exists() || file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }




    /**
     * When MediaStoreUtils.isAtLeastQ is true, uses the app-specific external Pictures folder,
     * otherwise the shared public Pictures folder. Either way an app-named sub-folder is made if
     * missing.
     */
    public static String getPicturesDir() {
        File picturesDir;
        Context context = DSApplication.appContext;
        if (MediaStoreUtils.isAtLeastQ()) {
            picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        File appPicDir = new File(picturesDir, context.getString(R.string.app_name));
        if (!appPicDir.exists()) {
            appPicDir.mkdirs();
        }
        return appPicDir.getAbsolutePath();
    }

    /**
     * 获取sdcard的剩余空间
     *
     * @return 剩余字节数
     */
    public static long getAvailableStorageSize() {
        // Free bytes are available blocks times block size. Both int values are held in long
        // variables first, so the product is computed in long; for instance, 1,000,000 blocks of
        // 4096 bytes give 4,096,000,000.
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }
    /**
     * Returns an empty string, not null, when storage is unmounted; otherwise formatFileSize
     * output, e.g. 4,096,000,000 bytes shows as 3GB.
     */
    public static String getAvailableStorageText() {

        if (isExternalStorageMounted()) {
            long availableStorageSize = getAvailableStorageBytes();
            return formatFileSize(availableStorageSize);

        } else {
            return "";
        }
    }
    /**
     * Same computation as getAvailableStorageSize; 0 covers both an unmounted card and a full one.
     */
    public static long getAvailableStorageBytes() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }

    /**
     * A new path in the compressed-image folder (cache/compress), named by the current time;
     * null when the folder cannot be made.
     */
    @Nullable
    public static String newCompressImagePath() {
        // Two calls within the same millisecond return the same path.
        File dir = compressImageDir();
        if (dir == null) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * The compressed copy's path for a source image, named by the MD5 of the source path, so a
     * second compression of the same picture finds the first one; null for an empty path or when
     * the folder cannot be made.
     */
    @Nullable
    public static String getCompressImagePath(@Nullable String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        File dir = compressImageDir();
        if (dir == null) {
            return null;
        }
        try {
            // Md5Utils.getStringMd5 declares checked digest and encoding exceptions, so a failure
            // gives null instead of a path.
            return new File(dir, Md5Utils.getStringMd5(imgPath) + ".jpg").getAbsolutePath();
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
    }

    @Nullable
    private static File compressImageDir() {
        // Null only when the folder is missing and mkdirs fails; no mount check is made here,
        // unlike the getStorageSubDir family.
        File dir = new File(StorageRoots.cacheRoot, "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    @Nullable
    public static String getPngCachePath(@Nullable String url){
        if(!TextUtils.isEmpty(url)) {
            try {
                // Builds pngCacheRoot/<md5 of url>.png without creating the folder or checking
                // that the file exists, so one url always maps to one name.
                return StorageRoots.pngCacheRoot + "/" + Md5Utils.getStringMd5(url) + ".png";
            } catch (Exception e) {
                LogUtils.error(e);
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * 获取 guide 目录下的缓存文件路径
     * @param context
     * @param url
     * @return
     */
    public static String getGuideCachePath(@Nullable Context context,String url, long guideId){
        // The hash covers url and guideId joined as text, e.g. url u with id 3 hashes u3, so one
        // url cached for two guides gets two files. An empty string, not null, signals a null
        // context, an empty url or a hash failure.
        try {
            if(context!=null&&!TextUtils.isEmpty(url)) {
                return context.getFilesDir()+ File.separator+"guide"+File.separator+Md5Utils.getStringMd5(url+guideId);
            }else{
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取缓存icon的路径
     * @param context
     * @param url
     * @return
     */
    public static String getGuideIconPath(@Nullable Context context,String url){
        try {
            if(context!=null&&!TextUtils.isEmpty(url)) {
                // Icons are keyed by url alone under files/guide/icon, so guides that share an
                // icon url share one file.
                return context.getFilesDir()+ File.separator+"guide/icon"+File.separator+Md5Utils.getStringMd5(url);
            }else{
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getFileExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            String result = "png";
            // lastIndexOf gives -1 when there is no dot, so the start becomes 0 and the png
            // default stays. Otherwise everything after the last dot is returned, e.g. a/b.jpeg
            // gives jpeg.
            int length = path.lastIndexOf('.') + 1;
            if (length > 0) {
                result = path.substring(length);
            }
            return result;
        }
        return "png";
    }

    /**
     * 列出目录下的文件，按修改时间排序
     *
     * @param dir
     * @return
     */
    @NonNull
    public static List<File> listFilesInDir(String dir) {
        // Never null: empty when the folder is missing or cannot be listed. Sub-folders are
        // dropped by sortFilesByModified, and files come oldest first.
        File file = new File(dir);
        List<File> files = new ArrayList<>();
        if (!file.exists()) {
            return files;
        }
        File[] fs = file.listFiles();
        if (fs == null) {
            return files;
        } else {
            return sortFilesByModified(fs);
        }
    }

    /**
     * 列出目录下的 .db 文件，按修改时间倒序排序
     *
     * @param dir
     * @return
     */
    public static List<File> listDbFiles(String dir) {
        // Same empty-list rules as listFilesInDir, but only .db files are kept, newest first.
        File file = new File(dir);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        File[] fs = file.listFiles();
        if (fs == null) {
            return new ArrayList<>();
        }
        sortDbFiles(fs);
        return sortDbFiles(fs);
    }
    
    
    /**
     * Creates missing parent folders, then copies in 1 KB chunks. Returns false for a null stream,
     * an empty name, a parent that cannot be made, or any exception. Once wrapped, the source is
     * closed in finally through its buffered wrapper, so the caller must not reuse it.
     */
    public static boolean saveStreamToFile(InputStream sourceStream, String destFileName) {
        if ((sourceStream == null) || AppTextUtils.isEmpty(destFileName)) {
            return false;
        }
        FileOutputStream newstream = null;
        InputStream stream = null;
        boolean success = true;
        try {
            int index;
            byte[] bytes = new byte[1024];
            File destFile = new File(destFileName);
            File parentFile = destFile.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                return false;
            }
            stream = new BufferedInputStream(sourceStream);
            newstream = new FileOutputStream(destFile);
            // read returns -1 at end of stream; a return of 0 cannot happen here because a
            // blocking read into a non-empty buffer waits for at least one byte.
            while ((index = stream.read(bytes)) > 0) {
                newstream.write(bytes, 0, index);
                newstream.flush();
            }

        } catch (Exception e) {
            LogUtils.error(e);
            success = false;
        } finally {
            IoUtils.closeQuietly(newstream);
            IoUtils.closeQuietly(stream);
        }
        return success;
    }

    /**
     * With force set, an existing target is deleted first; without it, an existing target makes
     * the call return false and leaves the file as it was. The source stream is closed in finally
     * on every path, the false ones included.
     */
    public static boolean copyStreamToFile(InputStream sourceStream, String destFileName, boolean force) {
        FileOutputStream newstream = null;
        boolean success = true;
        File file = new File(destFileName);
        try {
            if (force && file.exists()) {
                file.delete();
            }
            if
            (
                    !file.exists()
                    && sourceStream != null
            )
            {
                // getParent is null for a bare file name, and new File(null String) throws
                // NullPointerException, which the catch reports as failure.
                new File(file.getParent()).mkdirs();
                byte[] bytes = new byte[1024];
                newstream = new FileOutputStream(file);
                int index = 0;
                while ((index = sourceStream.read(bytes)) != -1) {
                    newstream.write(bytes, 0, index);
                }
            } else {
                success = false;
            }
        } catch (Exception e) {
            LogUtils.error(e);
            success = false;
        } finally {
            IoUtils.closeQuietly(newstream);
            IoUtils.closeQuietly(sourceStream);
        }
        return success;
    }

    /**
     * Copies a regular file in 1 KB chunks, overwriting destFile, and returns false when the
     * source is missing or is a folder, or on any I/O error. With deleteSrcFile it acts as a move,
     * and the copy still counts as success if the delete fails.
     */
    public static boolean copyFile(File sourceFile, File destFile, boolean deleteSrcFile) {
        InputStream osInput=null;
        OutputStream osOutput =null;
        try{
            if (sourceFile.exists() && sourceFile.isFile()){
                osInput = new FileInputStream(sourceFile);
                osOutput= new FileOutputStream(destFile);
                byte[] buff=new byte[1024];
                for(int len;(len=(osInput.read(buff)))>0;) {
                    osOutput.write(buff, 0, len);
                    osOutput.flush();
                }
                if (deleteSrcFile) {
                    sourceFile.delete();
                }
            }else{
                return false;
            }

        }
        catch (Exception e)
        {
            LogUtils.error(e);
            return false;
        }
        finally{
            IoUtils.closeQuietly(osOutput);
            IoUtils.closeQuietly(osInput);
        }


        return true;
    }

    /**
     * Accepts any existing path, but a folder fails when opened and yields false; the
     * destination's parent folder must already exist.
     */
    public static boolean copyExistingFile(String srcPath, String destPath, boolean deleteSrcFile) {
        File sourceFile = new File(srcPath);
        if (!sourceFile.exists()) {
            return false;
        }
        File destFile = new File(destPath);
        FileInputStream osInput = null;
        FileOutputStream osOutput = null;
        try {
            osInput = new FileInputStream(sourceFile);
            osOutput = new FileOutputStream(destFile);
            byte[] buff = new byte[1024];
            int len;
            while ((len = osInput.read(buff)) != -1) {
                osOutput.write(buff, 0, len);
                osOutput.flush();
            }
        } catch (Exception e) {
            LogUtils.error(e);
            return false;
        } finally {
            IoUtils.closeQuietly(osInput);
            IoUtils.closeQuietly(osOutput);
        }
        // 流关闭后再删除源文件
        if (deleteSrcFile) {
            sourceFile.delete();
        }
        return true;
    }


    public static boolean copyFileByPath(String srcPath,String destPath,boolean deleteSrcFile){
        return copyFile(new File(srcPath),new File(destPath),deleteSrcFile);
    }

    /**
     * A null or empty path returns false without touching the file system; otherwise
     * deleteFileLogged decides.
     */
    public static boolean deleteFile(String path){
        if(path!=null&&!path.isEmpty()){
            File file = new File(path);
            return deleteFileLogged(file);
        }
        return false;
    }

    /**
     * False for null, a missing file, a failed delete or an exception. File.delete removes a
     * folder only when it is empty, so folders with contents need deleteRecursively.
     */
    public static boolean deleteFileLogged(File file) {
        try {
            if (file!=null&&file.exists()) {
                boolean b = file.delete();
                LogUtils.info("删除文件[" + b + "]：" + file.getAbsolutePath());
                return b;
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return false;
    }

    /**
     * 删除本地缓存的指定文件
     *
     * @param fileName 要删除的文件名
     * @return 是否删除成功
     */
    public static boolean deleteCacheFile(Context context, String fileName) {
        // Looks only in Context.getCacheDir, the same folder writeCacheFile and
        // readCachedListWithin use, so passing their cacheName drops a timed cache at once.
        File file = new File(context.getCacheDir(), fileName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Skips folders and missing entries, and delete results are not reported, so callers cannot
     * tell which files remain.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 按修改日期排序文件
     *
     * @param files
     * @return
     */
    public static List<File> sortFilesByModified(File[] files) {
        // Drops folders and sorts ascending by lastModified, oldest first; equal times keep their
        // listing order because Collections.sort is stable.
        List<File> fileList = new ArrayList<File>();
        for (File f : files) {
            if (!f.isDirectory()) {
                fileList.add(f);
            }
        }
        Collections.sort(fileList, (o1, o2) -> {
            Long time = o1.lastModified();
            Long time2 = o2.lastModified();
            return time.compareTo(time2);

        });
        return fileList;
    }

    /**
     * Keeps regular files whose names end in .db, case-sensitively, so .DB is left out; comparing
     * o2 against o1 sorts newest first.
     */
    public static List<File> sortDbFiles(File[] files) {
        List<File> fileList = new ArrayList<File>();
        for (File f : files) {
            if (!f.isDirectory() && f.isFile() && f.getName().endsWith(".db")) {
                fileList.add(f);
            }
        }
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                Long time1 = o1.lastModified();
                return Long.valueOf(o2.lastModified()).compareTo(time1);
            }
        });

        return fileList;
    }


    /**
     * 将对象序列化保存到缓存目录下的 trends 文件
     * @param object
     */
    public static void saveTrends(Object object) {

        // Uses Java serialization into a file named trends in getCacheStorageDir, replacing the
        // previous one. The object and everything it references must be Serializable, or
        // writeObject throws NotSerializableException, an IOException that is printed.
        String dir = getCacheStorageDir();

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = new FileOutputStream(new File(dir, "trends"));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * A null path shows a toast and starts nothing; such paths come from getters that return null
     * when storage is unmounted. The camera writes the photo to the content Uri from getFileUri,
     * and the result arrives in the fragment's onActivityResult with the given code. Nothing
     * starts when no app handles ACTION_IMAGE_CAPTURE or the fragment has no activity.
     */
    public static void startCameraFragment(Fragment fragment, String path, int code) {
        Context context = fragment.getActivity();
        if (context != null) {
            if (path == null) {
                ToastUtils.showText(context, "内存卡不存在");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Uri uri = StorageUtils.getFileUri(context, path, intent);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                fragment.startActivityForResult(intent, code);
            }
        }
    }

    /**
     * Activity form of startCameraFragment with the same null-path toast and resolveActivity
     * check; the result goes to the activity's onActivityResult.
     */
    public static void startCameraActivity(Activity activity, String path, int code) {
        if (activity != null) {
            if (path == null) {
                ToastUtils.showText(activity, "内存卡不存在");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                Uri uri = StorageUtils.getFileUri(activity, path, intent);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(intent, code);
            }
        }
    }

    /**
     * 获取以时间戳命名的照片路径，带初始化目录。
     * @return
     */
    public static String newPictureJpgPath() {
        // Only builds the name; the file is created by whoever writes to it, such as the camera
        // started by startCameraActivity.
        if (isExternalStorageMounted()) {
            File dir = new File(StorageRoots.picturesDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }


    /**
     * With isUpdate, existing entries are loaded first and the new pairs overwrite matching keys;
     * without it, the file is rewritten with only the given pairs. Properties.store writes the
     * comments line and a timestamp line before the entries. A null key or value in pairs throws
     * inside putAll before the output is opened, so nothing is written.
     */
    public static void saveProperties(String path, Map<String, String> pairs, boolean isUpdate, String comments) {
        if (pairs == null || pairs.size() == 0 || TextUtils.isEmpty(path)) {
            return;
        }
        FileInputStream fileinput = null;
        FileOutputStream fileoutput = null;
        File file = new File(path);

        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            Properties properties = new Properties();
            if (isUpdate) {
                fileinput = new FileInputStream(file);
                properties.load(fileinput);
            }

            properties.putAll(pairs);
            fileoutput = new FileOutputStream(file);
            properties.store(fileoutput, comments);

        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            IoUtils.closeQuietly(fileinput);
            IoUtils.closeQuietly(fileoutput);
        }
    }

    /**
     * Always merges: the file is loaded, one key is set, and every entry is stored back. A null
     * value throws inside setProperty and is only logged.
     */
    public static void saveProperty(String path, String key, String value, String comments) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path)) {
            return;
        }
        FileInputStream fileinput = null;
        FileOutputStream fileoutput = null;
        File file = new File(path);
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fileinput = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fileinput);
            properties.setProperty(key, value);
            fileoutput = new FileOutputStream(file);
            properties.store(fileoutput, comments);

        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            IoUtils.closeQuietly(fileinput);
            IoUtils.closeQuietly(fileoutput);
        }
    }


    /**
     * A missing file is created empty before loading, so even a read can change the disk. The
     * result is a copy of all entries, and null means an empty path or a failure.
     */
    public static Map<String, String> readProperties(String path, String separator) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream fileinput = null;
        Properties properties = null;

        Map<String, String> result = null;

        try {

            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fileinput = new FileInputStream(file);
            properties = new Properties();
            properties.load(fileinput);
            // The raw Map cast works because Properties is a Hashtable; load stores String keys
            // and values, so every entry read from the file is a String.
            result = new HashMap<String, String>((Map) properties);


        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            IoUtils.closeQuietly(fileinput);
        }
        return result;

    }


    /**
     * defaultValue applies only when a readable file lacks the key; an empty key or path, or an
     * I/O error, returns null instead.
     */
    public static String readProperty(String path, String key, String defaultValue) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream fileinput = null;
        Properties properties = null;
        String value = null;

        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fileinput = new FileInputStream(file);
            properties = new Properties();
            properties.load(fileinput);
            value = properties.getProperty(key, defaultValue);


        } catch (IOException e) {
            LogUtils.error(e);
        } finally {
            IoUtils.closeQuietly(fileinput);
        }
        return value;

    }

    /**
     * Append adds to the end of an existing file, otherwise the file is truncated. The parent
     * folder must exist, and errors are printed, not returned.
     */
    public static void writeBytesToFile(byte[] byteArray, String filePath, boolean isAppend) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(filePath, isAppend);
                fos.write(byteArray);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    public static void writeStringToFile(String fileContent, String filePath, boolean isAppend) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = fileContent.getBytes();
        writeBytesToFile(bytes, filePath, isAppend);
    }


    /**
     * Starts chmod as a separate process without waiting for it or reading its exit code, so the
     * call can return before the mode changes. Only a failure to start the process is logged.
     */
    public static void changeFileMode(String destFilePath, String mode) {
        String cmdChangePer = "";
        try {
            cmdChangePer = "chmod " + mode + " " + destFilePath;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(cmdChangePer);
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }


    /**
     * The name is picture_ plus the MD5 of url with no extension, so one url always maps to one
     * file. Null when storage is unmounted or hashing fails.
     */
    public static String newPictureFilePath(String url){
        if (isExternalStorageMounted()) {
            File dir = new File(StorageRoots.picturesDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                File file = new File(dir, "picture_"+Md5Utils.getStringMd5(url));
                return file.getAbsolutePath();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 获取以时间戳命名的照片路径，带初始化目录。
     * @return
     */
    public static String newPicturePngPath() {
        // PNG twin of newPictureJpgPath; two calls within the same millisecond get the same path.
        if (isExternalStorageMounted()) {
            File dir = new File(StorageRoots.picturesDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "picture_" + System.currentTimeMillis() + ".png");
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }
}

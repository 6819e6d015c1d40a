/*
 * Static helpers for the app's file storage: they build and create storage folders, copy, write
 * and delete files, sort folder listings by modification time, format byte counts, and read or
 * write Properties files. Most folder getters first check isSDCardAvailable, return null, an empty
 * string or 0 when external storage is not mounted, and otherwise create the folder with mkdirs if
 * it is missing. Some methods work in pairs over one file: writeResonseListCache writes a
 * timestamp line and then an AES-encrypted body, which getResonseListCache reads back only within
 * a timeout and parses with Gson. Likewise saveTrendsObject, getTrendsObject and deleteTrend share
 * a "trends" file inside getCacheDir(). No method declares a checked exception, so I/O failures
 * are caught and logged or printed, and callers see false, null, 0 or an empty result.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.ListOfJson;
import cn.org.dalrifen.solterex.engine.cache.SDCardCache;
import cn.org.dalrifen.solterex.utils.aes.AES;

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
import java.io.ObjectInputStream;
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

public class FileUtil
{
    /**
     * Root folder under external storage that getExternalStoragePath appends, so getDir results
     * have the form <external>/SolteRex/<name>/.
     */
    public static final String ROOT_DIR = "SolteRex";

    /**
     * Subfolder names handed to getDir by getCacheDir, getDownloadDir and getIconDir.
     */
    public static final String CACHE_DIR = "cache";

    public static final String DOWNLOAD_DIR = "download";

    public static final String ICON_DIR = "icon";

    /**
     * Copies frompath to topath in 1024-byte chunks and overwrites topath. Returns false when the
     * source is missing or any exception occurs. With del set, the source is removed in the
     * finally block, but only after the whole loop has finished, so a failed copy keeps the
     * source. The result of that delete is ignored.
     */
    public static boolean copy(String frompath, String topath, boolean del)
    {
        File fromFile = new File(frompath);
        if (!fromFile.exists())
        {
            return false;
        }
        File toFile = new File(topath);

        InputStream in = null;
        OutputStream out = null;
        // The finally block runs after both return statements, so this flag is its only way to
        // know whether the loop completed before it deletes the source.
        boolean copied = false;
        try
        {
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
                out.flush();
            }
            copied = true;
            return true;
        }
        catch (Exception e)
        {
            LogUtils.e(e);
            return false;
        }
        finally
        {
            // Both streams are closed before the source is deleted, so the file is no longer held
            // open when delete runs.
            IOUtil.close(in);
            IOUtil.close(out);
            // 仅在复制成功后删除源文件
            if (del && copied)
            {
                fromFile.delete();
            }
        }

    }

    /**
     * 获取文件夹的大小
     */
    private static long getDirSize(File dir)
    {
        long size = 0;
        if (dir.isDirectory())
        {
            File[] files = dir.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    if (file.isDirectory())
                    {
                        size += getDirSize(file);
                    }
                    else
                    {
                        size += file.length();
                    }
                }
            }
        }

        return size;
    }

    public static void chmod(String path, String mode)
    {
        try
        {
            // Runs as a separate process. The method neither waits for it nor checks its exit
            // code, and only a failure to start it is logged.
            String command = "chmod " + mode + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
    }

    public static boolean copyFile(String fromPath, String toPath, boolean deleteSrc)
    {

        // The File overload also requires the source to be a regular file, not a directory.
        return copyFile(new File(fromPath), new File(toPath), deleteSrc);
    }

    public static boolean createDirs(String dirPath)
    {
        File dirFile = new File(dirPath);
        if (dirFile.exists() && dirFile.isDirectory())
        {
            return true;
        }
        else
        {
            // mkdirs returns false when the path already exists as a file or when creation fails,
            // and getDir passes that result on as a null path.
            return dirFile.mkdirs();
        }
    }

    public static boolean createNoMediaFileIfNeed(File dir)
    {
        // Creates an empty ".nomedia" marker, which Android media scanning treats as a reason to
        // skip the folder. Returns true when the marker already exists or was just created, and
        // false when creation fails or throws, for example because dir does not exist.
        File file = new File(dir, ".nomedia");
        try
        {
            if (!file.exists())
            {
                if (file.createNewFile())
                {
                    return true;
                }
            }
            else
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 如果SD卡未挂载，则返回空
     */
    private static String getStorageSubDir(long orderid, long slaveId, int parId,
            String parentDir)
    {
        // Builds parentDir + "/orderid[/slaveId[_parId]]", and zero ids drop levels. Examples:
        // orderid 12, slaveId 5, parId 2 gives parentDir/12/5_2. Orderid 12 with slaveId 0 gives
        // parentDir/12. Orderid 0 gives parentDir itself and ignores the other ids.
        String path = "";
        if (orderid != 0)
        {
            path = File.separator + orderid;
            if (slaveId != 0)
            {
                path = path + File.separator + slaveId + (parId != 0 ? "_" + parId
                        : "");
            }
        }

        String dirPath = null;
        if (isSDCardAvailable())
        {
            File file = new File(parentDir + path);
            if (!file.exists())
            {
                // The mkdirs result is not checked, so the returned path may still not exist.
                file.mkdirs();
            }
            dirPath = file.getAbsolutePath();
        }

        return dirPath;
    }

    public static void deleteDir(File dir)
    {
        try
        {
            // Renames the folder to its own path plus the current millis before deleting, which
            // frees the original name at once so it can be recreated while the renamed copy is
            // emptied. If the rename fails, deleteFile does not exist, the isDirectory check is
            // false, and nothing is deleted.
            File deleteFile = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(deleteFile);

            if (deleteFile.isDirectory())
            {
                String[] children = deleteFile.list();
                if (children != null)
                {
                    for (String sonPath : children)
                    {
                        File sonFile = new File(deleteFile, sonPath);
                        if (sonFile.isDirectory())
                        {
                            // The recursive call renames each child folder too before emptying it.
                            deleteDir(sonFile);
                        }
                        else
                        {
                            boolean isDel = sonFile.delete();
                            LogUtils.log("删除文件[" + isDel + "]：" + sonFile.getAbsolutePath());
                        }
                    }
                }
                boolean isDel = deleteFile.delete();
                LogUtils.log("删除文件夹[" + isDel + "]：" + deleteFile.getAbsolutePath());
            }

        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
    }

    public static boolean deleteFile(String path)
    {
        // A null or empty path gives false without touching the disk.
        if (path != null && !path.isEmpty())
        {
            return deleteFile(new File(path));
        }
        return false;
    }

    public static void deleteFiles(List<File> list)
    {
        for (File file : list)
        {
            // Only existing regular files are deleted; directories and missing entries are
            // skipped, and delete results are ignored.
            if (file.exists() && file.isFile())
            {
                file.delete();
            }
        }
    }

    /**
     * 删除缓存数据
     */
    public static boolean deleteResponseCache(Context context, String cacheFileName)
    {
        // Targets the same context.getCacheDir() file that writeResonseListCache writes. Returns
        // false when the file is absent or cannot be deleted.
        File cacheFile = new File(context.getCacheDir(), cacheFileName);
        if (cacheFile.exists())
        {
            return cacheFile.delete();
        }
        else
        {
            return false;
        }
    }

    @Nullable
    private static File findExistingFile(String dirPath, String md5)
    {
        File file = new File(dirPath, md5);
        if (file.exists())
            return file;

        return null;
    }

    /**
     * Same layout as getVideoDownloadDir, but rooted at SDCardCache.VIDEO_DIR_OLD, and
     * getCompatVideoFile searches it second.
     */
    private static String getOldVideoDir(long orderid, long slaveId, int parId)
    {
        return getStorageSubDir(orderid, slaveId, parId, SDCardCache.VIDEO_DIR_OLD);
    }

    public static String getVideoDownloadDir(long orderid, long slaveId, int parId)
    {
        return getStorageSubDir(orderid, slaveId, parId, SDCardCache.VIDEO_DIR);
    }

    /**
     * 按时间排序
     */
    public static List<File> fileSort(File[] files)
    {
        List<File> fs = new ArrayList<>();
        //先将文件去除文件夹后加入list
        for (File file : files)
        {
            if (!file.isDirectory())
            {
                fs.add(file);
            }
        }
        //根据文件最后修改时间，从新安排fs中的排序
        Collections.sort(fs, (pre, after) -> Long.valueOf(pre.lastModified())
                .compareTo(Long.valueOf(after.lastModified())));
        return fs;
    }

    public static String formatSize(long fileSize)
    {
        String unit;
        long fileS;
        if (fileSize < 1024)
        {
            fileS = fileSize;
            unit = "B";
        }
        else if (fileSize < 1024 * 1024)
        {
            fileS = fileSize / 1024;
            unit = "KB";
        }
        else if (fileSize < 1024 * 1024 * 1024)
        {
            fileS = fileSize / 1024 / 1024;

            unit = "MB";
        }
        else
        {
            fileS = fileSize / 1024 / 1024 / 1024;

            unit = "GB";
        }
        //加千分符
        StringBuilder heihei = new StringBuilder(Long.toString(fileS));

        // Starts three characters before the end and steps back by three. Stopping at position 0
        // avoids a leading comma: "1234" becomes "1,234", and "123456" becomes "123,456" because
        // the next position is 0.
        int location = heihei.length() - 3;
        while (location > 0)
        {
            heihei.insert(location, ',');
            location -= 3;
        }
        heihei.append(unit);
        return heihei.toString();
    }

    public static String getAlbumStorageDir()
    {
        // App-specific pictures directory on newer versions, the public one otherwise.
        File file = AndroidVersionAdapter.isHigherP() ? DSApplication.mCtx
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES) : Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // The album folder is named after the app_name string resource. The mkdirs result is
        // ignored, so the path is returned even if creation failed.
        file = new File(file, DSApplication.mCtx.getString(R.string.app_name));
        if (!file.exists())
        {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Free bytes usable by the app: available blocks times block size. Example: 1000 blocks of
     * 4096 bytes gives 4,096,000. Returns 0 when storage is not mounted.
     */
    public static long getAvailableExternalMemoryLongSize()
    {
        if (isSDCardAvailable())
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }
        else
        {
            return 0;
        }
    }

    /**
     * 获取SD卡可用空间大小，如果未挂在SD卡，返回"";
     */
    public static String getAvailableExternalMemorySize()
    {
        if (isSDCardAvailable())
        {
            // Formatted with formatSize, so the result is whole units such as "3GB".
            long angleAvailable = getAvailableExternalMemorySizeLong();
            return formatSize(angleAvailable);
        }
        else
        {
            return "";
        }

    }

    public static long getAvailableExternalMemorySizeLong()
    {
        if (isSDCardAvailable())
        {

            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }
        else
        {
            return 0;
        }
    }

    public static String getCacheDir()
    {
        // May be null when the folder cannot be created. The trends helpers and the
        // cached-response helpers build their files from this path or from the context cache
        // directory.
        return getDir(CACHE_DIR);
    }

    public static String getCachePath()
    {
        File cacheDir = UIUtil.getContext().getCacheDir();
        if (cacheDir == null)
            return null;

        // The trailing slash lets getDir append a folder name directly.
        return cacheDir.getAbsolutePath() + "/";
    }

    /**
     * The audio folder (SDCardCache.AUDIO_DIR), made when missing: downloaded voice messages and
     * recordings go there, and ClearFileRunnable trims it. Null when external storage is not
     * available.
     */
    public static String getAudioSaveFile()
    {
        if (!isSDCardAvailable())
        {
            return null;
        }
        // An absolute constant path, so the folder is created independently of getDir and
        // ROOT_DIR.
        File audioDir = new File(SDCardCache.AUDIO_DIR);
        if (!audioDir.exists())
        {
            audioDir.mkdirs();
        }
        return audioDir.getAbsolutePath();
    }

    public static String getCameraSaveFile()
    {
        String picPath = null;
        if (isSDCardAvailable())
        {
            File picFile = new File(SDCardCache.PIC_DIR);
            if (!picFile.exists())
            {
                picFile.mkdirs();
            }
            // Returns a path only, without creating the file. The name is "picture_" plus the
            // current millis with no extension, so two calls in the same millisecond return the
            // same path.
            picPath = new File(picFile, "picture_" + System.currentTimeMillis())
                    .getAbsolutePath();
        }
        return picPath;
    }

    public static String getCameraSaveFilePath()
    {
        String picPath = null;
        if (isSDCardAvailable())
        {
            File picFile = new File(SDCardCache.PIC_DIR);
            if (!picFile.exists())
            {
                picFile.mkdirs();
            }
            // Same as getCameraSaveFile() but with a ".png" extension.
            picPath = new File(picFile, "picture_" + System.currentTimeMillis() + ".png")
                    .getAbsolutePath();
        }
        return picPath;
    }

    @Nullable
    public static File getCompatVideoFile(long pid, long caseId, int type, String url)
    {
        String md5 = StringUtil.getMD5Str(url);
        File file = findExistingFile(getVideoDownloadDir(pid, caseId, type), md5);
        if (file != null)
            return file;

        int reverseType = type == 1 ? 2 : 1;
        file = findExistingFile(getVideoDownloadDir(pid, caseId, reverseType), md5);
        if (file != null)
            return file;

        file = findExistingFile(getOldVideoDir(pid, caseId, type), md5);
        if (file != null)
            return file;

        file = findExistingFile(getOldVideoDir(pid, caseId, reverseType), md5);
        if (file != null)
            return file;

        return null;
    }

    /**
     * 获取db文件列表 按修改时间从近到远排序
     */
    public static List<File> getDbFilesByMidifyTime(String pathUrl)
    {
        File file = new File(pathUrl);
        if (!file.exists())
        {
            return new ArrayList<>();
        }
        File[] files = file.listFiles();
        if (files == null)
        {
            return new ArrayList<>();
        }
        sortDbFilestByTime(files);
        return sortDbFilestByTime(files);

    }

    public static String getDir(String name)
    {
        StringBuilder builder = new StringBuilder();
        // Uses the external SolteRex root when mounted, otherwise the app cache dir; returns
        // null if the folder cannot be created.
        if (isSDCardAvailable())
        {
            builder.append(getExternalStoragePath());
        }
        else
        {
            builder.append(getCachePath());
        }
        builder.append(name).append(File.separator);
        String path = builder.toString();
        // The result always ends with a separator, for example <external>/SolteRex/cache/ when
        // mounted.
        if (createDirs(path))
        {
            return path;
        }
        return null;
    }

    public static String getDownloadDir()
    {
        return getDir(DOWNLOAD_DIR);
    }

    /**
     * 获取外存路径
     */
    public static String getExternalStoragePath()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + ROOT_DIR + File.separator;
    }

    public static Uri getFileUri(Context context, String path, Intent intent)
    {
        Uri imageUri;
        File photoFile = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider
                    .getUriForFile(context, AppEngine.FILE_PROVIDER_AUTHORITIES,
                            photoFile);
        }
        else
        {
            imageUri = Uri.fromFile(photoFile);
        }
        return imageUri;
    }

    @NonNull
    public static List<File> getFiles(String path)
    {
        File dir = new File(path);
        if (!dir.exists())
        {
            return new ArrayList<>();
        }
        File[] files = dir.listFiles();
        if (files == null)
        {
            return new ArrayList<>();
        }
        return fileSort(files);
    }

    public static String getGuidePath(@Nullable Context context, String url, long id)
    {
        String path = "";
        if (context == null || TextUtils.isEmpty(url))
        {
            return path;
        }
        try
        {
            path = context.getFilesDir() + File.separator + "guide" + File.separator
                    + MD5Encoder.encode(url + id);
        }
        catch (Exception e)
        {
        }
        return path;
    }

    public static String getIconDir()
    {
        return getDir(ICON_DIR);
    }

    public static String getImageSaveFile()
    {
        // Order id 0 means no per-order subfolder, only the base image folder.
        return getImageSaveFile(0);
    }

    public static String getImgSuffixName(String url)
    {
        String suffixName = "png";
        if (!TextUtils.isEmpty(url))
        {
            int idx = url.lastIndexOf('.') + 1;
            if (idx > 0)
            {
                suffixName = url.substring(idx);
            }
        }
        return suffixName;
    }

    public static String getPdfShareIconPath(@Nullable Context context, String url)
    {
        String path = "";
        if (context == null || TextUtils.isEmpty(url))
        {
            return path;
        }
        try
        {
            path = context.getFilesDir() + File.separator + "guide/icon" + File.separator
                    + MD5Encoder
                    .encode(url);
        }
        catch (UnsupportedEncodingException e)
        {
        }
        catch (NoSuchAlgorithmException e)
        {
        }
        return path;
    }

    public static <T> List<T> getResonseListCache(Context context, String cacheFileName,
            Class<T> cl)
    {
        // Default freshness window of one hour: 60 * 60 * 1000 = 3,600,000 ms.
        return getResonseListCache(context, cacheFileName, cl, 60 * 60 * 1000);
    }

    /**
     * The file name is fixed, so every call returns the same file and a new crop overwrites the
     * previous one. Returns null when storage is unmounted. The file itself is not created.
     */
    public static File getTempCropFile()
    {
        File cropFile = null;
        if (isSDCardAvailable())
        {
            File picFile = new File(SDCardCache.PIC_DIR);
            if (!picFile.exists())
            {
                picFile.mkdirs();
            }
            cropFile = new File(picFile, "tmp_crop.jpg");
        }
        return cropFile;
    }

    public static String getVideoFileSize(long pid)
    {
        // Formatted size of everything under the pid's video folder.
        return formatSize(getVideoFileSizeLong(pid));
    }

    public static long getVideoFileSizeLong(long pid)
    {
        // With caseId and parId both 0, this is VIDEO_DIR/pid, so the total covers every case
        // subfolder of that pid. The lookup also creates the folder as a side effect.
        String videoDir = getVideoDownloadDir(pid);
        if (TextUtils.isEmpty(videoDir))
        {
            // Storage not mounted: report 0 bytes instead of scanning.
            return 0;
        }

        return getDirSize(new File(videoDir));
    }

    @Nullable
    public static String getVideoFirstFramePath(@Nullable String url)
    {
        String filePath = null;
        if (!TextUtils.isEmpty(url))
        {
            try
            {
                filePath = SDCardCache.PUBLISTH_VIDEO_FIRST_FRAME + "/" + MD5Encoder
                        .encode(url) + ".png";
            }
            catch (Exception e)
            {
                LogUtils.e(e);
            }
        }
        return filePath;
    }

    public static boolean isSDCardAvailable()
    {
        // MEDIA_MOUNTED means external storage is present with read and write access. Most getters
        // in this class gate on this check.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True only when the path exists and the process may write to it. An empty or null path is
     * false.
     */
    public static boolean isWriteable(String dir)
    {
        try
        {
            if (TextUtils.isEmpty(dir))
            {
                return false;
            }
            File dirF = new File(dir);
            return dirF.exists() && dirF.canWrite();
        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
        return false;
    }

    public static Map<String, String> readMap(String filePath, String encoding)
    {
        if (TextUtils.isEmpty(filePath))
        {
            return null;
        }

        File file = new File(filePath);
        InputStream in = null;
        try
        {
            if (!file.exists() || !file.isFile())
            {
                file.createNewFile();
            }

            in = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(in);
            // The raw cast copies the Properties entries into a plain HashMap. load only produces
            // String keys and values, so the map holds strings only.
            return new HashMap<>((Map) properties);
        }
        catch (Exception e)
        {
            LogUtils.e(e);
            return null;
        }
        finally
        {
            IOUtil.close(in);
        }
    }

    public static String readProperties(String pfilePath, String key, String dfValue)
    {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pfilePath))
        {
            return null;
        }
        String value = null;
        File file = new File(pfilePath);
        InputStream in = null;
        try
        {
            if (!file.exists() || !file.isFile())
            {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties p = new Properties();
            p.load(in);
            value = p.getProperty(key, dfValue);
        }
        catch (IOException e)
        {
            LogUtils.e(e);
        }
        finally
        {
            IOUtil.close(in);
        }
        return value;
    }

    public static void saveTrendsObject(Object obj)
    {
        File trendsFile = new File(FileUtil.getCacheDir(), "trends");
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try
        {
            fos = new FileOutputStream(trendsFile);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (oos != null)
            {
                try
                {
                    oos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The post draft stored by saveTrendsObject, or null when there is none or it cannot be read.
     */
    public static cn.org.dalrifen.solterex.engine.bean.SendTrendsBean getTrendsObject()
    {
        File trendsFile = new File(FileUtil.getCacheDir(), "trends");
        if (!trendsFile.exists())
        {
            return null;
        }
        // The try-with-resources block closes both streams. An object of another type gives null
        // through the instanceof check. A class that no longer matches the stored form throws
        // InvalidClassException and also ends in null.
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(trendsFile)))
        {
            Object obj = ois.readObject();
            return obj instanceof cn.org.dalrifen.solterex.engine.bean.SendTrendsBean
                    ? (cn.org.dalrifen.solterex.engine.bean.SendTrendsBean) obj : null;
        }
        catch (IOException | ClassNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** Deletes the post draft stored by saveTrendsObject. */
    public static void deleteTrend()
    {
        // Does nothing when no draft exists, and only logs when the delete fails.
        File trendsFile = new File(FileUtil.getCacheDir(), "trends");
        if (trendsFile.exists() && !trendsFile.delete())
        {
            LogUtils.e("cannot delete " + trendsFile);
        }
    }

    /**
     * 按时间排序
     */
    public static List<File> sortDbFilestByTime(File[] files)
    {
        List<File> fs = new ArrayList<File>();
        //先将文件去除文件夹后加入list
        for (File file : files)
        {
            if (!file.isDirectory() && file.isFile() && file.getName().endsWith(".db"))
            {
                fs.add(file);
            }
        }
        //根据文件最后修改时间，从新安排fs中的排序
        Collections.sort(fs, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                Long first = lhs.lastModified();
                Long second = rhs.lastModified();
                return Long.valueOf(second).compareTo(first);
            }
        });
        //倒叙排列
        return fs;
    }

    public static void takePhoto(Activity activity, String path, int requestCode)
    {
        if (activity == null)
        {
            return;
        }

        if (path == null)
        {
            ToastHelper.show(activity, "内存卡不存在");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null)
        {
            Uri imageUri = getFileUri(activity, path, intent);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean writeFile(InputStream is, String filepath, boolean override)
    {
        File file = new File(filepath);
        FileOutputStream out = null;
        byte[] buffer = null;
        boolean isSuccess = false;
        try
        {
            if (override)
            {
                if (file.exists())
                {
                    file.delete();
                }
            }
            if (file.exists())
                return false;

            if (is != null)
            {
                File parent = new File(file.getParent());
                parent.mkdirs();

                buffer = new byte[1024];
                int len = 0;
                out = new FileOutputStream(file);
                while ((len = is.read(buffer)) != -1)
                {
                    out.write(buffer, 0, len);
                }
                isSuccess = true;
            }
        }
        catch (Exception e)
        {
            LogUtils.e(e);
            isSuccess = false;
        }
        finally
        {
            IOUtil.close(out);
            IOUtil.close(is);
        }
        return isSuccess;

    }

    public static void writeMap(String filePath, Map<String, String> map, boolean isAppend,
            String encoding)
    {
        if (map == null || map.size() == 0 || TextUtils.isEmpty(filePath))
        {
            return;
        }
        File file = new File(filePath);
        FileInputStream in = null;
        FileOutputStream out = null;
        try
        {
            if (!file.exists() || !file.isFile())
            {
                file.createNewFile();
            }
            Properties properties = new Properties();
            if (isAppend)
            {
                in = new FileInputStream(file);
                properties.load(in);
            }
            properties.putAll(map);
            // The output stream is opened only after the load, because FileOutputStream truncates
            // the file on open.
            out = new FileOutputStream(file);
            properties.store(out, encoding);
        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
        finally
        {
            IOUtil.close(in);
            IOUtil.close(out);
        }
    }

    public static void writeProperties(String pfilePath, String key, String value,
            String encoding)
    {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pfilePath))
        {
            return;
        }
        File file = new File(pfilePath);
        InputStream in = null;
        OutputStream out = null;
        try
        {
            if (!file.exists() || !file.isFile())
            {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties p = new Properties();
            p.load(in);
            p.setProperty(key, value);
            // Opened after loading, for the same truncation reason as in writeMap.
            out = new FileOutputStream(file);
            p.store(out, encoding);
        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
        finally
        {
            IOUtil.close(in);
            IOUtil.close(out);
        }
    }

    /**
     * 响应缓存
     */
    public static void writeResonseListCache(Context context, String cacheFileName,
            String outString)
    {
        File cacheFile = new File(context.getCacheDir(), cacheFileName);
        BufferedWriter writer = null;
        try
        {
            writer = new BufferedWriter(new FileWriter(cacheFile));
            writer.write(String.valueOf(System.currentTimeMillis()));
            writer.newLine();
            writer.write(AES.encryptNew(outString));
            writer.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            IOUtil.close(writer);
        }
    }

    public static void writeFile(byte[] content, String filename, boolean append)
    {
        FileOutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream(filename, append);
            fileOutputStream.write(content);
            fileOutputStream.flush();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            IOUtil.close(fileOutputStream);
        }

    }

    public static String getImageSaveFile(long orderId)
    {
        String filePath = null;
        if (isSDCardAvailable())
        {
            String imgppath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "solterex" + File.separator + "image";
            if (orderId != 0)
            {
                imgppath += (File.separator + orderId);
            }
            File file = new File(imgppath);
            if (!file.exists())
            {
                file.mkdirs();
            }
            filePath = file.getAbsolutePath();
        }

        return filePath;
    }

    public static <T> List<T> getResonseListCache(Context context, String cacheFileName,
            Class<T> cl, long timeout_mills)
    {
        File cacheFile = new File(context.getCacheDir(), cacheFileName);
        BufferedReader reader = null;
        if (cacheFile.exists())
        {
            try
            {
                reader = new BufferedReader(new FileReader(cacheFile));
                String tmp = reader.readLine();
                long cacheTime = Long.valueOf(tmp);
                if (System.currentTimeMillis() - cacheTime < timeout_mills)
                {
                    StringBuilder builder = new StringBuilder();
                    // The remaining lines are joined without line breaks before decryption.
                    while((tmp=reader.readLine())!=null){
                        builder.append(tmp);
                    }
                    tmp = builder.toString();
                    tmp = AES.decryptNew(tmp);
                    // ListOfJson supplies the List<T> type with cl as the element class, so Gson
                    // builds elements of that class.
                    return new Gson().fromJson(tmp, new ListOfJson<T>(cl));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                IOUtil.close(reader);
            }
        }
        return null;
    }

    public static String getVideoDownloadDir(long pid, long caseId)
    {
        // parId 0 leaves out the "_parId" suffix, giving <VIDEO_DIR>/pid/caseId.
        return getVideoDownloadDir(pid, caseId, 0);
    }

    public static boolean deleteFile(File file)
    {
        boolean result = false;
        try
        {
            if (file != null && file.exists())
            {
                result = file.delete();
                LogUtils.log("删除文件[" + result + "]：" + file.getAbsolutePath());
            }
        }
        catch (Exception e)
        {
            LogUtils.e(e);
        }
        return result;
    }

    public static String getVideoDownloadDir(long pid)
    {
        // caseId 0 leaves out the case level, giving <VIDEO_DIR>/pid.
        return getVideoDownloadDir(pid, 0);
    }

    public static boolean copyFile(File fromFile, File toFile, boolean deleteSource)
    {
        if (!fromFile.exists() || !fromFile.isFile())
        {
            return false;
        }

        OutputStream os = null;
        InputStream is = null;
        try
        {
            is = new FileInputStream(fromFile);
            os = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) > 0)
            {
                os.write(buffer, 0, len);
                os.flush();
            }
            if (deleteSource)
            {
                fromFile.delete();
            }
        }
        catch (Exception e)
        {
            LogUtils.e(e);
            return false;
        }
        finally
        {
            IOUtil.close(os);
            IOUtil.close(is);
        }
        return true;
    }

    public static String getCameraSaveFile(String url)
    {
        String picPath = null;
        if (isSDCardAvailable())
        {
            File picFile = new File(SDCardCache.PIC_DIR);
            if (!picFile.exists())
            {
                picFile.mkdirs();
            }
            try
            {
                String fileName = "picture_" + MD5Encoder.encode(url);
                picPath = new File(picFile, fileName).getAbsolutePath();
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return picPath;
    }

    public static void takePhoto(Fragment fragment, String path, int requestCode)
    {
        Context context = fragment.getActivity();
        if (context == null)
        {
            return;
        }

        if (path == null)
        {
            ToastHelper.show(context, "内存卡不存在");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) != null)
        {
            Uri imageUri = getFileUri(context, path, intent);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean copyFile(InputStream inputStream, String path)
    {
        if (inputStream == null || StringUtil.isEmpty(path))
        {
            return false;
        }

        InputStream in = null;
        OutputStream out = null;
        try
        {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists())
            {
                // 如果不存在,就建立这个文件夹
                if (!parent.mkdirs())
                {
                    return false;
                }
            }
            in = new BufferedInputStream(inputStream);
            out = new FileOutputStream(file);
            int len = -1;
            byte b[] = new byte[1024];
            while ((len = in.read(b)) > 0)
            {
                out.write(b, 0, len);
                out.flush();
            }
            return true;
        }
        catch (Exception e)
        {
            LogUtils.e(e);
            return false;
        }
        finally
        {
            IOUtil.close(out);
            IOUtil.close(in);
        }
    }

    public static void writeFile(String content, String fileName, boolean append)
    {

        // getBytes uses the platform default charset before delegating to the byte-array writer.
        writeFile(content.getBytes(), fileName, append);
    }
}

/*
 * Downloads a skin file over HTTP on a background thread, records it, and then asks SkinManager to
 * load it on the main thread. doInBackground takes the URL, skin name, timestamp and size in that
 * order and skips the download when the requested name is already the current skin. downloadFile
 * streams the response into the plugin directory, refusing names that resolve outside it, and
 * saves a skin record once the copy completes. After a successful download the previous skin's
 * plugin file is deleted unless it is "skin_default", and onPostExecute receives the new name, or
 * null on any failure.
 */
package app.media;

import app.skin.file.SkinFiles;

import app.skin.SkinManager;
import app.skin2.PluginFiles;

import android.app.Activity;
import android.os.AsyncTask;

import cn.org.dalrifen.solterex.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask2 extends AsyncTask<String, Void, String> {
    /**
     * Held weakly; every use calls get(), which yields null once the activity has been collected.
     */
    public WeakReference<Activity> activityRef;

    public DownloadTask2(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public String doInBackground(String... params) {
        // The current non-default skin is deleted only after the new one is downloaded.
        String oldversion = SkinFiles.getSkinName(activityRef.get());
        // params must hold at least four entries in this order, and the timestamp and size must
        // parse with Long.valueOf.
        String url = params[0];
        String skinName = params[1];
        String skinTimeStamp = params[2];
        String skinSize = params[3];
        // If the requested skin is already current, nothing is downloaded and null is returned.
        if (!SkinFiles.getSkinName(activityRef.get()).equals(skinName)) {
            if (downloadFile(url, skinName, skinTimeStamp, skinSize)) {
                if (!oldversion.equals("skin_default")) {
                    // delete old version
                    LogUtils.log("isOldVersion: delete");
                    PluginFiles.deletePluginFile(activityRef.get(), oldversion);
                }
                return skinName;
            }
        }
        // Null covers both "already current" and "download failed".
        return null;
    }

    @Override
    public void onPostExecute(String newSkinName) {
        // Runs on the main thread and passes the result straight through, so loadSkin also
        // receives null on failure.
        SkinManager.getInstance().loadSkin(newSkinName);
    }

    public final boolean downloadFile(String urlString, String skinName, String skinTimeStamp, String skinSize) {
        HttpURLConnection conn = null;
        InputStream ins = null;
        FileOutputStream fos = null;
        try {
            // 创建URL对象
            URL url = new URL(urlString);

            // 获取HttpURLConnection对象
            conn = (HttpURLConnection) url.openConnection();

            // 设置超时时间为3秒
            conn.setReadTimeout(3000);

            // 获取连接状态码
            int code = conn.getResponseCode();

            // Only status 200 is accepted; any other status returns false before any file is
            // created.
            if (code == HttpURLConnection.HTTP_OK) {
                // 文件夹没有自动创建
                String skinDir = String.valueOf(PluginFiles.getPluginDir(activityRef.get()));
                // skinName becomes a path segment, so a name like "../x" would resolve outside
                // skinDir; the check below rejects it.
                File skinFile = new File(skinDir + File.separator + skinName);
                if (!isInsideDir(new File(skinDir + File.separator), skinFile)) {
                    return false;
                }
                // Creates the file or truncates an existing one with the same name.
                fos = new FileOutputStream(skinFile);

                ins = conn.getInputStream();

                byte[] b = new byte[2048];

                int len = 0;

                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                while ((len = ins.read(b)) != -1) {
                    fos.write(b, 0, len);
                }

                fos.flush();

                // The record is saved only after the whole body is written and flushed.
                SkinFiles.saveSkinRecord(activityRef.get(), skinName, Long.valueOf(skinTimeStamp), Long.valueOf(skinSize));

                return true;
            } else {
                return false;

            }

        } catch (MalformedURLException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        } finally {
            // The finally block runs on every exit, including the early returns inside the try.
            if (conn != null) {
                conn.disconnect();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after one of the caught exceptions.
        return false;

    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks. A trailing separator is appended
     * so that a sibling such as "/a/skins2/x" does not pass as inside "/a/skins".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }
}

/*
 * Caches remote audio locally under a name made from the URL's MD5 hash. It returns the local path
 * when the file is already cached; otherwise it starts a background download and returns the URL
 * itself. A static set of in-flight URLs stops the same URL from being fetched twice at once. A
 * URL is added to the set before its task starts and removed when the task finishes.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.os.AsyncTask;

import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class DownloadManager {
    private static Set<String> downloadingUrls = new HashSet<>();

    /**
     * Returns the cached path only if <dir>/<md5>.amr exists. In every other case (already
     * downloading, no save directory, or a new download started) the caller gets the original URL
     * back.
     */
    public static String downloadAudioFile(String url) {
        if (!downloadingUrls.contains(url)) {
            String audioFileRootDir = FileUtil.getAudioSaveFile();
            if (audioFileRootDir != null) {
                String fileName = StringUtil.getMD5Str(url);
                String absolutePath = audioFileRootDir + File.separator + fileName + ".amr";
                File audioFile = new File(absolutePath);
                if (audioFile.exists()) {
                    return absolutePath;
                } else {
                    // Downloads to the name without .amr, so the existence check above never sees
                    // a half-written file.
                    final File target = new File(FileUtil.getAudioSaveFile() + File.separator + fileName);
                    downloadingUrls.add(url);
                    AsyncTask<Void, Integer, Exception> task = new AsyncTask<Void, Integer, Exception>() {
                        protected Exception doInBackground(Void... unused) {
                            return downloadFile(url, target);
                        }

                        protected void onPostExecute(final Exception exceptionOr) {
                            onDownloaded(exceptionOr);
                        }

                        protected void onDownloaded(final Exception exceptionOr) {
                            downloadingUrls.remove(url); // if we don't remove this, we will never download this file again!
                        }
                    };
                    task.execute();
                }
            }
        }

        return url;
    }

    /**
     * Returns null on success and also on a non-200 status, which writes nothing. On an exception
     * it deletes any partial file and returns that exception.
     */
    private static Exception downloadFile(String url, File target) {
        FileOutputStream out = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(4000);
            conn.setReadTimeout(4000);
            int code = conn.getResponseCode();
            if (code == 200) {
                in = conn.getInputStream();
                out = new FileOutputStream(target);
                byte[] buffer = new byte[4096];
                int count = -1;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // Renaming only after the whole body is written gives the file its .amr name,
                // which is the name downloadAudioFile checks for.
                File endFile = new File(target.getAbsolutePath() + ".amr");
                target.renameTo(endFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (target.exists()) {
                target.delete();
            }
            return e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                IoUtils.close(in);
            }
            if (out != null) {
                IoUtils.close(out);
            }
        }
        return null;
    }

}

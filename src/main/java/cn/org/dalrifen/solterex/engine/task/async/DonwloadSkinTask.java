/*
 * Downloads a skin package over HTTP into the skin directory, records its metadata, and then asks
 * SkinManager to load it. doInBackground expects four string parameters in this order: URL, skin
 * name, thumbnail background value and package size. It downloads only when the requested name
 * differs from the stored custom skin name. After a successful download it deletes the previous
 * skin's files unless that skin was skin_default. The result is the new skin name, or null when
 * nothing was downloaded, and onPostExecute passes it straight to loadSkin.
 */
package cn.org.dalrifen.solterex.engine.task.async;

import android.app.Activity;
import android.os.AsyncTask;

import cn.org.solterex.android_skin_lib.SkinManager;
import cn.org.solterex.android_skin_lib.constant.SkinConfig;
import cn.org.solterex.android_skin_lib.utils.SkinFileUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载皮肤的异步任务
 */

public class DonwloadSkinTask extends AsyncTask<String, Void, String> {

    WeakReference<Activity> activityRef;

    public DonwloadSkinTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns true only after a 200 response has been streamed completely to the file and the skin
     * info saved; non-200 codes, MalformedURLException and IOException all yield false.
     */
    private boolean downloadSkin(String urlStr, String skinName, String thumBackground, String packageSize) {
        URL url;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(3000);
            int code = connection.getResponseCode();
            if (code == 200) {
                String skinDirPath = SkinFileUtils.getSkinDir(activityRef.get());
                File skinFile = new File(skinDirPath + File.separator + skinName);
                String skinDirCanonical = new File(skinDirPath).getCanonicalPath();
                // Comparing canonical paths rejects names that resolve outside the skin directory,
                // for example ../x, before any file is opened.
                if (!skinFile.getCanonicalPath().startsWith(skinDirCanonical + File.separator)) {
                    return false;
                }
                fileOutputStream = new FileOutputStream(skinFile);
                inputStream = connection.getInputStream();
                int len = -1;
                byte[] buffer = new byte[2048];
                // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
                //保存皮肤的信息
                SkinConfig.saveSkinInfo(activityRef.get(), skinName, Long.valueOf(thumBackground), Long.valueOf(packageSize));
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every return path, including the early false returns.
            if (connection != null) {
                connection.disconnect();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected String doInBackground(String... params) {

        // Captured before downloadSkin runs so that the previous skin's files can be cleared
        // afterwards.
        String oldSkinName = SkinConfig.getCustomSkinName(activityRef.get());

        String url = params[0];
        String skinName = params[1];
        String thumBackground = params[2];
        String packageSize = params[3];
        //当前皮肤和要下载的皮肤不同的时候才进行下载
        String saveSkinName = SkinConfig.getCustomSkinName(activityRef.get());
        if (!saveSkinName.equals(skinName)) {
            //下载

            if (downloadSkin(url, skinName, thumBackground, packageSize)) {
                //已保存非默认的自定义皮肤时，清除之前的皮肤文件
                if (!oldSkinName.equals("skin_default")) {
                    LogUtils.log("isOldVersion: delete");
                    SkinFileUtils.clear(activityRef.get(), oldSkinName);
                }
                return skinName;
            }

        }
        return null;
    }

    @Override
    protected void onPostExecute(String skinName) {
        SkinManager.getInstance().loadSkin(skinName);
    }
}

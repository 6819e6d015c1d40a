/*
 * Saves a bitmap to the device gallery off the main thread, showing the activity's progress dialog
 * before the work and a success or failure toast after it. The background step first inserts the
 * image through MediaStore and, only if that call throws, writes a JPEG file into the poster cache
 * directory instead. Both paths return a string, and the UI step treats any non-empty string as
 * success. The activity is held weakly, so each step returns early once it has been collected.
 */
package cn.org.dalrifen.solterex.engine.task.async;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.cache.SDCardCache;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 保存海报到相册
 */

public class CompressPosterTask extends AsyncTask<Bitmap, Void, String> {

    private WeakReference<BaseActivity> activityRef;

    public CompressPosterTask(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    @Override
    protected String doInBackground(Bitmap... params) {
        String result = null;
        // Without mounted external storage nothing is saved and null is returned, which leads to
        // the failure toast.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            BaseActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            String filename = System.currentTimeMillis() + ".jpg";
            Bitmap compressBitmap = params[0];
            try {
                // insertImage returns the new content URI as a string, or null; a null return is
                // passed on unchanged and does not trigger the file fallback.
                result = MediaStore.Images.Media.insertImage(activity.getContentResolver(), compressBitmap, filename, null);
            } catch (Exception e) {
                e.printStackTrace();
                result = saveBitmapToFile(filename, compressBitmap);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The progress dialog is closed on success and on failure; the toast says which.
        activity.closeProgressDlg();
        if (!TextUtils.isEmpty(result)) {
            activity.showToast(activity.getString(R.string.save_img_success));
        } else {
            activity.showToast(R.string.save_img_fail);
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            activityRef.get().showProgressDlg();
        }
    }

    private String saveBitmapToFile(String filename, Bitmap compressBitmap) {
        String result = null;
        FileOutputStream stream = null;
        File destDir = new File(SDCardCache.LOG_POSTER);
        // Writes only if the directory already exists or can be created; createNewFile returns
        // false for an existing name, which leaves result null.
        if (destDir.exists() && destDir.isDirectory() || destDir.mkdirs()) {
            File picture = new File(destDir, filename);
            try {
                if (picture.createNewFile()) {
                    stream = new FileOutputStream(picture);
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // Full-quality JPEG; the absolute path serves as the non-empty success value.
                    result = picture.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


}

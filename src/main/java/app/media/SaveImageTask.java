/*
 * Saves a bitmap as a JPEG in the background, showing progress before the work and a toast
 * afterwards. It first inserts the image into the system gallery through MediaStore. If that
 * throws, it writes the file into PathConfig.imageSaveDir with saveBitmapToFile. The activity is
 * held weakly, and each callback returns early when it is gone.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.config.PathConfig;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
    public WeakReference<BaseActivity> activityRef;

    public SaveImageTask(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public String doInBackground(Bitmap... params) {
        // Stays null when the activity is gone or storage is not mounted, which leads to the
        // failure toast.
        String savedImagePath = null;
        //是否存在SD卡
        boolean sdcardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        BaseActivity activity = activityRef.get();
        if (null==activity) {
            return savedImagePath;
        }
        if (sdcardExist) {
            // The name comes from the current milliseconds, so two saves in the same millisecond
            // collide and the fallback's createNewFile refuses the second one.
            String imgFileName = System.currentTimeMillis() + ".jpg";//不带路径
            // saveBitmap为要保存的Bitmap
            Bitmap saveBitmap = params[0];
            //首选
            try {
                // 插入到系统图库
                savedImagePath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), saveBitmap, imgFileName, null);
            } catch (Exception e) {
                //未插入到系统图库的情况
                e.printStackTrace();
                // The fallback runs only when insertImage throws; a null return from insertImage
                // is passed on as failure.
                savedImagePath = saveBitmapToFile(imgFileName, saveBitmap);//返回创建文件的路径
            }
        }
        return savedImagePath;
    }

    @Override
    public void onPostExecute(String savedImagePath) {
        BaseActivity activity = activityRef.get();
        if(null==activity){
            return;
        }
        // Empty and null both count as failure; the progress shown in onPreExecute is hidden
        // either way.
        activity.hideProgress();
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(savedImagePath)) {
            activity.showToast(activity.getString(R.string.save_image_toast));
        } else {
            activity.showToastRes(R.string.save_image_failed_toast);
        }
    }

    public final String saveBitmapToFile(String imgFileName, Bitmap saveBitmap) {
        File dir = new File(PathConfig.imageSaveDir);
        // mkdirs fails, for example, when a plain file already occupies the path, and the method
        // then returns null.
        if (!dir.exists() || !dir.isDirectory()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        File file = new File(dir, imgFileName);
        // an already existing file is not overwritten
        try {
            // createNewFile returns false if the file already exists.
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Returning inside the try still runs the finally block, which closes the stream.
            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Progress is not shown when the activity is gone or finishing.
        if (null == activityRef.get() || activityRef.get().isFinishing()) {
            return;
        }
        activityRef.get().showProgress();
    }
}

/*
 * Groups version-dependent Android workarounds behind SDK checks: saving an image to the gallery,
 * moving old video files, refreshing an action mode, and resetting the orientation of translucent
 * activities on Android 8.0. Gallery saving goes through refreshImage2Album. On Q and later it
 * copies the file into a pending MediaStore row and then clears the pending flag. Below Q it asks
 * the media scanner to index the file where it lies. Video moving runs on a background thread and
 * flags itself in isMovingVideo for its whole run, and the Android 8.0 helpers use reflection and
 * do nothing further when it fails.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.ActionMode

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.cache.SDCardCache

import java.io.File
import java.io.FileInputStream

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

object AndroidVersionAdapter {
    private const val DISPLAY_NAME_KEY = MediaStore.MediaColumns.DISPLAY_NAME
    /**
     * Column written only on Q and later; 1 keeps the new image hidden from other apps while its
     * bytes are written, and 0 publishes it.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private const val IS_PENDING_KEY = "is_pending"

    /**
     * Volume passed to getContentUri, recomputed on each read, picking the primary external volume
     * on Q and later.
     */
    private val VOLUME_NAME: String
        get() = if (isHigherP()) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun isHigherP(): Boolean {
        // Greater than P means API 29 (Q) or newer, which matches the annotation.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    }

    @JvmStatic
    fun isHigherR(): Boolean {
        // Greater than R means API 31 or newer.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R
    }

    object VERSION_11 {
        /**
         * Set true just before the background move starts and false once moveVideos returns,
         * including after a caught failure.
         */
        @JvmStatic
        var isMovingVideo = false

        /**
         * 刷新图库
         */
        private fun scanImageFile(path: String?): Boolean {
            if (path == null || path.isEmpty()) {
                LogUtils.log("相册：path为空")
                return false
            }
            val scanPath = arrayOf(path)
            run {
                // The MIME type is built from whatever FileUtil.getImgSuffixName returns for the
                // path, so a suffix of png gives image/png.
                val scanType = arrayOf("image/" + FileUtil.getImgSuffixName(path))
                // The scan runs asynchronously, so returning true only means it was requested; its
                // outcome reaches only the log through logScanResult, where uri may be null.
                MediaScannerConnection.scanFile(DSApplication.mCtx, scanPath, scanType) { scannedPath, uri ->
                    logScanResult(scannedPath, uri)
                }
            }
            return true
        }

        private fun logScanResult(path: String, uri: Uri?) {
            LogUtils.log("相册：$path = $uri")
        }

        /**
         * 刷新图库
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun insertImageToMediaStore(
                context: Context?,
                srcPath: String?
        ): Boolean {
            val app = context?.applicationContext
            val resolver = app?.contentResolver ?: return false

            // The display name is the current epoch millis, a dot and the suffix, so 1000 millis
            // and png give 1000.png.
            val imgName = System.currentTimeMillis().toString() + "." + FileUtil
                    .getImgSuffixName(srcPath)
            val values = ContentValues()
            values.put(DISPLAY_NAME_KEY, imgName)
            values.put(IS_PENDING_KEY, 1)

            // Places the image under Pictures/<app name> in shared storage.
            values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + DSApplication.mCtx.getString(R.string.app_name)
            )
            val media = MediaStore.Images.Media.getContentUri(VOLUME_NAME)
            // A null insert result or a null output stream returns false before any bytes are
            // copied.
            val collection = resolver.insert(media, values)
                    ?: run {
                        LogUtils.log("相册插入数据失败")
                        return false
                    }
            //获取Uri后，将原始文件的内容填充到媒体文件中
            val os = resolver.openOutputStream(collection) ?: run {
                LogUtils.log("获取文件流失败")
                return false
            }

            //使用IO流将图片复制到对应的媒体文件中
            var `is`: FileInputStream? = null
            var fileCopyResult: Boolean
            try {
                // A null srcPath throws here and, like any read or write failure, lands in the
                // catch, so the method returns false.
                `is` = FileInputStream(File(srcPath!!))
                val buff = ByteArray(1024)
                var len = `is`.read(buff)
                // read returns -1 at end of file; each pass writes exactly the len bytes just read
                // into the 1024-byte buffer.
                while (len > -1) {
                    os.write(buff, 0, len)
                    len = `is`.read(buff)
                }

                // After the copy, values is emptied so that the update touches only the pending
                // column, and setting it to 0 makes the image visible.
                if (isHigherP()) {
                    values.clear()
                    values.put(IS_PENDING_KEY, 0)
                    resolver.update(collection, values, null, null)
                }

                fileCopyResult = true
                LogUtils.log("拷贝成功")
            } catch (e: Exception) {
                fileCopyResult = false
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try block, so a failure closing one neither
                // skips the other nor changes the result.
                try {
                    `is`?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    os.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return fileCopyResult
        }

        @Suppress("unused")
        fun imageExistP(context: Context?, name: String?): Boolean {
            // Returns true only on Q and later, when some MediaStore image row has exactly the
            // given display name; any null input or a null cursor gives false.
            if (!isHigherP()) {
                return false
            }
            if (name == null) {
                return false
            }
            val app = context?.applicationContext ?: return false

            val resolver = app.contentResolver ?: return false

            var ret = false
            resolver.query(
                    MediaStore.Images.Media.getContentUri(VOLUME_NAME),
                    arrayOf(DISPLAY_NAME_KEY),
                    "$DISPLAY_NAME_KEY = ?",
                    arrayOf(name),
                    null
            )?.let { cursor ->
                val count = cursor.count
                // Only the row count is needed, so the cursor is closed before the count is
                // compared.
                cursor.close()

                if (count > 0) {
                    ret = true
                }
            } ?: run {
                ret = false
            }

            return ret
        }

        fun refreshImage2Album(
                context: Context?,
                srcFilePath: String?
        ): Boolean {
            // Q and later copy the file into MediaStore, while older versions scan it in place and
            // leave the file where it is.
            return if (isHigherP()) {
                insertImageToMediaStore(context, srcFilePath)
            } else {
                scanImageFile(srcFilePath)
            }
        }

        /**
         * 将旧视频目录中的文件迁移到新的根目录下
         */
        @JvmStatic
        fun moveVideoFileR() {
            try {
                val rootOld = SDCardCache.VIDEO_DIR_OLD
                val rootOldDir = File(rootOld)
                // With no old directory there is nothing to move, and isMovingVideo is left
                // untouched.
                if (!rootOldDir.exists()) {
                    LogUtils.log("迁移视频：不需要")
                    return
                }
                isMovingVideo = true
                // The walk and the renames run on Anko's background executor, so this returns
                // before any file has moved.
                doAsync {
                    moveVideos(rootOldDir, this)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        /**
         * Recursively collects regular files, depth first; directories themselves are never
         * returned, and a directory that cannot be listed contributes nothing.
         */
        private fun listAllFiles(dir: File): List<File> {
            val result: MutableList<File> = mutableListOf()
            val files = dir.listFiles()
            if (files == null) {
                return result
            } else {
                for (temp in files) {
                    if (temp.isDirectory) {
                        result.addAll(listAllFiles(temp))
                    } else {
                        result.add(temp)
                    }
                }
            }
            return result
        }
        private fun moveVideos(rootOldDir: File, context: AnkoAsyncContext<*>) {
            try {
                LogUtils.log("迁移视频：开始")
                val allFiles: List<File> = listAllFiles(rootOldDir)

                allFiles.forEach { file: File ->
                    val srcParent = file.parentFile!!.absolutePath
                    // Rebuilds the target folder by swapping the old root for the new one in the
                    // parent path, so with roots /a/old and /a/new, /a/old/x/v.mp4 moves into
                    // /a/new/x.
                    val path = srcParent.replace(SDCardCache.ROOT_OLD, SDCardCache.ROOT)
                    val parentDir = File(path)
                    if (!parentDir.exists()) {
                        parentDir.mkdirs()
                    }

                    val newFile = File(parentDir, file.name)
                    // renameTo returns false instead of throwing when a move fails, so that file
                    // is only logged and the loop goes on; the old folders stay in place.
                    val retMv = file.renameTo(newFile)
                    LogUtils.log("迁移视频：[$retMv] ${file.absolutePath} -> ${newFile.absolutePath}")
                }
                LogUtils.log("迁移视频：结束")
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            isMovingVideo = false
        }
    }

    object VERSION_12 {
        @JvmStatic
        fun showActionModeItem(mode: ActionMode?) {
            if (mode == null) {
                return
            }
            // Invalidation happens only on API 31 and newer; on R and older the call does nothing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                return
            }
            mode.invalidate()
        }
    }

    object ANDROID_8 {
        /**
         * 通过反射调用 ActivityInfo.isTranslucentOrFloating 判断窗口是否透明或浮动
         */
        private fun isTranslucent(activity: Activity): Boolean {
            var ret = false
            try {
                // Reads the internal Window styleable array so the activity's theme attributes can
                // be passed to the hidden static ActivityInfo.isTranslucentOrFloating; any failure
                // is logged and gives false.
                val styleableClass = Class.forName("com.android.internal.R\$styleable")
                val windowField = styleableClass.getField("Window")
                val styleableRes = windowField[null] as IntArray
                val typedArray = activity.obtainStyledAttributes(styleableRes)
                val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating",
                        TypedArray::class.java)
                method.isAccessible = true
                ret = method.invoke(null, typedArray) as Boolean
                method.isAccessible = false
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return ret
        }
        @JvmStatic
        fun isTransparentO(activity: Activity?): Boolean {
            if (activity == null) {
                return false
            }

            // The SDK check comes first, so the reflection in isTranslucent runs only on API 26.
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
                true
            } else {
                false
            }
        }

        /**
         * Android 8.0 上透明的 Activity 通过反射将其屏幕方向重置为未指定
         */
        @JvmStatic
        fun fixOrientation(activity: Activity?) {
            if (activity == null) {
                return
            }

            if (!isTransparentO(activity)) {
                return
            }
            try {
                // Writes SCREEN_ORIENTATION_UNSPECIFIED into the activity's private mActivityInfo,
                // only for a translucent or floating activity on API 26; a reflection failure is
                // just logged.
                val field = Activity::class.java.getDeclaredField(
                        "mActivityInfo"
                )
                field.isAccessible = true
                val activityInfo = field[activity] as ActivityInfo
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }
}

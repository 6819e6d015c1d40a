/*
 * Groups Android version-dependent helpers as nested objects that share the SDK checks and the
 * volume name defined at the top. GalleryImageSaver copies an image file into the MediaStore on
 * API 29 and above, or asks the media scanner to index it in place on older versions. It can also
 * look an image up by display name. It moves videos from the old cache root to the new one on a
 * background thread and exposes a migrating flag while that runs. The other objects reset a locked
 * orientation on API 26 translucent activities, refresh an ActionMode on API 31 and above, and
 * gate notification posting on the notification permission.
 */
package cn.org.dalrifen.solterex.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.ActionMode
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.cache.SDCardCache
import java.io.File
import java.io.FileInputStream
import org.jetbrains.anko.doAsync

/**
 * 媒体库相关逻辑使用这个类操作
 */
object MediaStoreUtils {
    /**
     * Marks an inserted row as still being written; while it is 1 the entry is hidden from other
     * apps, and saveImageToMediaStore sets it back to 0 after copying.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    const val IS_PENDING_COLUMN = MediaStore.Images.Media.IS_PENDING
    const val DISPLAY_NAME_COLUMN = MediaStore.Images.Media.DISPLAY_NAME

    /**
     * Evaluated on every read, so the MediaStore volume follows the running SDK: the primary
     * external volume on API 29 and above, the generic external volume before that.
     */
    private val volumeName: String
        get() = if (isAtLeastQ) {
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        } else {
            MediaStore.VOLUME_EXTERNAL
        }

    /**
     * SDK_INT > 28 means API 29 (Q) or later; the annotation lets lint accept Q-only calls guarded
     * by this check.
     */
    @get:ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    @get:JvmStatic
    val isAtLeastQ: Boolean get() = Build.VERSION.SDK_INT > 28

    @get:JvmStatic
    val isAtLeastR: Boolean get() = Build.VERSION.SDK_INT > 30

    object ActivityOrientationHelper {
        /**
         * Android 8.0 上透明或浮动的 Activity 锁定方向时，
         * 通过反射重置旋转方向，让 Android 系统自动控制
         */
        @JvmStatic
        fun unlockOrientation(activity: Activity?) {
            // Any reflection failure, such as a missing or hidden field, is logged and the
            // orientation is left unchanged.
            try {
                //ScreenOrientation 适配
                if (isOrientationLockedOreo(activity)) {
                    // Writes the hidden mActivityInfo field directly so the activity's declared
                    // orientation becomes unspecified, then restores the accessibility flag.
                    Activity::class.java.getDeclaredField("mActivityInfo").run {
                        isAccessible = true
                        (get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        isAccessible = false
                    }
                }
            } catch (e: Exception) {
                LogUtils.logException(e)
            }
        }

        /**
         * True only on API 26 exactly, and only for a non-null activity whose window theme is
         * translucent or floating.
         */
        @JvmStatic
        fun isOrientationLockedOreo(activity: Activity?): Boolean = activity != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)

        /**
         * Resolves the internal Window styleable attribute array against the activity's theme and
         * passes the resulting TypedArray to the hidden static
         * ActivityInfo.isTranslucentOrFloating; any exception leaves the result false.
         */
        fun isTranslucentOrFloating(activity: Activity): Boolean {
            var result = false
            try {
                val args = Class.forName("com.android.internal.R\$styleable").run {
                    getField("Window").get(null)
                }.let {
                    it as IntArray
                    arrayOf(activity.obtainStyledAttributes(it))
                }
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java).run {
                    isAccessible = true
                    result = invoke(null, *args) as Boolean
                    isAccessible = false
                }
            } catch (e: Exception) {
                LogUtils.logException(e)
            }
            return result
        }
    }

    /**
     * 保存图片到系统相册，以及迁移旧目录中的视频
     */
    object GalleryImageSaver {
        /**
         * Set true before the background migration starts and false when it finishes, including
         * after an error caught inside; other code reads it through isMigrating.
         */
        private var migrating = false

        @JvmStatic
        fun setMigrating(value: Boolean) {
            migrating = value
        }

        @get:JvmStatic
        val isMigrating: Boolean
            get() = migrating

        @JvmStatic
        fun reset() {
        }

        /**
         * 迁移视频：把旧根目录下的视频文件移动到新根目录下对应的位置
         */
        @JvmStatic
        fun migrateVideos() {
            // Returns at once when the old video directory is missing, so the flag is never raised
            // in that case; otherwise the moves run off the calling thread, and this method
            // returns before they finish.
            try {
                val oldVideoPath = SDCardCache.VIDEO_DIR_OLD
                val oldVideoDir = File(oldVideoPath)
                if (!oldVideoDir.exists()) {
                    LogUtils.logInfo("迁移视频：不需要")
                    return
                }
                setMigrating(true)
                doAsync {
                    try {
                        LogUtils.logInfo("迁移视频：开始")
                        listFilesRecursively(oldVideoDir).forEach {
                            val oldVideoParent = it.parentFile!!
                            // Maps each file's folder by swapping ROOT_OLD for ROOT in its
                            // absolute path, which keeps the subfolder layout: a file in
                            // ROOT_OLD/x/y goes to ROOT/x/y, and missing folders are created
                            // first.
                            val newVideoParent = oldVideoParent.absolutePath.replace(SDCardCache.ROOT_OLD, SDCardCache.ROOT)
                            val newVideoParentDir = File(newVideoParent)
                            if (!newVideoParentDir.exists()) {
                                newVideoParentDir.mkdirs()
                            }
                            val newVideo = File(newVideoParentDir, it.name)
                            // renameTo returns false rather than throwing when a move fails, so
                            // that file stays in the old tree and the loop goes on; the result is
                            // only logged.
                            val result = it.renameTo(newVideo)
                            LogUtils.logInfo("迁移视频：[$result] ${it.absolutePath} -> ${newVideo.absolutePath}")
                        }
                        LogUtils.logInfo("迁移视频：结束")
                    } catch (e: Exception) {
                        LogUtils.logException(e)
                    }
                    setMigrating(false)
                }
            } catch (e: Exception) {
                LogUtils.logException(e)
            }
        }

        /**
         * A depth-first walk that returns only regular files; a directory whose listFiles returns
         * null, because it is unreadable or not a directory, adds nothing.
         */
        fun listFilesRecursively(dir: File): List<File> {
            val result = mutableListOf<File>()
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    val results = listFilesRecursively(it)
                    result.addAll(results)
                } else {
                    result.add(it)
                }
            }
            return result
        }

        /**
         * On API 29 and above the file is copied into the MediaStore; below that it is only
         * indexed where it already lies.
         */
        fun saveImage(context: Context?, path: String?): Boolean =
            if (isAtLeastQ) {
                saveImageToMediaStore(context, path)
            } else {
                scanImageFile(path)
            }

        /**
         * Returns true as soon as the scan is requested; the scanner runs asynchronously, and its
         * result only reaches the logging callback. The MIME type is image/ followed by the
         * extension that StorageUtils returns.
         */
        fun scanImageFile(path: String?): Boolean {
            if (path.isNullOrEmpty()) {
                LogUtils.logInfo("相册：path为空")
                return false
            }
            val mimeType = "image/${StorageUtils.getFileExtension(path)}"
            MediaScannerConnection.scanFile(DSApplication.appContext, arrayOf(path), arrayOf(mimeType)) { s, uri ->
                LogUtils.logInfo("相册：$s = $uri")
            }
            return true
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        fun saveImageToMediaStore(context: Context?, path: String?): Boolean {
            context ?: return false
            val applicationContext = context.applicationContext ?: return false
            val resolver = applicationContext.contentResolver ?: return false
            // The gallery entry is named by the current time in milliseconds plus the source
            // extension, not by the source file name.
            val fileName = "${System.currentTimeMillis()}.${StorageUtils.getFileExtension(path)}"

            // 在相册中插入一条待写入的记录
            val values = ContentValues().apply {
                put(DISPLAY_NAME_COLUMN, fileName)
                put(IS_PENDING_COLUMN, 1)
                // Places the file under Pictures/<app name> in shared storage.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + DSApplication.appContext.getString(R.string.app_name))
            }
            val outputImageUri = resolver.insert(MediaStore.Images.Media.getContentUri(volumeName), values)
            if (outputImageUri == null) {
                LogUtils.logInfo("相册插入数据失败")
                return false
            }
            val outputStream = resolver.openOutputStream(outputImageUri)
            if (outputStream == null) {
                LogUtils.logInfo("获取文件流失败")
                return false
            }
            var iStream: FileInputStream? = null
            try {
                // A null path throws here and is caught below, so the method returns false.
                iStream = File(path!!).inputStream()
                // Copies in 1024-byte chunks until read returns -1 at end of file; a short final
                // read writes only len bytes.
                val buf = ByteArray(1024)
                var len = iStream.read(buf)
                while (len > -1) {
                    outputStream.write(buf, 0, len)
                    len = iStream.read(buf)
                }
                if (isAtLeastQ) {
                    // 写入完成，取消待定状态
                    values.clear()
                    values.put(IS_PENDING_COLUMN, 0)
                    resolver.update(outputImageUri, values, null, null)
                }
                LogUtils.logInfo("拷贝成功")
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                // Each stream is closed in its own try, so a failing close cannot skip the other.
                if (iStream != null) {
                    try {
                        iStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 判断是否制定图片存在于公共相册
         */
        fun isImageInGallery(context: Context?, filename: String?): Boolean {
            // Below API 29 this always reports false without querying.
            if (!isAtLeastQ) {
                return false
            }
            if (filename == null) {
                return false
            }
            context ?: return false
            val applicationContext = context.applicationContext ?: return false
            applicationContext.contentResolver?.run {
                val sortOrder = null
                // Matches DISPLAY_NAME exactly, with the name bound as a selection argument; only
                // the row count matters, so just one column is projected.
                val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ?"
                val projection = arrayOf(
                    MediaStore.Images.Media.DISPLAY_NAME
                )
                query(MediaStore.Images.Media.getContentUri(volumeName), projection, selection, arrayOf(filename), sortOrder)
            }?.run {
                // The cursor is closed before the result is decided; a null cursor or zero rows
                // falls through to false.
                val count = count
                close()
                if (count > 0) {
                    return true
                }
            }
            return false
        }
    }

    object ActionModeHelper {
        @JvmStatic
        fun invalidateActionMode(mode: ActionMode?) {
            // Android 12 及以上刷新 ActionMode
            if (Build.VERSION.SDK_INT > 30) {
                mode?.invalidate()
            }
        }
    }

    object NotificationHelper {
        fun postNotificationSafely(postNotification: () -> Unit) {
            // From API 33 the POST_NOTIFICATIONS permission is checked first, and without it the
            // lambda never runs; older versions post directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(AppEngine.getInstance().application, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.logWarn("发送通知缺少 POST_NOTIFICATIONS 权限！")
                    return
                }
            }
            // Only a SecurityException thrown by the lambda is logged and swallowed; any other
            // exception reaches the caller.
            try {
                postNotification()
            } catch (e: SecurityException) {
                LogUtils.logException(e)
            }
        }
    }
}

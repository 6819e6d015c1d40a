/*
 * Lets Flutter pick files through the system document picker and returns cached copies of them
 * over a method channel. pickFiles stores the channel result and launches the picker. processFiles
 * takes the returned Intent, copies each chosen URI into the app cache on an IO coroutine and
 * passes the list to sendResult. sendResult replies on the UI thread. pendingResult is the state
 * shared by these steps, so a second pick started before the first is answered replaces the first
 * result.
 */
package cn.org.dalrifen.solterex.ai

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import io.flutter.plugin.common.MethodChannel
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ext.getString4
import thread.ThreadUtils

/**
 * 系统文件选择与缓存处理器
 */
class FilePickerHandler(
    private val appContext: Context,
    private val launcher: ActivityResultLauncher<Intent>
) {

    private val tag = "拷贝"
    /**
     * The Flutter call waiting for an answer. It is set by pickFiles and cleared after sendResult
     * sends a success reply.
     */
    private var pendingResult: MethodChannel.Result? = null

    fun pickFiles(
        allowMultiple: Boolean,
        types: List<String>,
        result: MethodChannel.Result
    ) {
        pendingResult = result
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (types.size == 1) types[0] else "*/*"
            if (types.size > 1) {
                putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }

        if (!SystemUtils.canResolveIntent(intent)) {
            LogUtils.log("设备不支持的意图：Intent.ACTION_OPEN_DOCUMENT")
            // Fallback for devices without a document provider: GET_CONTENT limited to local
            // files, with a "multi-pick" extra alongside EXTRA_ALLOW_MULTIPLE.
            intent.apply {
                action = Intent.ACTION_GET_CONTENT
                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                putExtra("multi-pick", allowMultiple)
            }
        }

        // If neither action resolves, the call is answered at once with a null success, so Flutter
        // does not wait for a picker that never opens.
        if (!SystemUtils.canResolveIntent(intent)) {
            ToastUtils.showResToast(R.string.mo_corp_select_file_error)
            pendingResult?.success(null)
            return
        }
        val chooser = Intent.createChooser(intent, getString4(R.string.mo_corp_select_file))
        launcher.launch(chooser)
    }

    /**
     * Multiple selections arrive in clipData and are preferred over data. A null Intent or one
     * carrying no URI answers with an error. URIs that fail to copy are dropped, so a pick can
     * still succeed with an empty list.
     */
    fun processFiles(data: Intent?) {
        CoroutineScope(Dispatchers.IO).launch {
            val picked = ArrayList<PickedFile>()
            val intentData = data
            if (intentData == null) {
                sendResult(null)
                return@launch
            }
            val clip = intentData.clipData
            if (clip != null) {
                for (index in 0 until clip.itemCount) {
                    addPickedFile(clip.getItemAt(index).uri!!, picked)
                }
                sendResult(picked)
                return@launch
            }
            val uri = intentData.data
            if (uri != null) {
                addPickedFile(uri, picked)
                sendResult(picked)
                return@launch
            }
            sendResult(null)
        }
    }

    private fun addPickedFile(uri: Uri, picked: ArrayList<PickedFile>) {
        val path = copyToCache(appContext, uri, false)
        if (path != null) {
            picked.add(path)
        }
    }

    /**
     * Replies are posted to the UI thread because Flutter method channel results must be answered
     * on the platform thread. A null result sends error "-1". Otherwise, the list elements that
     * are not PickedFile are skipped.
     */
    fun sendResult(result: Any?) {
        ThreadUtils.runOnUiThread {
            if (result == null) {
                pendingResult?.error("-1", "没有选择文件", null)
            } else {
                pendingResult?.let { channelResult ->
                    when (result) {
                        is String -> channelResult.success(mapOf("files" to result))
                        is ArrayList<*> -> {
                            val files = result.mapNotNull { (it as? PickedFile)?.toMap() }
                            channelResult.success(mapOf("files" to files))
                        }
                        else -> channelResult.success(mapOf("files" to null))
                    }
                }
                pendingResult = null
            }
        }
    }

    /**
     * 拷贝
     * @param context 上下文
     * @param uri 文件Uri
     * @param loadDataToMemory 是否读取数据
     */
    fun copyToCache(context: Context, uri: Uri, loadDataToMemory: Boolean): PickedFile? {
        // Each call gets its own folder, cacheDir/file_picker/<current millis>/<display name>.
        // When no name is found, the fallback name "unamed" is used.
        val fileBuilder = PickedFile.Builder()
        //获取文件名
        var fileName = getDisplayName(uri, context)
        //拼接拷贝路径
        val folderPath = context.cacheDir.absolutePath + "/file_picker/" + System.currentTimeMillis()
        val cachePath = (folderPath + "/" + (fileName
            ?: "unamed"))
        val file = File(cachePath)
        //拷贝路径必须位于缓存目录内
        if (!isInsideFolder(file, File(folderPath))) {
            Log.e(tag, "Invalid file name: $fileName")
            return null
        }
        //文件不存在执行拷贝
        if (!file.exists()) {
            var fileOutputStream: FileOutputStream? = null
            var fileInputStream: InputStream? = null
            try {
                file.parentFile?.mkdirs()
                //获取输入流
                fileInputStream = context.contentResolver.openInputStream(uri)
                //组装输出流
                fileOutputStream = FileOutputStream(file)
                val outputStream = BufferedOutputStream(fileOutputStream)
                val buffer = ByteArray(8192)
                var count: Int
                // Copies in 8 KB chunks until read returns -1. Any failure returns null, so the
                // file is left out of the picked list.
                while (fileInputStream!!.read(buffer).also { count = it } >= 0) {
                    //写出文件流
                    outputStream.write(buffer, 0, count)
                }
                //刷新缓冲
                outputStream.flush()
            } catch (e: Exception) {
                Log.e(tag, "Failed to retrieve and cache file: ${e.message}", e)
                return null
            } finally {
                // The descriptor is synced before the stream is closed so the copied bytes reach
                // storage before the path is handed out.
                try {
                    //同步缓存数据
                    fileOutputStream?.fd?.sync()
                    //关闭文件输出流
                    fileOutputStream?.close()
                    //关闭文件输入流
                    fileInputStream?.close()
                } catch (ex: IOException) {
                    Log.e(tag, "Failed to close file streams: ${ex.message}", ex)
                }
            }
        }
        //读取文件内容到内存
        if (loadDataToMemory) {
            readFileBytes(file, fileBuilder)
        }
        //封装
        fileBuilder.setPath(cachePath).setName(fileName).setUri(uri).setSize(file.length())
        return fileBuilder.build()
    }

    /**
     * 判断文件是否位于指定目录内
     */
    private fun isInsideFolder(file: File, folder: File): Boolean {
        return try {
            // The separator is appended so a sibling such as ".../123abc" does not count as inside
            // ".../123".
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: IOException) {
            Log.e(tag, "Failed to resolve file path: ${e.message}", e)
            false
        }
    }

    /**
     * 获取真实文件名
     */
    private fun getDisplayName(uri: Uri, context: Context): String? {
        var displayName: String? = null
        try {
            // For content URIs, the provider's DISPLAY_NAME is used. Otherwise, or when the query
            // yields nothing, the last path segment is used, e.g. "/sdcard/doc/a.txt" gives
            // "a.txt".
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    displayName = if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    } else {
                        null
                    }
                }
            }
            if (displayName == null) {
                val segments = uri.path ?: return null
                return segments.substringAfterLast('/')
            }
        } catch (e: Exception) {
            // Any failure logs and returns whatever name was found so far, which copyToCache then
            // replaces with its fallback name.
            Log.e(tag, "Failed to handle file name: $e")
        }
        return displayName
    }

    /**
     * 读取文件内容
     */
    private fun readFileBytes(file: File, fileBuilder: PickedFile.Builder) {
        try {
            // The array is sized from the file length cast to Int. It is handed to the builder
            // even when the read step logs an exception.
            val length = file.length().toInt()
            val bytes = ByteArray(length)
            //读取文件流
            try {
                val inputStream = BufferedInputStream(FileInputStream(file))
                inputStream.read(bytes, 0, bytes.size)
                //关闭流
                inputStream.close()
            } catch (e: FileNotFoundException) {
                Log.e(tag, "File not found: ${e.message}", null)
                //读取文件异常
            } catch (e: IOException) {
                Log.e(tag, "Failed to close file streams: ${e.message}", null)
            }
            //写入内存
            fileBuilder.setBytes(bytes)
        } catch (e: Exception) {
            Log.e(tag, "Failed to load bytes into memory with error $e. Probably the file is too big to fit device memory. Bytes won't be added to the file this time.")
        }
    }

}

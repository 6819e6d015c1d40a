/*
 * Collects logging helpers in one singleton object. The many short aliases at the end forward to
 * logMessage, logTaggedMessage, logException or writeToFile, and logDefault and logMessage in turn
 * forward to the tag-taking variants. writeToFile appends time-stamped lines to a file under the
 * app's external cache directory. reportCrash combines buildAppInfo, which reads package and
 * device data, with fillErrorContent, which captures the stack trace, and writes the resulting
 * CrashReport2 as JSON through writeToFile. logChunked splits long text into byte-limited pieces
 * and sends each one to Logcat through logByLevel.
 */
package cn.org.dalrifen.solterex.utils

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.device.DeviceIdHelper
import app.model.CrashReport2
import cn.org.dalrifen.solterex.engine.AppEngine
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object LogUtils {
    const val TAG = "LogUtils"
    // 单条 Logcat 输出的最大字节数
    const val CHUNK_SIZE = 4000
    /**
     * Both names are read on every writeToFile call, so changing them redirects later writes.
     */
    var logFileName = "log.txt"
    var logDir = "log"

    @JvmStatic
    fun logDefault(msg: String?) {
        logTagged(TAG, msg)
    }

    @JvmStatic
    fun logTagged(
        tag: String?,
        message: String?
    ) {
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        if (e == null) {
            logMessage("错误对象为null")
        }
    }

    @JvmStatic
    fun logMessage(msg: String?) {
        logTaggedMessage(TAG, msg)
    }

    @JvmStatic
    fun logTaggedMessage(
        tag: String?,
        message: String?
    ) {
    }

    // 将日志追加写入外部缓存目录下的日志文件
    @JvmStatic
    fun writeToFile(message: String?) {
        val context = AppEngine.getInstance().application
        // Without an application object, nothing is written and the message is dropped silently.
        if (context != null) {
            val logDirectory = File(context.externalCacheDir, logDir)
            if (!logDirectory.exists()) {
                logDirectory.mkdirs()
            }
            val logFile = File(logDirectory, logFileName)
            val prefix = AppTextUtils.formatDateTime(System.currentTimeMillis())
            // The string template renders a null message as the text null; each entry ends with a
            // newline, so appended entries stay one per line.
            val completeMessage = "$prefix -- $message\n"
            StorageUtils.writeStringToFile(completeMessage, logFile.toString(), true)
        }
    }

    fun logLazy(callback: () -> String) {
    }

    /**
     * Every field is set inside the try after getPackageInfo, so if the package lookup throws, the
     * returned report has none of them filled, not even the time.
     */
    fun buildAppInfo(): CrashReport2 {
        val crashReport2 = CrashReport2()
        val currentTimeMillis = System.currentTimeMillis()
        try {
            val packageInfo = AppEngine.getInstance().application.packageManager
                .getPackageInfo(AppEngine.getInstance().application.packageName, 0)
            crashReport2.versionCode = packageInfo.versionCode
            crashReport2.versionName = packageInfo.versionName
            crashReport2.time = formatTime(currentTimeMillis)
            crashReport2.guid = DeviceIdHelper.getDeviceId()
            crashReport2.product = Build.PRODUCT
            crashReport2.model = Build.MODEL
            crashReport2.sdk_int = Build.VERSION.SDK_INT
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return crashReport2
    }


    fun logChunked(
        logMode: String,
        tag: String,
        content: String
    ) {
        val threadName = Thread.currentThread().name
        val fullContent = "【$threadName】 $content"
        // The limit is measured in UTF-8 bytes, not characters, and the thread-name prefix counts
        // toward it.
        val contentBytes = fullContent.toByteArray(Charsets.UTF_8)
        val totalLength = contentBytes.size
        if (totalLength <= CHUNK_SIZE) {
            logByLevel(logMode, tag, fullContent)
        } else {
            var offset = 0
            // Example: 9000 bytes gives pieces at offsets 0, 4000 and 8000 with lengths 4000, 4000
            // and 1000; each piece is decoded back from its bytes.
            while (offset < totalLength) {
                // min returns the remainder only for the last piece; offset always steps by a full
                // CHUNK_SIZE, which then passes totalLength and ends the loop.
                val chunkLength = min((totalLength - offset).toDouble(), CHUNK_SIZE.toDouble())
                    .toInt()
                logByLevel(
                    logMode, tag, String(
                        contentBytes, offset, chunkLength, Charsets.UTF_8
                    )
                )
                offset += CHUNK_SIZE
            }
        }
    }

    // 根据日志等级打印
    fun logByLevel(
        level: String,
        tag: String,
        content: String
    ) {
        // Only "e" and "d" are recognised; any other level string prints nothing.
        when (level) {
            "e" -> Log.e(tag, content)
            "d" -> Log.d(tag, content)
        }
    }

    // --------------------------- 崩溃上报 ---------------------------

    /**
     * 崩溃上报
     * @param ex 异常对象
     */
    fun reportCrash(ex: Throwable) {
        // The report is filled in two steps, device data first and stack trace second, and only
        // then serialised with Gson.
        val crashReport = buildAppInfo()
        fillErrorContent(crashReport, ex)
        writeToFile(Gson().toJson(crashReport))
    }

    // 时间格式化（工具方法）
    fun formatTime(timestamp: Long): String {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // threads; the pattern joins year, month, day, hour, minute and second with hyphens.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    // 异常信息格式化
    fun fillErrorContent(crashReport: CrashReport2, ex: Throwable) {
        // The stack trace is printed into an in-memory buffer and converted to a String with the
        // platform default charset.
        val baos = ByteArrayOutputStream()
        val ps = PrintStream(baos)
        ex.printStackTrace(ps)
        val errorContent = baos.toString()
        crashReport.errorContent = errorContent
    }

    // Names the callers use; each routes to the matching call above.
    @JvmStatic
    fun log(msg: String?) = logMessage(msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = logTaggedMessage(tag, msg)

    @JvmStatic
    fun logc(msg: String?) = logMessage(msg)

    @JvmStatic
    fun logTag(tag: String?, msg: String?) = logTaggedMessage(tag, msg)

    /**
     * e and d with a Throwable, like error and logError, reach the same logException, so the level
     * in the name is not kept.
     */
    @JvmStatic
    fun e(e: Throwable?) = logException(e)

    @JvmStatic
    fun e(msg: String?) = logMessage(msg)

    @JvmStatic
    fun d(e: Throwable?) = logException(e)

    @JvmStatic
    fun d(msg: String?) = logMessage(msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = logTaggedMessage(tag, msg)

    @JvmStatic
    fun i(msg: String?) = logMessage(msg)

    @JvmStatic
    fun info(msg: String?) = logMessage(msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = logTaggedMessage(tag, msg)

    @JvmStatic
    fun logInfo(msg: String?) = logMessage(msg)

    @JvmStatic
    fun debug(msg: String?) = logMessage(msg)

    @JvmStatic
    fun logDebug(msg: String?) = logMessage(msg)

    @JvmStatic
    fun print(msg: String?) = logMessage(msg)

    @JvmStatic
    fun warn(msg: String?) = logMessage(msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = logTaggedMessage(tag, msg)

    @JvmStatic
    fun logWarn(msg: String?) = logMessage(msg)

    @JvmStatic
    fun logWarning(msg: String?) = logMessage(msg)

    @JvmStatic
    fun error(e: Throwable?) = logException(e)

    @JvmStatic
    fun error(msg: String?) = logMessage(msg)

    @JvmStatic
    fun logError(e: Throwable?) = logException(e)

    @JvmStatic
    fun logError(msg: String?) = logMessage(msg)

    @JvmStatic
    fun printException(e: Throwable?) = logException(e)

    @JvmStatic
    fun printError(e: Throwable?) = logException(e)

    /**
     * writeLog is the only alias that reaches the log file; every other one goes to logMessage,
     * logTaggedMessage or logException.
     */
    @JvmStatic
    fun writeLog(message: String?) = writeToFile(message)
}

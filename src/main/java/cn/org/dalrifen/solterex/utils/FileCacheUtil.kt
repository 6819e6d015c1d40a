package cn.org.dalrifen.solterex.utils

import android.os.SystemClock
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 文件缓存相关工具类
 */
public object FileCacheUtil {

  /**
   * A SupervisorJob keeps one failed child from cancelling the whole scope, so later launches on
   * ioScope still run after a failure reaches the handler.
   */
  @JvmField
  val ioScope: CoroutineScope = CoroutineScope(
    Dispatchers.IO
    + SupervisorJob()
    + CoroutineExceptionHandler { ctx, t -> LogUtils.logError("文件缓存出错：$ctx, $t") }
  )

  /**
   * A null object is only logged. The write runs asynchronously on IO, so the file may not exist
   * yet when this returns.
   */
  @JvmStatic fun saveObj(obj: Serializable?, path: String) {
    if (obj == null) {
      LogUtils.logInfo("保存对象为空")
      return
    }

    ioScope.launch {
      val start = SystemClock.elapsedRealtime()
      var output: ObjectOutputStream? = null
      try {
        // This overwrites any existing file at path. An exception skips the timing log but still
        // closes the stream.
        output = ObjectOutputStream(FileOutputStream(File(path)))
        output.writeObject(obj)
      } finally {
        IoUtils.close(output)
      }
      val cost = SystemClock.elapsedRealtime() - start
      LogUtils.logInfo("保存对象耗时：$cost")
    }
  }

  /**
   * The callback is invoked on the main thread, whether the read succeeds, the file is missing or
   * the read fails.
   */
  public fun <T: Serializable> readObj(path: String, result: (T?) -> Unit) {
    ioScope.launch {
      val start = SystemClock.elapsedRealtime()
      var input: ObjectInputStream? = null
      try {
        val file = File(path)
        // For a missing file, result(null) is posted to the main thread and the launch returns
        // early, skipping the timing log.
        if (!file.exists()) {
          launch(Dispatchers.Main) { result(null) }
          return@launch
        }

        input = ObjectInputStream(FileInputStream(file))
        // This is an unchecked cast. A stored object of the wrong type is not caught here and
        // fails later where T is used.
        val t = input.readObject() as T
        launch(Dispatchers.Main) { result(t) }
      } catch (e: Exception) {
        // result(null) is posted to the main thread before the exception is logged on the IO thread.
        launch(Dispatchers.Main) { result(null) }
        LogUtils.logException(e)
      } finally {
        IoUtils.close(input)
      }
      val cost = SystemClock.elapsedRealtime() - start
      LogUtils.logInfo("读取对象耗时：$cost")
    }
  }

}

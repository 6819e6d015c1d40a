package cn.org.dalrifen.solterex.download

import android.net.Uri

/**
 * 下载状态（密封类，封装下载过程中的各种状态）
 */
sealed class DownloadState {
  /** 空闲状态 */
  object Idle : DownloadState()

  /** 下载进度更新 */
  data class Progress(val progress: Int) : DownloadState()

  /**
   * 下载成功
   *
   * @param uri 下载完成后的文件 URI
   * @param mimeType 文件 MIME 类型
   */
  data class Success(val uri: Uri?, val mimeType: String?) : DownloadState()

  /**
   * 下载失败
   *
   * @param reason 错误原因
   */
  data class Error(val reason: String) : DownloadState()

  /** 下载结束 */
  object Done : DownloadState()
}

/*
 * Marks Int values that hold a guide download state, so lint checks that they come from the listed
 * constants.
 */
package app.guide

import androidx.annotation.IntDef

/**
 * 导诊单的下载状态：0 未下载，其余取 GuideManager 的 STATUS_* 值（1 下载中、2 已下载 …）
 */
@IntDef(
    0,
    GuideManager.STATUS_DOWNLOADING,
    GuideManager.STATUS_DOWNLOADED,
    GuideManager.STATUS_PAUSED,
    GuideManager.STATUS_FAILED,
    GuideManager.STATUS_WAITING_QUEUE,
    GuideManager.STATUS_CANCELLED,
    GuideManager.STATUS_PREPARING,
    GuideManager.STATUS_EXTRACTING
)
/**
 * Compile-time only; nothing of the annotation is kept at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadGuideState

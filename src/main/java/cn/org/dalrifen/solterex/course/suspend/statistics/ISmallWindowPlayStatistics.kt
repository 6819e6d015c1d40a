/*
 * Callbacks a small-window player uses to report playback events. Start, pause and complete must
 * be implemented, while onError, onPlaying and release default to doing nothing.
 */
package cn.org.dalrifen.solterex.course.suspend.statistics

/**
 * Description:小窗播放器统计
 */
interface ISmallWindowPlayStatistics {

    /**
     * 开始播放
     */
    fun onStart()

    /**
     * 暂停
     */
    fun onPause()

    /**
     * 错误码
     */
    fun onError(code: Int, ext: Int = 0) {

    }

    /**
     * 播放中
     */
    fun onPlaying(progress: Int, duration: Int) {
    }

    /**
     * 播放结束
     */
    fun onComplete()

    fun release() {

    }

}

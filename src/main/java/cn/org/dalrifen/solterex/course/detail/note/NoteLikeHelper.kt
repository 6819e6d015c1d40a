/*
 * Sends like and unlike requests for a course note through the host's bindRequest. On success it
 * shows a toast, calls the caller's lambda and posts a CommentEvent with the note id, state and
 * list position. The companion updates a note's local like flag and count.
 */
package cn.org.dalrifen.solterex.course.detail.note

import api.ApiClient
import app.base.BaseView
import app.device.ApiResponse
import app.note.CommentEvent
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ToastUtils

/**
 * 笔记点赞辅助类
 */
class NoteLikeHelper(private val host: BaseView?) {

    /**
     * 请求点赞服务
     * @param noteId 笔记id
     * @param like 点赞状态
     * @param callback 回调
     */
    fun requestLike(noteId: Long, like: Boolean, position: Int = 0, callback: (Boolean) -> Unit = {}) {
        // With a null host no request is made and the callback is never called; like is sent as 1
        // and unlike as 0.
        val source = host?.bindRequest(ApiClient.getInstance().getContentService().likeCourseNote(LikeCourseNoteBody(noteId, if (like) 1 else 0))) ?: return
        source.subscribe(LikeCallback(like, callback, noteId, position, host))
    }

    /**
     * 点赞请求回调
     */
    class LikeCallback(private val like: Boolean,
                       private val callback: (Boolean) -> Unit,
                       private val noteId: Long,
                       private val position: Int,
                       host: BaseView?)
        : ApiCallback<ApiResponse>(9, host) {
        override fun onSuccess(t: ApiResponse) {
            ToastUtils.showResToast(if (like) R.string.note_like else R.string.note_unlike)
            callback(like)
            EventBusHelper.post(CommentEvent(noteId, like, position))
        }
    }

    /**
     * 点赞状态更新器
     */
    companion object LikeStateUpdater {
        /**
         * 更新点赞状态
         * @param data 被点赞的笔记
         * @param like 点赞状态
         */
        fun setLikeState(data: CourseNoteItemData, like: Boolean) {
            // An unchanged state leaves the count alone, so repeat calls do not count twice. The
            // count never drops below 0: unliking at 0 gives -1, which is set back to 0.
            if (data.like != like) {
                data.like = like
                data.likesCount = if (like) data.likesCount + 1 else data.likesCount - 1
                if (data.likesCount < 0) {
                    data.likesCount = 0
                }
            }
        }
    }
}
